/*
 * Builds a new scheduled cleaning for the current device, or edits one passed in as a serialized
 * AppointmentBean under "ModelData". The weekday, time and mode rows open RepeatDialog,
 * ModifyScheduleDialog and ModelSelectionDialog. Their callbacks update the weekIdList and
 * cleanModel fields and the on-screen labels. Saving turns the chosen weekdays into a
 * seven-character loop mask, reads the start time back from the time label as 24-hour text, fills
 * timerBuild and hands it to the presenter; deleting sends the stored timer id. The presenter is
 * bound in initContentView and unbound in onDestroy.
 */
package com.bralelio.zhineng.ui.activity.appointment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.OnClick;

import com.bralelio.zhineng.R;
import com.bralelio.zhineng.bean.AppointmentBean;
import com.bralelio.zhineng.core.DeviceManager;
import com.bralelio.zhineng.ui.activity.appointment.presenter.AppointmentPresenter;
import com.bralelio.zhineng.ui.activity.appointment.presenter.IAppointmentView;
import com.bralelio.zhineng.ui.adapter.AppointmentAdapter;
import com.bralelio.zhineng.ui.base.BaseActivity;
import com.bralelio.zhineng.ui.dialog.CommonDialog;
import com.bralelio.zhineng.utils.AppointmentUtils;
import com.bralelio.zhineng.utils.Log;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Adds a new scheduled cleaning or edits an existing one.
 *
 */
public class AddAppointmentActivity extends BaseActivity implements RepeatDialog.FragmentInteraction, ModelSelectionDialog.OnAppointmentModelSelected, ModifyScheduleDialog.FragmentInteraction, IAppointmentView {
    ImageView iv_left;
    TextView tv_right;
    TextView tv_title;
    ImageView iv_right;
    TextView tvWeek;
    TextView tvCleanTime;
    TextView tvSuctionSetting;
    TextView tv_delete_Schedules;

    private AppointmentPresenter mPresenter;
    private ModelSelectionDialog modeSelectionDialog;
    /**
     * Selected weekday indices, each a position 0–6 in the seven-character loop mask; both the
     * repeat dialog and the save step read this list.
     */
    private ArrayList<Integer> weekIdList;
    private int cleanModel;
    private String time;
    private String devId;
    /**
     * Request builder that carries device id, timer id, loops, time and mode to the presenter for
     * both save and delete.
     */
    private AppointmentPresenter.TimerBuild timerBuild;
    private AppointmentBean appmtBean;
    /**
     * Localized AM and PM prefixes loaded in initContentView; getStartTextTime needs them to parse
     * the time label, so they must be set before any label is built or read.
     */
    String PM;
    String AM;

    @Override
    protected void initView() {
        super.initView();
        iv_left = (ImageView) findViewById(R.id.iv_left);
        tv_right = (TextView) findViewById(R.id.tv_right);
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_right = (ImageView) findViewById(R.id.iv_right);
        tvWeek = (TextView) findViewById(R.id.tv_week);
        tvCleanTime = (TextView) findViewById(R.id.tv_clean_time);
        tvSuctionSetting = (TextView) findViewById(R.id.tv_suction_setting);
        tv_delete_Schedules = (TextView) findViewById(R.id.tv_delete_Schedules);
        tv_right.setVisibility(View.VISIBLE);
        iv_right.setVisibility(View.GONE);
        tv_right.setText(R.string.save);
        initContentView();
    }

