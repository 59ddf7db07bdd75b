/*
 * Shows and drives one swimming-pool device. Taps become dp writes through DeviceManager, and the
 * views are painted from DeviceManager's dp cache. Device pushes arrive as EventBus beans on the
 * main thread. They update the same views and the fields isOnline, handMode, smartMode and mode,
 * which the tap handlers check before sending. A java.util.Timer counts the seconds of an
 * automatic clean and posts ticks to myhandler for display. onResume starts a BLE connection that
 * a one-second runnable on handler polls, and onDestroy takes all of this down.
 */
package com.bralelio.zhineng.ui.activity.SwimmingPool;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralelio.zhineng.App;
import com.bralelio.zhineng.R;
import com.bralelio.zhineng.bean.AutoModeWorkTimeBean;
import com.bralelio.zhineng.bean.BatteryStatusBean;
import com.bralelio.zhineng.bean.CleanModeBean;
import com.bralelio.zhineng.bean.DeviceExtra;
import com.bralelio.zhineng.bean.FuPiaoBean;
import com.bralelio.zhineng.bean.MessageBean;
import com.bralelio.zhineng.bean.ModeBean;
import com.bralelio.zhineng.bean.RunStatusBean;
import com.bralelio.zhineng.core.CommandSwimPool;
import com.bralelio.zhineng.core.Constant;
import com.bralelio.zhineng.core.DeviceManager;
import com.bralelio.zhineng.ui.activity.DebugActivity;
import com.bralelio.zhineng.ui.activity.DeviceSettingActivity;
import com.bralelio.zhineng.ui.activity.MapActivity;
import com.bralelio.zhineng.ui.base.BaseActivity;
import com.bralelio.zhineng.ui.dialog.CommonDialog;
import com.bralelio.zhineng.ui.dialog.TipsDialog;
import com.bralelio.zhineng.utils.LogUtils;
import com.bralelio.zhineng.utils.StringUtils;
import com.bralelio.zhineng.widget.MyImageView;
import com.calverex.smart.android.ble.builder.BleConnectBuilder;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDevice;
import com.calverex.smart.sdk.api.WifiSignalListener;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SwimmingPoolDeviceHomeActivity extends BaseActivity {


    @BindView(R.id.tv_power)
    TextView tv_power;
    @BindView(R.id.iv_power)
    ImageView iv_power;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.bt_auto)
    TextView bt_auto;
    @BindView(R.id.bt_hand)
    TextView bt_hand;
    @BindView(R.id.iv_hand_mode_left)
    ImageView iv_hand_mode_left;
    @BindView(R.id.iv_hand_mode_right)
    ImageView iv_hand_mode_right;
    @BindView(R.id.iv_hand_mode_top)
    ImageView iv_hand_mode_top;
    @BindView(R.id.iv_hand_mode_bottom)
    ImageView iv_hand_mode_bottom;
    @BindView(R.id.iv_hand_mode_content)
    ImageView iv_hand_mode_content;

    @BindView(R.id.ll_hand)
    LinearLayout llHand;
    @BindView(R.id.ll_auto)
    LinearLayout llAuto;
    @BindView(R.id.btn_auto_clean)
    TextView btnAutoClean;
    @BindView(R.id.iv_auto_clean)
    MyImageView ivAutoClean;
    @BindView(R.id.btn_swimming_pool_walls)
    TextView btnSwimmingPoolWalls;
    @BindView(R.id.iv_swimming_pool_walls)
    MyImageView ivSwimmingPoolWalls;
    @BindView(R.id.btn_swimming_pool_floorboard)
    TextView btnSwimmingPoolFloorboard;
    @BindView(R.id.iv_swimming_pool_floorboard)
    MyImageView ivSwimmingPoolFloorboard;

    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.radio2)
    RadioButton radio2;
    @BindView(R.id.radio3)
    RadioButton radio3;
    @BindView(R.id.device_status)
    TextView device_status;
    @BindView(R.id.connect_mode)
    TextView connect_mode;
    @BindView(R.id.iv_wifi)
    ImageView iv_wifi;
    @BindView(R.id.up)
    TextView up;
    @BindView(R.id.down)
    TextView down;
    @BindView(R.id.ble_status)
    ImageView bleStatus;
    @BindView(R.id.btn_outline)
    TextView btn_outline;
    @BindView(R.id.tiaoshi)
    TextView tiaoshi;
    @BindView(R.id.tv_auto_clean_time)
    TextView tvAutoCleanTime;
    @BindView(R.id.tv_swimming_pool_walls_time)
    TextView tvSwimmingPoolWallsTime;
    @BindView(R.id.tv_swimming_pool_floorboard_time)
    TextView tvSwimmingPoolFloorboardTime;
    @BindView(R.id.tv_continue_cleaning)
    TextView tvContinueCleaning;
    @BindView(R.id.tv_stop_on_the_side)
    TextView tvStopOnTheSide;
    @BindView(R.id.ll_map)
    LinearLayout llMap;
    @BindView(R.id.iv_yiwen)
    ImageView iv_yiwen;
    @BindView(R.id.fl_auto_clean)
    FrameLayout flAutoClean;
    @BindView(R.id.fl_swimming_pool_walls)
    FrameLayout flSwimmingPoolWalls;
    @BindView(R.id.fl_swimming_pool_floorboard)
    FrameLayout flSwimmingPoolFloorboard;
    @BindView(R.id.mode5)
    TextView mode5;
    @BindView(R.id.tv_tipmessage)
    TextView tv_tipmessage;
    /**
     * Taps on this switch flip the COMMAND_IS_FUPIAO dp; the listener is set in initData.
     */
    @BindView(R.id.sur_switch)
    Switch surSwitch;
    private BluetoothAdapter mBluetoothAdapter;

    /**
     * Set by setModelState and the top buttons; initData reads it to choose which status to
     * request from the device.
     */
    boolean isAuto = true;
    /**
     * Copied from device.getIsOnline() in refresh. It gates hand and auto taps, button
     * highlighting, timer start and message dialogs, and it decides whether the BLE check retries.
     */
    boolean isOnline = true;
    DeviceBean device;
    IThingDevice mDevice;
    /**
     * Number of BLE checks since the last reset in tryconnectble; it is compared against time.
     */
    int checkCount = 0;
    /**
     * Holds the last hint dialog so that showHint can dismiss it before opening a new one.
     */
    TipsDialog dialog;


    public static Intent createIntent(Context context, String data) {
        Intent intent = new Intent(context, SwimmingPoolDeviceHomeActivity.class);
        intent.putExtra("data", data);
        return intent;
    }


    @Override
    public int getContentId() {
        return R.layout.activity_swimming_pool_device_home;
    }

    /**
     * Order matters here. The device must be loaded before registerThingDevice, and mDevice is
     * read only after registration, because requestWifiSignal and onDestroy use it. With no
     * current device the activity goes back and none of the later setup runs.
     */
    @Override
    protected void initData() {
        addActivity(this);
        DeviceManager.getInstance().setActivity(this);
        // The window flag keeps the screen on while this activity's window is visible.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        enableble();
        device = App.getInstance().getCurrentDeviceBean();
        if (null == device) {
            back();
            return;
        }
        checkota(this, App.getInstance().getCurrentHome(), device);
        DeviceManager.getInstance().registerThingDevice(device.getDevId());
        mDevice = DeviceManager.getInstance().iThingDevice;
        setToolbar();
        surSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new state comes from the cached dp, not from the switch's own checked state.
                // It is written back to the cache before sending, so a refresh paints the same
                // value. The cache must already hold a Boolean here, because unboxing a null
                // throws a NullPointerException.
                boolean state = !((Boolean) DeviceManager.getInstance().getDps().get(CommandSwimPool.COMMAND_IS_FUPIAO));
                DeviceManager.getInstance().getDps().put(CommandSwimPool.COMMAND_IS_FUPIAO,state);
                setFuPiaoState(state);
                Log.i("sendFuPiaoState: ", state+"");
                sendFuPiaoState(state);
            }
        });
        requestWifiSignal();

        // refresh paints from the cache first. The four requests that follow ask the device to
        // report its current values, which come back as EventBus beans.
        refresh();
        sendRefreshStatus(CommandSwimPool.COMMAND_POWER);
        sendRefreshStatus(CommandSwimPool.COMMAND_IS_FUPIAO);
        sendRefreshStatus(CommandSwimPool.COMMAND_MESSAGE);
        // refresh has already set isAuto from the cached mode. A device in "smart" mode is asked
        // for its clean mode; any other mode asks for its run status.
        sendRefreshStatus(isAuto ? CommandSwimPool.COMMAND_CLEAN_MODE : CommandSwimPool.COMMAND_RUN_STATUS);
        if (Constant.isBuildDebug()) {
            tiaoshi.setVisibility(View.VISIBLE);
        }
        if (!Constant.isBuildDebug()) {
            tvContinueCleaning.setVisibility(View.GONE);
        }

    }

    /**
     * On error the cached dp and the switch go back to the value they had before the tap.
     */
    private void sendFuPiaoState(boolean state) {
        DeviceManager.getInstance().sendDps(CommandSwimPool.COMMAND_IS_FUPIAO, state, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                DeviceManager.getInstance().getDps().put(CommandSwimPool.COMMAND_IS_FUPIAO, !state);
                setFuPiaoState(!state);
            }

            @Override
            public void onSuccess() {
                setFuPiaoState(state);
            }
        });
    }

    /**
     * The argument is a dp id that is parsed into an integer and sent as the value of
     * COMMAND_CURRENT_STATUS. A non-numeric id throws a NumberFormatException.
     */
    private void sendRefreshStatus(String mode) {
        DeviceManager.getInstance().sendDps(CommandSwimPool.COMMAND_CURRENT_STATUS, Integer.valueOf(mode));
    }


    /**
     * Sent with no callback; callers change the views at once, and onModeBean later repaints them
     * from the device's reply.
     */
    public void sendMode(String mode) {
        DeviceManager.getInstance().sendDps(CommandSwimPool.COMMAND_MODE, mode);
    }

    /**
     * Taps are ignored while offline. While smartMode is nonzero, a move is refused with a hint,
     * so an automatic clean has to be stopped first (mode5 sends clean mode 0). The values come
     * from onclick: 0 stop, 1 forward, 2 back, 3 left, 4 right, 5 up, 6 down, 100 stop on the
     * side.
     */
    public void switchHandMode(int mode) {
        if (!isOnline)
            return;
        if (0 != smartMode) {
            showHint(getString(R.string.checkedModeHint));
        } else
            sendHandMode(mode);
    }

    /**
     * The arrows and the status text change only after the device acknowledges the write; on error
     * nothing changes.
     */
    public void sendHandMode(int mode) {
        DeviceManager.getInstance().sendDps(CommandSwimPool.COMMAND_RUN_STATUS, mode, new IResultCallback() {
            @Override
            public void onError(String code, String error) {

            }

            @Override
            public void onSuccess() {
                setHandModelState(mode);
            }
        });
    }

    /**
     * On success, secondsPassed is zeroed only when the mode differs from smartMode, and this must
     * happen before setAutoModelState overwrites smartMode. Example: walls (3) running and floor
     * (2) sent gives a count of 0 and smartMode 2, while resending 3 keeps the count. The timer
     * itself is started by onCleanModeBean.
     */
    public void sendAutoMode(int mode) {
        DeviceManager.getInstance().sendDps(CommandSwimPool.COMMAND_CLEAN_MODE, mode, new IResultCallback() {
            @Override
            public void onError(String code, String error) {

            }

            @Override
            public void onSuccess() {
                if (smartMode != mode) {
                    secondsPassed = 0;
                }
                setAutoModelState(mode, false);
            }
        });
    }

    /**
     * The current mode is read from the dp cache, not from smartMode. A missing or unparsable
     * value counts as 0, which means idle. Example: walls (3) running and floor tapped opens a
     * confirm dialog. On confirm it sends run status 0, and one second after success it sends
     * clean mode 2. handler is checked because onDestroy sets it to null.
     */
    public void switchAutoModeEz(int mode) {
        if (!isOnline)
            return;
        int doingMode = 0;
        try {
            doingMode = Integer.parseInt(DeviceManager.getInstance().getDpValue(CommandSwimPool.COMMAND_CLEAN_MODE).toString());
        } catch (Exception e) {
        }
        if (doingMode == mode) {
            return;
        }
        if (doingMode == 1
                || doingMode == 2 || doingMode == 3) {
            //正在自动工作
            new CommonDialog(this, getString(R.string.tipwenxin), getString(R.string.stop_auto_mode_hint), (confirm, data) -> {
                if (confirm) {
                    DeviceManager.getInstance().sendDps(CommandSwimPool.COMMAND_RUN_STATUS, 0, new IResultCallback() {
                        @Override
                        public void onError(String code, String error) {

                        }

                        @Override
                        public void onSuccess() {
                            if (handler != null) {
                                handler.postDelayed(() -> sendAutoMode(mode), 1000);
                            }
                        }
                    });
                }
            }).show();
        } else
            switchAutoMode(mode);

    }

    /**
     * When a hand move is active, the device is first told to stop with run status 0. The auto
     * mode is sent only after that write succeeds, so a failed stop sends nothing. Mode 0 (from
     * mode5) stops the automatic clean, and 100 comes from the continue-cleaning button.
     */
    public void switchAutoMode(int mode) {
        if (0 != handMode) {
            DeviceManager.getInstance().sendDps(CommandSwimPool.COMMAND_RUN_STATUS, 0, new IResultCallback() {
                @Override
                public void onError(String code, String error) {

                }

                @Override
                public void onSuccess() {
                    sendAutoMode(mode);
                }
            });
        } else {
            sendAutoMode(mode);
        }
    }


    @OnClick({R.id.iv_left, R.id.iv_right, R.id.bt_auto, R.id.bt_hand, R.id.down, R.id.up, R.id.mode5, R.id.tiaoshi, R.id.radio1, R.id.radio2, R.id.radio3, R.id.ll_map, R.id.ll_yiwen, R.id.fl_auto_clean, R.id.fl_swimming_pool_walls, R.id.fl_swimming_pool_floorboard, R.id.iv_hand_mode_left, R.id.iv_hand_mode_right, R.id.iv_hand_mode_top, R.id.iv_hand_mode_bottom, R.id.iv_hand_mode_content, R.id.tv_continue_cleaning, R.id.tv_stop_on_the_side})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                back();
                break;
            case R.id.iv_right:
                toActivity(new Intent(SwimmingPoolDeviceHomeActivity.this, DeviceSettingActivity.class));
                break;

            case R.id.bt_auto:
                // The views switch at once, before the device replies to the "smart" write;
                // onModeBean repaints them with whatever mode the device reports.
                isAuto = true;
                sendMode("smart");
                llAuto.setVisibility(View.VISIBLE);
                llHand.setVisibility(View.GONE);
                refreshTopButton(bt_auto);
                mode5.setVisibility(View.VISIBLE);
                if (Constant.isBuildDebug()) {
                    tvContinueCleaning.setVisibility(View.VISIBLE);
                }
                tvStopOnTheSide.setVisibility(View.GONE);

                break;
            case R.id.bt_hand:
                isAuto = false;
                llAuto.setVisibility(View.GONE);
                llHand.setVisibility(View.VISIBLE);
                refreshTopButton(bt_hand);
                mode5.setVisibility(View.GONE);
                tvContinueCleaning.setVisibility(View.GONE);
                tvStopOnTheSide.setVisibility(View.VISIBLE);
                sendMode("hand");

                break;
            case R.id.mode5://停自动
                switchAutoMode(0);
                break;
            case R.id.tiaoshi:
                // The button is made visible only in debug builds, and this check keeps the debug
                // screen closed in other builds too.
                if (!Constant.isBuildDebug())
                    return;
                toActivity(DebugActivity.createIntent(SwimmingPoolDeviceHomeActivity.this));
                break;

            // The radio buttons only mark themselves checked; nothing is sent to the device.
            case R.id.radio1:
                radio1.setChecked(true);
                break;
            case R.id.radio2:
                radio2.setChecked(true);
                break;
            case R.id.radio3:
                radio3.setChecked(true);
                break;


            //自动模式
            case R.id.fl_auto_clean://一键清扫
                switchAutoModeEz(1);
                break;
            case R.id.fl_swimming_pool_walls://泳池墙面
                switchAutoModeEz(3);
                break;
            case R.id.fl_swimming_pool_floorboard://泳池地板
                switchAutoModeEz(2);
                break;
            //手动摇杆
            case R.id.iv_hand_mode_left:
                switchHandMode(3);
                break;
            case R.id.iv_hand_mode_right:
                switchHandMode(4);
                break;
            case R.id.iv_hand_mode_top:
                switchHandMode(1);
                break;
            case R.id.iv_hand_mode_bottom:
                switchHandMode(2);
                break;
            case R.id.iv_hand_mode_content:
                switchHandMode(0);
                break;
            case R.id.tv_continue_cleaning:
                switchAutoMode(100);
                break;

            case R.id.tv_stop_on_the_side:
                switchHandMode(100);
                break;
            case R.id.up: //升降器
                switchHandMode(5);
                break;
            case R.id.down:
                switchHandMode(6);
                break;
            case R.id.ll_map:
                toActivity(MapActivity.createIntent(SwimmingPoolDeviceHomeActivity.this));
                break;
            case R.id.ll_yiwen:
                showHint(getString(R.string.tipdevicehandle));
                break;
        }
    }


    /**
     * At most one hint dialog is kept open, because an earlier one is dismissed before the new one
     * is shown.
     */
    private void showHint(String hint) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new TipsDialog(this, getString(R.string.tipwenxin), hint);
        dialog.show();
    }

    /**
     * The right-hand icon, not the text, stays visible; onclick opens DeviceSettingActivity from
     * it.
     */
    void setToolbar() {
        tv_title.setText(device == null ? "" : device.getName());
        tv_right.setVisibility(View.GONE);
        iv_right.setVisibility(View.VISIBLE);
    }


    @BindView(R.id.tv_right)
    TextView tv_right;


    @BindView(R.id.tv_left)
    TextView tv_left;

    @BindView(R.id.iv_left)
    ImageView iv_left;

    @BindView(R.id.iv_right)
    ImageView iv_right;

    /**
     * Number of one-second BLE checks allowed before checkblestatusrunnable gives up on the
     * current attempt.
     */
    int time = 15;

    /**
     * Maps the reported signal strength onto six icons, each step 10 wide. Example: "-75" parses
     * to -75, fails the -60 and -70 tests and passes -80, so it shows wifi3. A value below -100
     * shows wifi0, as does an error. The string is parsed before the null check, so a non-numeric
     * value throws.
     */
    private void requestWifiSignal() {
        mDevice.requestWifiSignal(new WifiSignalListener() {
            @Override
            public void onSignalValueFind(String i) {
                LogUtils.savedaylog("signal" + i);
                Log.e("onSignalValueFind: ", i + "");
                int signal = Integer.valueOf(i);
                if (mDevice == null || iv_wifi == null) return;

                if (signal >= -60) {
                    iv_wifi.setBackground(getDrawable(R.mipmap.wifi5));
                } else if (signal >= -70) {
                    iv_wifi.setBackground(getDrawable(R.mipmap.wifi4));
                } else if (signal >= -80) {
                    iv_wifi.setBackground(getDrawable(R.mipmap.wifi3));
                } else if (signal >= -90) {
                    iv_wifi.setBackground(getDrawable(R.mipmap.wifi2));
                } else if (signal >= -100) {
                    iv_wifi.setBackground(getDrawable(R.mipmap.wifi1));
                } else {
                    iv_wifi.setBackground(getDrawable(R.mipmap.wifi0));
                }

            }

            @Override
            public void onError(String s, String s1) {
                Log.e("onSignalValueFind: ", s + s1);
                iv_wifi.setBackground(getDrawable(R.mipmap.wifi0));
            }
        });
    }


    /**
     * When the SDK already reports the device as locally online over BLE, nothing happens: no
     * connect call and no polling. Otherwise checkCount is reset and a connect request is made for
     * this one device id, then polling starts. device must be non-null here.
     */
    void tryconnectble() {
        if (!mBluetoothAdapter.isEnabled()) {
            enableble();
        }
        if (ThingHomeSdk.getBleManager().isBleLocalOnline(device.getDevId()) == false) {
            checkCount = 0;
            List<BleConnectBuilder> bleBeans = new ArrayList<>();
            BleConnectBuilder bleConenctBuilder = new BleConnectBuilder();
            bleConenctBuilder.setDevId(device.getDevId());
            bleBeans.add(bleConenctBuilder);
            ThingHomeSdk.getBleManager().connectBleDevice(bleBeans);
            // One check runs at a time: a check still going from an earlier resume is replaced.
            handler.removeCallbacks(checkblestatusrunnable);
            handler.post(checkblestatusrunnable);
        }
    }

    /**
     * Created on the thread that builds the activity, which is the main thread. It runs the BLE
     * polling and the delayed sendAutoMode, and onDestroy sets it to null.
     */
    Handler handler = new Handler();
    /**
     * Each run adds one check, and runs again a second later while BLE is not up. After more than
     * `time` checks it retries the connection if the device is offline, or else hides the offline
     * banner. Once BLE is up, the device is marked
     * BLE-online in App.listLocalDevice, and an entry is added if none matches its id.
     */
    Runnable checkblestatusrunnable = new Runnable() {
        @Override
        public void run() {
            checkCount++;
            // With time at 15, checks 1 to 15 keep polling and check 16 gives up. For an offline
            // device it calls tryconnectble again, which resets the count and reposts. So an
            // offline device is retried about every 16 seconds until the activity is destroyed.
            if (checkCount > time) {
                if (isOnline == false) {
                    tryconnectble();
                    return;
                } else {
                    btn_outline.setVisibility(View.GONE);
                    setBleStatus(2);
                    return;
                }
            }
            if (ThingHomeSdk.getBleManager().isBleLocalOnline(device.getDevId())) {
                btn_outline.setVisibility(View.GONE);
                setBleStatus(2);
                boolean isfream = false;
                if (App.listLocalDevice != null) {
                    for (DeviceExtra ex : App.listLocalDevice) {
                        if (ex.getDevId().equals(device.getDevId())) {
                            ex.setIsbleonline(true);
                            isfream = true;
                        }
                    }
                }
                if (!isfream) {
                    App.listLocalDevice.add(new DeviceExtra(device.getDevId(), device.getIsOnline(), true));
                }
                return;
            } else {
                // Each failed check also refreshes the Wi-Fi icon before the next check one second
                // later.
                requestWifiSignal();
                handler.postDelayed(this, 1000);
            }
        }
    };


    /**
     * Dims all three auto buttons to half alpha and sets isshow true on their icons. Then it gives
     * the chosen pair full alpha and isshow false.
     */
    void refreshButton(TextView btn, MyImageView image) {
        btnAutoClean.setAlpha(0.5f);
        btnSwimmingPoolWalls.setAlpha(0.5f);
        btnSwimmingPoolFloorboard.setAlpha(0.5f);
        ivAutoClean.setIsshow(true);
        ivSwimmingPoolWalls.setIsshow(true);
        ivSwimmingPoolFloorboard.setIsshow(true);
        btn.setAlpha(1);
        image.setIsshow(false);
    }

    /**
     * Afterwards exactly one of the two top buttons is selected.
     */
    void refreshTopButton(TextView btn) {
        bt_hand.setSelected(false);
        bt_auto.setSelected(false);
        btn.setSelected(true);
    }

    /**
     * Passing null leaves both buttons unselected.
     */
    void refreshUpDown(TextView btn) {
        up.setSelected(false);
        down.setSelected(false);
        if (btn != null) {
            btn.setSelected(true);
        }
    }


    /**
     * Offline shows the banner and the stop status. Online hides the banner; setBleStatus then
     * hides the BLE icon whatever value it gets.
     */
    void setOnline(boolean isOnline) {
        if (true == isOnline) {
            btn_outline.setVisibility(View.GONE);
            setBleStatus(1);
        } else {
            btn_outline.setVisibility(View.VISIBLE);
            setStatus(R.string.stop);
        }
    }

    /**
     * Repaints everything from the dp cache, and the order matters. isOnline is set first because
     * both setters below test it. handMode and mode are stored before setAutoModelState, whose
     * idle branch reads them. setOnline runs last, so an offline device ends with the banner and
     * the stop text. Example: offline with clean mode 1 dims the buttons to 0.3 and then shows
     * "stop".
     */
    void refresh() {
        device.getDps();
        tv_title.setText(device == null ? "" : device.getName());
        isOnline = device.getIsOnline().booleanValue();
        setBatteryStatus( (Integer) DeviceManager.getInstance().getDpValue(CommandSwimPool.COMMAND_POWER));
        if (true == isOnline) {
            bleStatus.setVisibility(View.GONE);
        }
        setFuPiaoState((Boolean) DeviceManager.getInstance().getDpValue(CommandSwimPool.COMMAND_IS_FUPIAO));
        handMode = (Integer) DeviceManager.getInstance().getDpValue(CommandSwimPool.COMMAND_RUN_STATUS);
        mode = (String) DeviceManager.getInstance().getDpValue(CommandSwimPool.COMMAND_MODE);
        setModelState(mode);
        setAutoModelState((Integer) DeviceManager.getInstance().getDpValue(CommandSwimPool.COMMAND_CLEAN_MODE), true);
        setHandModelState(handMode);
        setOnline(isOnline);
    }



    /**
     * Moves the switch only; the dp cache and the device are left as they are.
     */
    private void setFuPiaoState(boolean state) {
        surSwitch.setChecked(state);
    }


    /**
     * Any value other than "smart", null included, paints hand mode.
     */
    private void setModelState(String data) {
        if ("smart".equals(data)) {
            bt_hand.setSelected(false);
            bt_auto.setSelected(true);
            llAuto.setVisibility(View.VISIBLE);
            llHand.setVisibility(View.GONE);
            isAuto = true;
            mode5.setVisibility(View.VISIBLE);
            if (Constant.isBuildDebug()) {
                tvContinueCleaning.setVisibility(View.VISIBLE);
            }
            tvStopOnTheSide.setVisibility(View.GONE);
            setStatus(R.string.mode_auto);
        } else {
            bt_hand.setSelected(true);
            bt_auto.setSelected(false);
            llAuto.setVisibility(View.GONE);
            llHand.setVisibility(View.VISIBLE);
            mode5.setVisibility(View.GONE);
            tvContinueCleaning.setVisibility(View.GONE);
            tvStopOnTheSide.setVisibility(View.VISIBLE);
            isAuto = false;
            setStatus(R.string.mode_hand);
        }
    }

    /**
     * Modes 1 (whole clean), 2 (floor) and 3 (walls) are highlighted only while online. Every
     * other case means dimming to 0.3 and hiding the time labels: 0, 100, an unknown value, or
     * offline. The status text is set there only while handMode is 0: "stop" in hand mode, "cancel
     * cleaning" otherwise. smartMode is always stored, even offline, and switchHandMode relies on
     * it.
     */
    private void setAutoModelState(int mode, boolean first) {
        for (int i = 0; i < 3; i++) {
            btnAutoClean.setAlpha(0.5f);
            btnSwimmingPoolWalls.setAlpha(0.5f);
            btnSwimmingPoolFloorboard.setAlpha(0.5f);
            ivAutoClean.setIsshow(true);
            ivSwimmingPoolWalls.setIsshow(true);
            ivSwimmingPoolFloorboard.setIsshow(true);
        }
        if (1 == mode && isOnline) {
            refreshButton(btnAutoClean, ivAutoClean);
            setStatus(R.string.clean);
        } else if (2 == mode && isOnline) {
            refreshButton(btnSwimmingPoolFloorboard, ivSwimmingPoolFloorboard);
            setStatus(R.string.sweepSwimmingPoolFloorboard);
        } else if (3 == mode && isOnline) {
            refreshButton(btnSwimmingPoolWalls, ivSwimmingPoolWalls);
            setStatus(R.string.sweepSwimmingPoolWalls);
        } else {
            btnAutoClean.setSelected(false);
            btnSwimmingPoolWalls.setSelected(false);
            btnSwimmingPoolFloorboard.setSelected(false);
            btnAutoClean.setAlpha(0.3f);
            btnSwimmingPoolWalls.setAlpha(0.3f);
            btnSwimmingPoolFloorboard.setAlpha(0.3f);
            tvAutoCleanTime.setVisibility(View.GONE);
            tvSwimmingPoolWallsTime.setVisibility(View.GONE);
            tvSwimmingPoolFloorboardTime.setVisibility(View.GONE);
            if (0 == handMode) {
                if ("hand".equals(this.mode)) {
                    setStatus(R.string.stop);
                } else {
                    setStatus(R.string.cancel_cleaning);
                }
            }
        }
        smartMode = mode;
    }

    /**
     * handMode and smartMode hold the last painted run status and clean mode, where 0 means idle;
     * mode holds "smart" or "hand".
     */
    private int handMode;
    private int smartMode;
    private String mode;

    /**
     * Values 5 and 6 select the up and down buttons, 1 to 4 select the matching arrow, and 100
     * sets only the status text. The idle case sets text only when smartMode is 0, so a running
     * automatic clean keeps its own status. Example: 0 with smartMode 2 leaves the floor status in
     * place. Offline, every value falls through to that idle case.
     */
    private void setHandModelState(int state) {
        handMode = state;
        iv_hand_mode_left.setSelected(false);
        iv_hand_mode_right.setSelected(false);
        iv_hand_mode_top.setSelected(false);
        iv_hand_mode_bottom.setSelected(false);
        if (5 == handMode && isOnline) {
            refreshUpDown(up);
            setStatus(R.string.upqiang);
        } else if (6 == handMode && isOnline) {
            refreshUpDown(down);
            setStatus(R.string.downqiang);
        } else {
            refreshUpDown(null);
            if (1 == handMode && isOnline) {
                if (isOnline) {
                    iv_hand_mode_top.setSelected(true);
                }
                setStatus(R.string.forward);
            } else if (2 == handMode && isOnline) {
                if (isOnline) {
                    iv_hand_mode_bottom.setSelected(true);
                }
                setStatus(R.string.back);
            } else if (3 == handMode && isOnline) {
                if (isOnline) {
                    iv_hand_mode_left.setSelected(true);
                }
                setStatus(R.string.turnleft);
            } else if (4 == handMode && isOnline) {
                if (isOnline) {
                    iv_hand_mode_right.setSelected(true);
                }
                setStatus(R.string.turnright);
            } else if (100 == handMode && isOnline) {
                setStatus(R.string.stop_on_the_side);
            } else if (0 == smartMode) {
                if ("smart".equals(mode)) {
                    setStatus(R.string.cancel_cleaning);
                } else {
                    setStatus(R.string.stop);
                }
            }
        }
    }


    /**
     * The dp holds milliseconds as a string, and integer division turns them into seconds.
     * Example: "95500" gives 95. A missing dp gives 0, and a non-numeric value throws a
     * NumberFormatException.
     */
    public void setSecondsPassed() {
        if (DeviceManager.getInstance().isContainDp(CommandSwimPool.COMMAND_AUTO_MODE_WORK_TIME))
            secondsPassed = Integer.parseInt((String) DeviceManager.getInstance().getDpValue(CommandSwimPool.COMMAND_AUTO_MODE_WORK_TIME)) / 1000;
        else
            secondsPassed = 0;

        Log.e("setSecondsPassed", secondsPassed + "");
    }

    /**
     * The text always shows the raw number. Example: 50 is not at most 40 but is at most 60, so
     * power6 is shown. Zero or below shows power0, and anything above 80 shows power10.
     */
    private void setBatteryStatus(int power) {
        tv_power.setText(power + "%");
        if (power <= 0) {
            iv_power.setBackground(getDrawable(R.mipmap.power0));
        } else if (power <= 15) {
            iv_power.setBackground(getDrawable(R.mipmap.power2));
        } else if (power <= 40) {
            iv_power.setBackground(getDrawable(R.mipmap.power4));
        } else if (power <= 60) {
            iv_power.setBackground(getDrawable(R.mipmap.power6));
        } else if (power <= 80) {
            iv_power.setBackground(getDrawable(R.mipmap.power8));
        } else {
            iv_power.setBackground(getDrawable(R.mipmap.power10));
        }
    }

    //状态
    void setStatus(Integer status) {
        // The argument is a string resource id, and the text goes to the connect_mode label.
        String status_str = getString(status.intValue());
        connect_mode.setText(status_str);
    }

    /**
     * Hides the BLE icon whatever status is passed.
     */
    void setBleStatus(int status) {
        bleStatus.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModeBean(ModeBean bean) {
        // mode is stored before repainting, so later idle branches in the mode setters pick the
        // right status text.
        mode = bean.getMode();
        setModelState(bean.getMode());
        Log.e("onModeBean", bean.getMode() + "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRunStatusBean(RunStatusBean bean) {
        setHandModelState(bean.getMode());
        Log.e("onRunStatusBean", bean.getMode() + "");
    }

    private int mLastTimerMode = 0;

    /**
     * Clean mode 0 stops the timer and hides the labels. A change to a nonzero mode while online
     * restarts the timer, with the count reloaded from the work-time dp. Example: 0→2 starts it,
     * 2→2 leaves it running, and 2→3 restarts it. mLastTimerMode is updated even offline, so a
     * repeated mode does not start the timer later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCleanModeBean(CleanModeBean bean) {
        setAutoModelState(bean.getMode(), false);
        Log.e("onCleanModeBean", bean.getMode() + "");
        if (bean.getMode() == 0) {
            stopTimer();
        } else if (mLastTimerMode != bean.getMode() && isOnline) {
            startTimer(true);
        }
        mLastTimerMode = bean.getMode();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFuPiaoBean(FuPiaoBean bean) {
        setFuPiaoState(bean.isOpen());
        Log.e("onFuPiaoBean", bean.isOpen() + "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAutoModeWorkTimeBean(AutoModeWorkTimeBean bean) {
        // The count is reloaded from the dp cache; the bean's own value is only logged.
        setSecondsPassed();
        Log.e("onAutoModeWorkTimeBean", bean.getWorkTime() + "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBatteryStatusBean(BatteryStatusBean bean) {
        setBatteryStatus(bean.getPower());
        Log.e("onBatteryStatusBean", bean.getPower() + "");
    }

    /**
     * Last message state seen while online. Only a change reopens a dialog: 1, 1 shows the dialog
     * once. A 0 shows nothing but resets the state, so a later 1 shows again.
     */
    private int messageState = 0;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageBean(MessageBean bean) {
        if (messageState != bean.getState() && isOnline) {
            messageState = bean.getState();
            showMessage();
            Log.e("onMessageBean", bean.getState() + "");
        }
    }

    /**
     * State 2 and state 1 each show their own hint; any other state shows nothing.
     */
    private void showMessage() {
        switch (messageState) {
            case 2:
                showHint(getResources().getString(R.string.Robot_in_water));
                break;
            case 1:
                showHint(getResources().getString(R.string.Low_battery_reminder));
                break;
        }
    }

    /**
     * Bound to the looper of the thread that builds the activity, which is the main thread. Timer
     * ticks are therefore turned into view updates there. Only the label for the current smartMode
     * is shown; smartMode 0 or 100 changes no label.
     */
    Handler myhandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (1 == smartMode) {
                    hideAllTimerView();
                    tvAutoCleanTime.setVisibility(View.VISIBLE);
                    tvAutoCleanTime.setText(StringUtils.secondToTime(secondsPassed));
                } else if (2 == smartMode) {
                    hideAllTimerView();
                    tvSwimmingPoolFloorboardTime.setVisibility(View.VISIBLE);
                    tvSwimmingPoolFloorboardTime.setText(StringUtils.secondToTime(secondsPassed));
                } else if (3 == smartMode) {
                    hideAllTimerView();
                    tvSwimmingPoolWallsTime.setVisibility(View.VISIBLE);
                    tvSwimmingPoolWallsTime.setText(StringUtils.secondToTime(secondsPassed));
                }
            }

            super.handleMessage(msg);
        }
    };

    //计时器
    private Timer timer = new Timer();
    /**
     * Incremented on the Timer's own thread and read on the main thread by myhandler.
     */
    private int secondsPassed = 0;

    /**
     * A cancelled Timer cannot be scheduled again, so a fresh one is built after stopTimer. The
     * first tick runs at once. Example: a work time of "60000" gives 60, and the first tick shows
     * 61.
     */
    public void startTimer(boolean isReset) {
        if (isReset)
            setSecondsPassed();
        Log.e("startTimer: ", isReset + "");
        stopTimer();
        //设置起始时间
        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                secondsPassed++;
                Message message = myhandler.obtainMessage();
                message.what = 1;
                myhandler.sendMessage(message);
            }
        }, 0, 1000);
    }

    /**
     * Cancelling a Timer that is already cancelled has no effect, so this can be called
     * repeatedly.
     */
    public void stopTimer() {
        //清除数据
        hideAllTimerView();
        timer.cancel();
    }

    private void hideAllTimerView() {
        tvAutoCleanTime.setVisibility(View.GONE);
        tvSwimmingPoolFloorboardTime.setVisibility(View.GONE);
        tvSwimmingPoolWallsTime.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {

        // The device is reloaded and repainted only when Constant.ishomefresh is 1; otherwise the
        // current device stays. A BLE connection attempt follows in both cases.
        if (Constant.ishomefresh == 1) {
            device = App.getInstance().getCurrentDeviceBean();
            if (null == device) {
                back();
                // super.onResume must still run on the early-return path, because Android throws
                // if an activity's onResume skips it.
                super.onResume();
                return;
            }
            refresh();
        }
        tryconnectble();
        super.onResume();
    }

    /**
     * The timer is cancelled first, so no tick reaches a handler that is gone. Pending messages
     * are removed before both handlers are set to null. This keeps a delayed
     * sendAutoMode or a timer tick from running on a destroyed activity. BLE is disconnected and
     * the device listener unregistered only when a device was registered.
     */
    @Override
    protected void onDestroy() {
        removeActivity(this);
        // DeviceManager has referred to this activity since initData; the reference is cleared
        // here.
        DeviceManager.getInstance().setActivity(null);
        if (mDevice != null) {
            List<BleConnectBuilder> bleBeans = new ArrayList<>();
            BleConnectBuilder bleConenctBuilder = new BleConnectBuilder();
            bleConenctBuilder.setDevId(device.getDevId());
            bleBeans.add(bleConenctBuilder);
            ThingHomeSdk.getBleManager().disconnectBleDevice(bleBeans);
            mDevice.unRegisterDevListener();
        }
        //判断计时器是否为空
        if (timer != null) {
            //取消计时器中的所有任务
            stopTimer();
        }
        myhandler.removeCallbacksAndMessages(null);
        handler.removeCallbacksAndMessages(null);
        handler = null;
        myhandler = null;
        super.onDestroy();
    }


}
