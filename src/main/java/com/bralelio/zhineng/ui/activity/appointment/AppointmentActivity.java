/*
 * Lists the current device's scheduled cleanings and keeps the list current. A pull-to-refresh,
 * also started automatically on open, asks AppointmentPresenter for the timers. getTimerList then
 * fills the adapter and switches between the reminder text and the empty image. The add icon opens
 * AddAppointmentActivity without "ModelData", so that screen starts in add mode. Deletions
 * reported here and TimerBuild events on the EventBus both start a new refresh.
 */
package com.bralelio.zhineng.ui.activity.appointment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bralelio.zhineng.R;
import com.bralelio.zhineng.core.DeviceManager;
import com.bralelio.zhineng.ui.activity.appointment.presenter.AppointmentPresenter;
import com.bralelio.zhineng.ui.activity.appointment.presenter.IAppointmentView;
import com.bralelio.zhineng.ui.adapter.AppointmentAdapter;
import com.bralelio.zhineng.ui.base.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.calverex.smart.sdk.bean.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Scheduled Cleaning页面
 *
 */
public class AppointmentActivity extends BaseActivity implements IAppointmentView {
    ImageView ivLeft;
    TextView tvRight;
    TextView tvTitle;
    ImageView ivRight;
    RecyclerView rvSchedules;
    TextView tvAppointmentStartReminder;
    ImageView ivEmptyAppoint;
    SmartRefreshLayout refreshLayout;
    private AppointmentPresenter mPresenter;
    private AppointmentAdapter mAdapter;
    private String devId;

    @Override
    protected void initView() {
        super.initView();
        ivLeft = (ImageView) findViewById(R.id.iv_left);
        tvRight = (TextView) findViewById(R.id.tv_right);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivRight = (ImageView) findViewById(R.id.iv_right);
        rvSchedules = (RecyclerView) findViewById(R.id.rv_schedules);
        tvAppointmentStartReminder = (TextView) findViewById(R.id.tv_appointment_start_reminder);
        ivEmptyAppoint = (ImageView) findViewById(R.id.iv_empty_appoint);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        setToolbar();
    }

    /**
     * Shows only the tinted add icon on the right; the text button is hidden.
     */
    void setToolbar() {
        tvTitle.setText(R.string.Scheduled_Cleaning);
        tvRight.setVisibility(View.GONE);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.icon_add);
        ivRight.setColorFilter(getResources().getColor(R.color.colorPrimary,null));
    }

    @Override
    protected void initData() {
        devId = DeviceManager.getInstance().getDeviceBean().getDevId();
        mPresenter = new AppointmentPresenter();
        mPresenter.bindingView(this, this, devId);
        mAdapter = new AppointmentAdapter(this);
        // The adapter is handed the same presenter instance bound to this activity and device.
        mAdapter.setmAppmentPresenter(mPresenter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvSchedules.setLayoutManager(linearLayoutManager);
        rvSchedules.setAdapter(mAdapter);
        initViewEvent();
    }

    public void initViewEvent() {
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AppointmentActivity.this, AddAppointmentActivity.class);
                intent.putExtra("devId", devId);
                startActivity(intent);
            }
        });
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Every refresh, manual or automatic, reloads the whole list; getTimerList stops the
        // spinner.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getTimerList();
            }
        });
        // Only pull-down refresh is used; paging is switched off.
        refreshLayout.setEnableLoadMore(false);
        // Starting a refresh here performs the first load when the screen opens.
        refreshLayout.autoRefresh();
    }

    /**
     * While this activity is registered, any TimerBuild posted to the default EventBus reloads the
     * list on the main thread. That includes the empty one AddAppointmentActivity posts after a
     * delete.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTimerBuild(AppointmentPresenter.TimerBuild timerBuild) {
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.unbundlingView();
        mPresenter = null;
    }

    @Override
    public void getTimerList(TimerTask timerTask) {
        // A null task or a null or empty timer list shows the empty image and hides the reminder;
        // only a non-empty list shows the reminder.
        if (timerTask != null) {
            mAdapter.setNewData(timerTask.getTimerList());
            if (timerTask.getTimerList()!=null  && timerTask.getTimerList().size() > 0) {
                Log.e("TimerTask", JSON.toJSONString(timerTask.getTimerList()));
                ivEmptyAppoint.setVisibility(View.GONE);
                tvAppointmentStartReminder.setVisibility(View.VISIBLE);
            }else {
                ivEmptyAppoint.setVisibility(View.VISIBLE);
                tvAppointmentStartReminder.setVisibility(View.GONE);
            }
        }else{
            tvAppointmentStartReminder.setVisibility(View.GONE);
            ivEmptyAppoint.setVisibility(View.VISIBLE);
        }
        // Reached on every path, so the refresh indicator always stops.
        refreshLayout.finishRefresh();
    }

    @Override
    public void deleteTimerState(boolean state) {
        // Reloads after a delete instead of removing the row locally, so the list matches what the
        // presenter returns.
        refreshLayout.autoRefresh();
    }

    @Override
    public int getContentId() {
        return R.layout.activity_appointment;
    }
}