    /**
     * The "ModelData" extra decides the mode: present means edit mode with the delete row shown,
     * absent means add mode with the builder's defaults.
     */
    protected void initContentView() {
        PM=getResources().getString(R.string.pmText);
        AM=getResources().getString(R.string.amText);
        weekIdList = new ArrayList<>();
        appmtBean = (AppointmentBean) getIntent().getSerializableExtra("ModelData");
        devId = DeviceManager.getInstance().getDeviceBean().getDevId();
        timerBuild = new AppointmentPresenter.TimerBuild();
        mPresenter = new AppointmentPresenter();
        mPresenter.bindingView(this, this, devId);
        if (appmtBean != null) {
            tv_delete_Schedules.setVisibility(View.VISIBLE);
            tv_title.setText(R.string.update_Schedules);
            cleanModel = appmtBean.getCleanModel();
            time = appmtBean.getTime();
            // Loops is read as one character per weekday, so "0100010" puts indices 1 and 5 into
            // weekIdList.
            for (int i = 0; i < appmtBean.getLoops().length(); i++) {
                if (appmtBean.getLoops().charAt(i) == '1') {
                    weekIdList.add(i);
                }
            }
            // Seeding timerBuild with the stored timer id makes a later save or delete act on this
            // same schedule.
            timerBuild.setDevId(devId).setCleanMode(cleanModel).setTimeId("" + appmtBean.getTimeId()).setLoops(appmtBean.getLoops()).setTime(appmtBean.getTime());
            String retrievetName = AppointmentAdapter.getCleanModelText(this, cleanModel);
            Log.e("appmtBean", time + "----" +  cleanModel);
            tvSuctionSetting.setText(retrievetName);
            tvCleanTime.setText(AppointmentUtils.getTime(this, appmtBean.getTime()));
            // This local list, built by the adapter from the same loops string, only feeds the
            // weekday label; the dialogs and the save step use the field list filled above.
            ArrayList<Integer> weekIdList = AppointmentAdapter.getWeekIdList(appmtBean.getLoops());
            if (weekIdList != null && weekIdList.size() > 0) {
                tvWeek.setText(AppointmentUtils.timingPrompt(weekIdList, this));
            } else {
                tvWeek.setText(getResources().getString(R.string.laser_never));
            }
        } else {
            tv_delete_Schedules.setVisibility(View.GONE);
            tv_title.setText(R.string.add_Schedules);
            // Add mode takes mode and time from the builder's defaults, and the label becomes the
            // AM prefix followed by that time, a form getStartTextTime can parse back.
            cleanModel = timerBuild.getCleanMode();
            time = timerBuild.getTime();
            tvCleanTime.setText(AM+time);
            String retrievetName = AppointmentAdapter.getCleanModelText(this, cleanModel);
            tvSuctionSetting.setText(retrievetName);
        }
    }


    private void setTimer() {
        new CommonDialog(this, getResources().getString(R.string.tipwenxin), getResources().getString(R.string.Appointment_start_reminder), getResources().getString(R.string.save), new CommonDialog.OnDialogButtonClickListener() {
            @Override
            public void onDialogButtonClick(boolean isConfirm, String content) {
                if (isConfirm) {
                    // Each selected index flips its character to '1'; with weekIdList [0, 2] the
                    // mask becomes "1010000". Indices must stay within 0–6 for the replace to land
                    // inside the mask.
                    StringBuilder repeat = new StringBuilder("0000000");
                    if (weekIdList != null && weekIdList.size() > 0) {
                        for (Integer i : weekIdList) {
                            repeat.replace(i, i + 1, "1");
                        }
                    }
                    // The time sent is parsed from the label, not taken from the time field, so
                    // whatever the label shows is what gets saved.
                    timerBuild.setTime(getStartTextTime()).setCleanMode(cleanModel).setLoops(repeat.toString());
                    mPresenter.setTimer(timerBuild);
                }
            }
        }).show();
    }

