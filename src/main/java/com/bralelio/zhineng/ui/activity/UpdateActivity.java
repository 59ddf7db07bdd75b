/*
 * Firmware upgrade screen for the app's current device. The upgrade target arrives as
 * UpgradeInfoBean JSON in the "data" extra, and initData shows it and starts the upgrade at once.
 * An OTA listener writes status text, progress and error message into currentbean, then posts code
 * 1 for progress, 2 for success or 3 for failure to handler. handler updates the seek bar and
 * button; success returns a result and closes, failure re-enables the button so startUpdate can
 * run again. onDestroy drops pending messages and releases the OTA service.
 */
package com.bralelio.zhineng.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bralelio.zhineng.App;
import com.bralelio.zhineng.R;
import com.bralelio.zhineng.ui.activity.SwimmingPool.SwimmingPoolDeviceHomeActivity;
import com.bralelio.zhineng.ui.base.BaseActivity;
import com.bralelio.zhineng.utils.DataUtils;
import com.calverex.sdk.device.enums.DevUpgradeStatusEnum;
import com.calverex.smart.android.device.bean.UpgradeInfoBean;
import com.calverex.smart.device.bean.ThingDevUpgradeStatusBean;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IDevOTAListener;
import com.calverex.smart.sdk.api.IThingOTAService;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class UpdateActivity extends BaseActivity {

    private static final String TAG = "SetActivity";
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.ll_device)
    LinearLayout ll_device;
    @BindView(R.id.ll_emp)
    LinearLayout ll_emp;
    @BindView(R.id.seekbar)
    SeekBar seekbar;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_id)
    TextView tv_id;
    @BindView(R.id.btn_update)
    Button btn_update;

    DeviceBean device;
    IThingOTAService iThingOTAService;
    UpgradeInfoBean currentbean;

    /**
     * The data string must be UpgradeInfoBean JSON, because initData parses it back into that
     * type.
     */
    public static Intent createIntent(Context context, String data) {
        Intent intent = new Intent(context, UpdateActivity.class);
        intent.putExtra("data", data);
        return intent;
    }

    @Override
    protected void initData() {
        currentbean = JSONObject.parseObject(getIntent().getStringExtra("data"), UpgradeInfoBean.class);
        setToolbar();
        device = App.getInstance().getCurrentDeviceBean();
        // Leaving here skips the service setup, so iThingOTAService stays null and onDestroy has
        // nothing to release.
        if (device == null) {
            back();
            return;
        }
        iThingOTAService = ThingHomeSdk.newOTAServiceInstance(device.getDevId());
        iThingOTAService.registerDevOTAListener(new IDevOTAListener() {
            @Override
            public void firmwareUpgradeStatus(ThingDevUpgradeStatusBean statusBean) {
                Log.e("firmwareUpgradeStatus: ", JSON.toJSONString(statusBean));
                // handler is null after onDestroy, so callbacks that arrive once the screen is
                // gone change nothing.
                if (currentbean != null && handler != null) {
                    currentbean.setRemind(gettrueremind(statusBean.getStatus()));
                    // The progress value is stored in the upgradeStatus field, and message 1 later
                    // feeds it to the seek bar.
                    currentbean.setUpgradeStatus(statusBean.getProgress());
                    currentbean.setDesc(statusBean.getErrorMsg());
                    if (statusBean.getStatus() == DevUpgradeStatusEnum.FAILURE) {
                        // a failure reported by the very first status callback is ignored
                        if (!isInstance) {
                            Message message = handler.obtainMessage();
                            message.what = 3;
                            handler.sendMessage(message);
                        }
                    } else if (statusBean.getStatus() == DevUpgradeStatusEnum.SUCCESS) {
                        Message message = handler.obtainMessage();
                        message.what = 2;
                        handler.sendMessage(message);
                    } else {
                        Message message = handler.obtainMessage();
                        message.what = 1;
                        handler.sendMessage(message);
                    }
                    // Cleared only after a callback that passed the null check above.
                    isInstance = false;
                }
            }
        });
        if (currentbean != null) {
            ll_emp.setVisibility(View.GONE);
            ll_device.setVisibility(View.VISIBLE);
        } else {
            ll_emp.setVisibility(View.VISIBLE);
            ll_device.setVisibility(View.GONE);
        }
        setvalue();
        // progress display only; swallow touches so the user cannot drag it
        seekbar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // The upgrade starts without a tap; after a failure the button starts it again.
        startUpdate();
    }

    /**
     * The file size is shown in KB through DataUtils.byteToKB, with the suffix added here.
     */
    void setvalue() {
        if (currentbean == null) {
            return;
        }
        tv_name.setText(getString(R.string.versionnum) + currentbean.getVersion());
        tv_id.setText(DataUtils.byteToKB(currentbean.getFileSize()) + "KB");
    }

    /**
     * Stops a second start; only failure message 3 resets it.
     */
    boolean isupdte = false;

    void startUpdate() {
        // The flag is set before the null check, so a call that starts nothing still blocks later
        // calls.
        if (!isupdte) {
            isupdte = true;
            // Without upgrade info there is nothing to upgrade to.
            if (iThingOTAService != null && currentbean != null) {
                lin.clear();
                lin.add(currentbean);
                iThingOTAService.startFirmwareUpgrade(lin);
                seekbar.setVisibility(View.VISIBLE);
                btn_update.setText(getString(R.string.updatestatus2));
                // A small initial progress makes the bar show activity before the first status
                // callback.
                seekbar.setProgress(3);
                btn_update.setClickable(false);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Maps an upgrade status to button text; any status not listed here keeps the default update1
     * text.
     */
    String gettrueremind(DevUpgradeStatusEnum statusEnum) {
        String remind = getString(R.string.update1);
        switch (statusEnum) {
            case UPGRADING:
                remind = getString(R.string.updatestatus2);
                break;
            case SUCCESS:
                remind = getString(R.string.updatestatus3);
                break;
            case FAILURE:
                remind = getString(R.string.updatestatus4);
                break;
            case WAITEXE:
                remind = getString(R.string.updatestatus5);
                break;
            case DOWNLOADED:
                remind = getString(R.string.updatestatus6);
                break;
            case TIMEOUT:
                remind = getString(R.string.updatestatus7);
                break;
            case LOCALPREPARE:
                remind = getString(R.string.updatestatus100);
                break;
        }
        return remind;
    }

    @OnClick({R.id.iv_left, R.id.btn_update})
    void onclick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                back();
                break;
            case R.id.btn_update:
                startUpdate();
                break;
        }
    }

    void setToolbar() {
        tv_title.setText(R.string.firmwareupdate);
        tv_right.setVisibility(View.GONE);
        iv_right.setVisibility(View.GONE);
    }

    /**
     * True until the first listener callback that finds currentbean and handler set; lets the
     * listener ignore a failure in that first report.
     */
    boolean isInstance = true;
    /**
     * A reused list passed to startFirmwareUpgrade; it is cleared on each start, so it only ever
     * holds the one currentbean.
     */
    List<UpgradeInfoBean> lin = new ArrayList<>();

    /**
     * Built on the looper of the thread that creates the activity, so the view changes in
     * handleMessage run there after the OTA listener has written into currentbean.
     */
    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Views are null once ButterKnife has unbound, so late messages are dropped.
            if (seekbar == null) {
                return;
            }
            if (msg.what == 1) {
                seekbar.setVisibility(View.VISIBLE);
                btn_update.setText(currentbean.getRemind());
                seekbar.setProgress(currentbean.getUpgradeStatus());
                btn_update.setClickable(false);
            } else if (msg.what == 2) {
                showToast(R.string.updatestatus3);
                // Returns result code 1 with the extra data set to 1 to the caller; the activity
                // class named in the intent is not started.
                Intent intent = new Intent(UpdateActivity.this, SwimmingPoolDeviceHomeActivity.class);
                intent.putExtra("data", 1);
                setResult(1, intent);
                back();
            } else if (msg.what == 3) {
                // Clearing the guard lets the re-enabled button call startUpdate again.
                isupdte = false;
                seekbar.setVisibility(View.GONE);
                btn_update.setText(R.string.update1);
                btn_update.setClickable(true);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Drops queued messages, and nulling handler makes the OTA listener skip any later
            // callbacks.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        // The OTA service lets go of its listener, and with it this screen.
        if (iThingOTAService != null) {
            iThingOTAService.onDestroy();
        }
    }

    @Override
    public int getContentId() {
        return R.layout.activity_update;
    }
}
