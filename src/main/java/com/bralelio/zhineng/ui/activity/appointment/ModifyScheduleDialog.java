/*
 * Shows a full-width time picker at the bottom of the screen, preset from the "time" argument, and
 * hands the chosen time back to the host activity. onAttach takes the host as the
 * FragmentInteraction listener, onCreateView wires the two buttons and fills the picker, and
 * onResume styles the window. Pressing add sends the seconds since midnight and an "HH:mm" string
 * through getTime, then dismisses.
 */
package com.bralelio.zhineng.ui.activity.appointment;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

import com.bralelio.zhineng.R;

public class ModifyScheduleDialog extends DialogFragment implements View.OnClickListener{
    private TimePicker mTimePicker;
    private TextView mTvClose;
    private TextView mTvAdd;
    /**
     * Set only in onAttach; the add click relies on it being non-null.
     */
    private FragmentInteraction listener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must implement FragmentInteraction, so a wrong host fails at attach time with
        // IllegalArgumentException rather than later on the add click.
        if (activity instanceof FragmentInteraction ) {
            listener = (FragmentInteraction ) activity;
        } else {
            throw new IllegalArgumentException("activity must implements FragmentInteraction");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_set_schedule, container, false);
        mTimePicker = view.findViewById(R.id.timepicker);
        mTvClose = view.findViewById(R.id.tv_close);
        mTvAdd = view.findViewById(R.id.tv_add);
        mTvClose.setOnClickListener(this);
        mTvAdd.setOnClickListener(this);
        // initTimePicker and initData need mTimePicker, so they run only after the views above are
        // looked up.
        initTimePicker();
        initData();
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        //设置全部显示的样式
        Dialog d = new Dialog(getActivity(), R.style.BottomDialog);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置可以触屏取消
        d.setCanceledOnTouchOutside(true);
        // 设置布局显示和宽度
        Window window = d.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Bottom gravity with MATCH_PARENT width makes the dialog a sheet spanning the bottom
        // edge.
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);
        return d;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        //设置全部显示的样式
        Window win = getDialog().getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // 设置背景
        win.setBackgroundDrawable(new ColorDrawable(0));
        //设置Dialog的进出动画
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // Enter and exit animation style, applied on every resume together with a fully
        // transparent window background (colour 0).
        params.windowAnimations = R.style.BottomInAndOutStyle;
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_close:
                dismiss();
                break;
            case R.id.tv_add:
                Log.d("oooooooo",mTimePicker.getHour()+","+mTimePicker.getMinute());
                String s;
                // TimePicker reports the hour as 0–23 even in 12-hour view, so the text is in
                // 24-hour form; values under 10 get a leading zero, e.g. 7:05 PM gives "19:05".
                if (mTimePicker.getCurrentHour() >= 10){
                    s = mTimePicker.getCurrentHour()+"";
                }else {
                    s = "0"+mTimePicker.getCurrentHour();
                }
                String time = s;
                if (mTimePicker.getCurrentMinute() >= 10){
                    s = mTimePicker.getCurrentMinute()+"";
                }else {
                    s = "0"+mTimePicker.getCurrentMinute();
                }
                time = time+":"+s;
                // Seconds since midnight: for 19:05 this is 19*3600 + 5*60 = 68700.
                int result = 0;
                result += mTimePicker.getCurrentHour()*3600;
                result +=mTimePicker.getCurrentMinute()*60;
                listener.getTime(result,time);
                dismiss();
                break;
        }
    }
    private void initData() {
        // Expects the "time" argument as hour and minute separated by a colon, e.g. "09:30" gives
        // 9 and 30; a value without a colon or with non-digits throws while parsing.
        Log.e("timeData: ",getArguments().getString("time"));
        //初始化时间选择器
        String[] timeData = getArguments().getString("time").split(":");
        // setHour and setMinute exist from API 23; older devices use setCurrentHour and
        // setCurrentMinute.
        if (Build.VERSION.SDK_INT >= 23) {
            mTimePicker.setHour(Integer.parseInt(timeData[0]));
            mTimePicker.setMinute(Integer.parseInt(timeData[1]));
        } else {
            mTimePicker.setCurrentHour(Integer.parseInt(timeData[0]));
            mTimePicker.setCurrentMinute(Integer.parseInt(timeData[1]));
        }
    }

    private void initTimePicker(){
        mTimePicker.setIs24HourView(false);
    }

    public void save() {
    }

    /**
     * Implemented by the host activity; time is the seconds since midnight and s is the same
     * moment as "HH:mm".
     */
    public interface FragmentInteraction {
        /**
        *  返回时间
        *  time:选中的总秒数
        */

        void getTime(int time, String s);
    }
}