    @OnClick({R.id.lay_week, R.id.lay_clean_time, R.id.lay_suction_setting, R.id.tv_delete_Schedules, R.id.tv_right, R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_week:
                RepeatDialog repeatDialog = new RepeatDialog();
                Bundle bundle = new Bundle();
                // The dialog receives the field list itself as "period" to show the current
                // selection; the new choice comes back through getChooseWeek.
                bundle.putIntegerArrayList("period", weekIdList);
                repeatDialog.setArguments(bundle);
                repeatDialog.setListener(this);
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                repeatDialog.show(ft, "df");
                break;
            case R.id.lay_clean_time:
                ModifyScheduleDialog modifyScheduleDialog = new ModifyScheduleDialog();
                Bundle bundle2 = new Bundle();
                bundle2.putString("time", getStartTextTime());
                modifyScheduleDialog.setArguments(bundle2);
                FragmentTransaction ft2 = getSupportFragmentManager().beginTransaction();
                ft2.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                modifyScheduleDialog.show(ft2, "df");
                break;
            case R.id.lay_suction_setting:
                ModelSelectionDialog modelSelectionDialog = new ModelSelectionDialog();
                modelSelectionDialog.setModelSelected(this);
                Bundle bundle3 = new Bundle();
                // The mode dialog highlights this value and reports the confirmed choice through
                // onSelected.
                bundle3.putInt("cleanModel", cleanModel);
                modelSelectionDialog.setArguments(bundle3);
                FragmentTransaction ft3 = getSupportFragmentManager().beginTransaction();
                ft3.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                modelSelectionDialog.showDialogFragment(ft3, "df");
                break;
            case R.id.tv_delete_Schedules:
                new CommonDialog(this, getResources().getString(R.string.tipwenxin), getResources().getString(R.string.delete_scheduled), new CommonDialog.OnDialogButtonClickListener() {
                    @Override
                    public void onDialogButtonClick(boolean isConfirm, String content) {
                        if (isConfirm) {
                            // Uses the timer id seeded from the edited bean; deleteTimerState runs
                            // once the presenter reports back.
                            mPresenter.deleteTimer(timerBuild.getTimeId());
                        }
                    }
                }).show();
                break;
            case R.id.tv_right:
                setTimer();
                break;
            case R.id.iv_left:
                finish();
                break;
        }
    }

    /**
     * Converts the time label back to 24-hour text. The label must be the AM or PM prefix followed
     * directly by hour and minutes, or Integer.valueOf throws NumberFormatException. AM+"12:15"
     * gives "00:15", AM+"08:05" stays "08:05", PM+"12:30" stays "12:30", PM+"3:40" gives "15:40".
     * An empty label or one with neither prefix returns null.
     */
    private String getStartTextTime() {
        String text = null;
        if (!TextUtils.isEmpty(tvCleanTime.getText().toString())) {
            // AM is tested first, so a label containing both prefixes is read as AM.
            if (tvCleanTime.getText().toString().contains(AM)) {
                text = tvCleanTime.getText().toString().substring(AM.length(), tvCleanTime.getText().toString().length());
                String[] times = text.split(":");
                if (Integer.valueOf(times[0]) == 12) {
                    text = "00:"+times[1];
                }
            } else if (tvCleanTime.getText().toString().contains(PM)) {
                String[] times = tvCleanTime.getText().toString().substring(PM.length(), tvCleanTime.getText().toString().length()).split(":");
                if (Integer.valueOf(times[0]) == 12) {
                    text = "12:"+times[1];
                }else {
                    // Adding 12 to the parsed hour drops any leading zero, so PM+"01:10" becomes
                    // "13:10".
                    text= Integer.valueOf(times[0])+12 +":"+times[1];
                }
            }
        }
        return text;
    }

    @Override
    public void onSelected(int model) {
        this.cleanModel = model;
        String retrievetName = AppointmentAdapter.getCleanModelText(this, cleanModel);
        tvSuctionSetting.setText(retrievetName);
    }


    @Override
    public void getChooseWeek(ArrayList<Integer> chooseWeekList) {
        // Cleared first so the new choice replaces the old one rather than adding to it; a null or
        // empty choice leaves no weekdays and shows the "never" text.
        weekIdList.clear();
        if (chooseWeekList != null && chooseWeekList.size() > 0) {
            weekIdList.addAll(chooseWeekList);
            tvWeek.setText(AppointmentUtils.timingPrompt(chooseWeekList, this));
        } else {
            tvWeek.setText(getString(R.string.laser_never));
        }
    }

    @Override
    public void getTime(int time, String timeText) {
        // The label is formatted by AppointmentUtils.getTime and is what setTimer later parses, so
        // its format has to match what getStartTextTime expects.
        this.time = timeText;
        tvCleanTime.setText(AppointmentUtils.getTime(this, timeText));
    }


    @Override
    public void deleteTimerState(boolean state) {
        // Posts an empty TimerBuild whatever the state value; AppointmentActivity subscribes to
        // that type and reloads its list, then this screen closes.
        EventBus.getDefault().post(new AppointmentPresenter.TimerBuild());
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with bindingView in initContentView; mPresenter is null afterwards, so no code may
        // use it after this point.
        mPresenter.unbundlingView();
        mPresenter = null;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_add_appointment;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }
}
