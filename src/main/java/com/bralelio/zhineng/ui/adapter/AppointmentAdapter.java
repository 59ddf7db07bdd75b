/*
 * Shows each device timer as a row with its repeat days, cleaning mode, time and an on/off switch.
 * convertViewHolder reads the timer's loops string through getWeekIdList, parses its value JSON
 * for the clean mode, and formats the time through AppointmentUtils. Tapping a row opens
 * AddAppointmentActivity with an AppointmentBean copy of the timer. Flipping the switch rebuilds
 * that bean in switchTimerState and hands it to the presenter. The presenter is given afterwards
 * through setmAppmentPresenter and supplies the device id for both paths.
 */
package com.bralelio.zhineng.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bralelio.zhineng.R;
import com.bralelio.zhineng.bean.AppointmentBean;
import com.bralelio.zhineng.core.CommandSwimPool;
import com.bralelio.zhineng.ui.activity.appointment.AddAppointmentActivity;
import com.bralelio.zhineng.ui.activity.appointment.presenter.AppointmentPresenter;
import com.bralelio.zhineng.ui.base.rvadapter.BaseViewHolder;
import com.bralelio.zhineng.ui.base.rvadapter.RvCommonAdapter;
import com.bralelio.zhineng.utils.AppointmentUtils;
import com.calverex.smart.sdk.bean.Timer;

import java.util.ArrayList;
import java.util.Map;

/**
 * 时间设置
 */
public class AppointmentAdapter extends RvCommonAdapter<Timer, BaseViewHolder> {
    /**
     * Null until setmAppmentPresenter runs. While it is null, switch changes are dropped, and row
     * taps read its devId, so it should be set before rows can be tapped.
     */
    private AppointmentPresenter mAppmentPresenter;

    public AppointmentAdapter(Context mContext) {
        super(mContext, R.layout.item_appointment);
    }

    @Override
    public void convertViewHolder(BaseViewHolder holder, final Timer item, int position) {

        TextView tvWeek = (TextView) holder.getView(R.id.tv_week);
        Switch swAppointment = (Switch) holder.getView(R.id.sw_appointment);
        TextView tvModel = (TextView) holder.getView(R.id.tv_model);
        TextView tvTime = (TextView) holder.getView(R.id.tv_time);
        RelativeLayout content = (RelativeLayout) holder.getView(R.id.content);

        //获取时间中星期集合的ID
        ArrayList<Integer> weekIdList = getWeekIdList(item.getLoops());

        //对星期赋值
        if (weekIdList != null && weekIdList.size() > 0) {
            // Hands the list of marked positions to AppointmentUtils, which builds the repeat-days
            // text.
            tvWeek.setText(AppointmentUtils.timingPrompt(weekIdList, mContext));
        } else {
            // getWeekIdList never returns null, so this branch covers an empty list: loops with no
            // '1' in it, or no loops at all.
            tvWeek.setText(mContext.getString(R.string.laser_never));
        }

        //判断选中状态
        // The listener a recycled row had is dropped first, so showing this timer's state sends
        // nothing for the previous one.
        swAppointment.setOnCheckedChangeListener(null);
        // Only status 1 shows the switch on; any other value shows it off.
        if (item.getStatus() == 1) {
            swAppointment.setChecked(true);
        } else {
            swAppointment.setChecked(false);
        }
        //对模式赋值
        Map mapModel = JSON.parseObject(item.getValue());
        // The value field is parsed as a JSON object and its clean-mode entry is cast straight to
        // int, so that entry must be present and hold a whole number.
        int modelType = (int) mapModel.get(CommandSwimPool.COMMAND_CLEAN_MODE);
        // getCleanModelText maps 2 and 3 to their own labels and every other mode to the clean
        // label; the switch below sets the same text again for modes 1 to 3.
        tvModel.setText(getCleanModelText(mContext, modelType));

        switch (modelType) {
            case 1:
                tvModel.setText(mContext.getResources().getString(R.string.clean));
                break;
            case 2:
                tvModel.setText(mContext.getResources().getString(R.string.sweepSwimmingPoolFloorboard));
                break;
            case 3:
                tvModel.setText(mContext.getResources().getString(R.string.sweepSwimmingPoolWalls));
                break;
        }
        //对时间赋值
        tvTime.setText(AppointmentUtils.getTime(mContext, item.getTime()));

        //点击条目进入编辑预约页面
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edit screen gets the timer's id, time, loops and value; the switch state is
                // not copied, and the device id travels in its own extra.
                AppointmentBean bean = new AppointmentBean();
                bean.setTimeId(Long.valueOf(item.getTimerId()));
                bean.setTime(item.getTime());
                bean.setLoops(item.getLoops());
                bean.setValue(item.getValue());

                Intent intent = new Intent(mContext, AddAppointmentActivity.class);
                intent.putExtra("ModelData", bean);
                intent.putExtra("devId", mAppmentPresenter.devId);
                mContext.startActivity(intent);
            }
        });

        //switch按钮监听
        swAppointment.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Maps the switch to the 1/0 status that getStatus uses when the row is drawn.
                switchTimerState(item, isChecked ? 1 : 0);
            }
        });
    }

    /**
     * Falls back to the clean label for any mode other than 2 or 3, for example 0 or 4.
     */
    public static String getCleanModelText(Context context, int cleanMode) {
        String cleanModelText = context.getResources().getString(R.string.clean);
        switch (cleanMode) {
            case 1:
                cleanModelText = context.getResources().getString(R.string.clean);
                break;
            case 2:
                cleanModelText = context.getResources().getString(R.string.sweepSwimmingPoolFloorboard);
                break;
            case 3:
                cleanModelText = context.getResources().getString(R.string.sweepSwimmingPoolWalls);
                break;
        }
        return cleanModelText;
    }

    /**
     * 确定开关状态
     */
    private void switchTimerState(Timer timer, int status) {
        // With no presenter the toggle is dropped: the switch still shows the new state, but
        // nothing is sent.
        if (mAppmentPresenter != null) {
            AppointmentBean bean = new AppointmentBean();
            bean.setTime(timer.getTime());
            // Long.parseLong throws NumberFormatException when the timer id string is not a plain
            // decimal number.
            bean.setTimeId(Long.parseLong(timer.getTimerId()));
            bean.setDevId(mAppmentPresenter.devId);
            bean.setLoops(timer.getLoops());
            // The new status goes both into the bean's isOpen and into the presenter call as its
            // separate status argument.
            bean.setIsOpen(status);
            bean.setValue(timer.getValue());
            mAppmentPresenter.switchTimerState(bean, status);
        }
    }


    /**
     * 根据时间字符串loops获取对应的星期列表
     */
    public static ArrayList<Integer> getWeekIdList(String loopStr) {
        // Each index whose character is '1' is added, so "0100010" gives [1, 5]. Any other
        // character is skipped, and a null or empty string returns an empty list, never null.
        ArrayList<Integer> weekIdList = new ArrayList<>();
        if (!TextUtils.isEmpty(loopStr)) {
            StringBuilder loopSb = new StringBuilder(loopStr);
            for (int i = 0; i < loopSb.length(); i++) {
                if (loopSb.charAt(i) == '1') {
                    weekIdList.add(i);
                }
            }
        }
        return weekIdList;
    }


    /**
     * Call this before rows are used, since both the row tap and the switch read the presenter's
     * devId.
     */
    public void setmAppmentPresenter(AppointmentPresenter mAppmentPresenter) {
        this.mAppmentPresenter = mAppmentPresenter;
    }
}
