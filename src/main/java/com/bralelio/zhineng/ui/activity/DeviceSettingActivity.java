/*
 * Shows the name of the device held by App and handles taps on five views: back, rename,
 * schedules, firmware check and removal. initData reads the device once and registers this
 * activity as the single click listener, and onClick dispatches by view id. Rename and removal
 * each open a dialog and call the SDK only after the user confirms. Both report the SDK result
 * with a toast, and a successful rename updates the shared bean and the label in place.
 */
package com.bralelio.zhineng.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.bralelio.zhineng.App;
import com.bralelio.zhineng.R;
import com.bralelio.zhineng.core.Constant;
import com.bralelio.zhineng.ui.activity.appointment.AppointmentActivity;
import com.bralelio.zhineng.ui.base.BaseActivity;
import com.bralelio.zhineng.ui.dialog.DeleteConfirmDialog;
import com.bralelio.zhineng.ui.dialog.DeviceUpdateNameDialog;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

/**
 * Settings of the current device: rename, cleaning schedules, firmware check and removal.
 */
public class DeviceSettingActivity extends BaseActivity implements View.OnClickListener {
    DeviceBean device;
    TextView tv_name;

    @Override
    protected void initData() {
        // Read once per creation. The device must already be set in App, because getName is called
        // on it right after.
        device = App.getInstance().getCurrentDeviceBean();
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.lb_device_settings);
        tv_name = findViewById(R.id.tv_name);
        tv_name.setText(device.getName());
        // One listener for all five views. onClick tells them apart by id, so a new row needs its
        // id added both here and in the switch.
        for (int id : new int[]{R.id.iv_left, R.id.rl_name, R.id.rl_appointment, R.id.rl_update, R.id.btn_remove}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                back();
                break;
            case R.id.rl_name:
                // The dialog's callback receives the entered name; a cancel leaves everything
                // untouched.
                new DeviceUpdateNameDialog(this, device, (isPositive, name) -> {
                    if (isPositive) {
                        ThingHomeSdk.newDeviceInstance(device.getDevId()).renameDevice(name, new IResultCallback() {
                            @Override
                            public void onError(String code, String error) {
                                // Shows the localized prefix followed by the SDK's error text, and
                                // the label keeps the old name.
                                showToast(getString(R.string.errorupdate) + error);
                            }

                            @Override
                            public void onSuccess() {
                                // The bean is the one the control screen and the list hold; the
                                // control screen reloads it on resume.
                                device.setName(name);
                                tv_name.setText(name);
                                // Raised only on success, so a failed rename leaves the flag as it
                                // was.
                                Constant.ishomefresh = 1;
                                showToast(R.string.successupdate);
                            }
                        });
                    }
                }).show();
                break;
            case R.id.rl_appointment:
                startActivity(AppointmentActivity.class);
                break;
            case R.id.rl_update:
                // Passes the current home from App together with this device to BaseActivity's
                // checkota.
                checkota(this, App.getInstance().getCurrentHome(), device);
                break;
            case R.id.btn_remove:
                new DeleteConfirmDialog(this, getString(R.string.lb_remove_device), getString(R.string.lb_remove_device_tip), (confirm, data) -> {
                    // The SDK call runs only when the dialog reports confirm as true.
                    if (confirm) {
                        // The cloud then reports the removal: DeviceManager closes the control
                        // screen and the home list drops the device.
                        ThingHomeSdk.newDeviceInstance(device.getDevId()).removeDevice(new IResultCallback() {
                            @Override
                            public void onError(String code, String error) {
                                showToast(getString(R.string.err_delete) + error);
                            }

                            @Override
                            public void onSuccess() {
                                showToast(R.string.success_delete);
                                // Leaves the screen only on success; on error the user stays here
                                // with the toast.
                                back();
                            }
                        });
                    }
                }).show();
                break;
        }
    }

    @Override
    public int getContentId() {
        return R.layout.activity_device_setting;
    }
}
