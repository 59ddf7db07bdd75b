/*
 * Debug screen for the current device: it publishes data-point commands as JSON strings through
 * the device SDK and shows a filtered, timestamped log of incoming updates. Button clicks, the
 * switch and the spinner build strings such as {"107": 1} and pass them to sendmess or
 * sendmess113, which also write them to the day log. Updates arrive on the registered
 * IDevListener, are filtered there, and are posted to mhandler, which appends coloured text to
 * etlog. initData must run first, because it sets device, mDevice and the listener that every send
 * and onDestroy rely on. mRunning is shared between the buttons and the listener to pause or
 * resume logging.
 */
package com.bralelio.zhineng.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.ScrollingMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bralelio.zhineng.App;
import com.bralelio.zhineng.R;
import com.bralelio.zhineng.bean.SpItem;
import com.bralelio.zhineng.core.CommandSwimPool;
import com.bralelio.zhineng.ui.base.BaseActivity;
import com.bralelio.zhineng.utils.Log;
import com.bralelio.zhineng.utils.LogUtils;
import com.bralelio.zhineng.utils.StringUtils;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IDevListener;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDevice;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DebugActivity extends BaseActivity {
    private static final String TAG = "DebugActivity";

    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.btn1)
    Button btn1;
    @BindView(R.id.btn2)
    Button btn2;
    @BindView(R.id.btn3)
    Button btn3;
    @BindView(R.id.etlog)
    EditText etlog;
    @BindView(R.id.btn_send)
    Button btn_send;
    @BindView(R.id.etvalue)
    EditText etvalue;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.sur_switch)
    Switch sur_switch;
    /**
     * Key that an incoming update must hold as its only entry to be shown in the log; see
     * onDpUpdate.
     */
    private String currentDp = CommandSwimPool.COMMAND_OTHER;

    /**
     * Only builds the intent; the started screen reads its device from App when initData runs.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, DebugActivity.class);
    }

    /***
     * log保存在应用外部文件目录的devicelog/下，文件名为保存时的时间.log
     */


    DeviceBean device;
    IThingDevice mDevice;
    Map<String, Object> dps;

    /**
     * Gates logging in onDpUpdate: btn3 sets it false to pause, and btn1 and btn2 set it back to
     * true; sending commands is never affected.
     */
    private boolean mRunning = true;
    private final String DIR = "/devicelog";
    /**
     * Reused by each save in btn2, which opens a new file into it and closes it in the finally
     * block.
     */
    RandomAccessFile randomFile = null;
    String sendmessage;
    /**
     * False until the spinner's first selection callback, so the call the spinner makes for its
     * initial item sends nothing; only later picks publish.
     */
    boolean iscansend = false;

    /**
     * Created while the activity is constructed, so it runs on the main looper; update callbacks
     * reach etlog only through messages posted here.
     */
    private Handler mhandler = new Handler(Looper.myLooper()) {

        @Override
        public void handleMessage(Message msg) {
            // Code 2 is the only one handled and is what onDpUpdate sends; obj holds the update
            // JSON followed by a newline.
            if (msg.what == 2) {
                etlog.setMovementMethod(ScrollingMovementMethod.getInstance());
                etlog.setSelection(etlog.getText().length(), etlog.getText().length());
                // Each entry is a green timestamp at 55px followed by the message in black at
                // 60px.
                SpannableString stringtime = jr_getAttributedString(StringUtils.getTimeStr() + ": ", 55, Color.parseColor("#98FB98"));
                SpannableString stringmessage = jr_getAttributedString(msg.obj.toString(), 60, Color.parseColor("#000000"));
                // append changes the Editable in place and the result is set back, so the whole
                // log is re-rendered each time and keeps growing until btn1 clears it.
                etlog.setText(etlog.getText().append(stringtime).append(stringmessage));
                // The raw message, without timestamp or styling, also goes to the day log that
                // btn1 deletes.
                LogUtils.savedaylog(msg.obj.toString());
            }
        }
    };

    /**
     * Wraps title in a SpannableString with one pixel size span and one colour span over its full
     * length; an empty title gives an empty string with zero-length spans.
     */
    private SpannableString jr_getAttributedString(String title, int size, int color) {
        title = title.isEmpty() ? "" : title;
        SpannableString ss = new SpannableString(title);
        //设置字号和颜色
        ss.setSpan(new AbsoluteSizeSpan(size), 0, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(color), 0, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return ss;
    }

    @Override
    protected void initData() {
        // Requires App to hold a current device, because getDps is called on the bean before
        // anything else is set up.
        device = App.getInstance().getCurrentDeviceBean();
        dps = device.getDps();
        mDevice = ThingHomeSdk.newDeviceInstance(device.getDevId());
        // The listener is registered before the views are configured, so updates can arrive as
        // soon as this runs; onDestroy unregisters it.
        mDevice.registerDevListener(listener);
        setToolbar();
        getdata();//获取spinner数据
        // Toggling the switch publishes data point 109 as a JSON boolean, for example {"109":
        // true} when it is turned on.
        sur_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    sendmessage = "{\"109\": true}";
                } else {
                    sendmessage = "{\"109\": false}";
                }
                sendmess(sendmessage);
            }
        });
        //设置多行以及文字装放方向
        etlog.setSingleLine(false);
        etlog.setHorizontallyScrolling(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Writes the command to the day log, then publishes it; the SDK callback shows a toast with
     * the error code and message on failure, or a success toast.
     */
    void sendmess(String mess) {
        LogUtils.savedaylog("send" + mess);
        mDevice.publishDps(mess, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                showToast(getString(R.string.senderror) + "code: " + code + "error:" + error);
            }

            @Override
            public void onSuccess() {
                showToast(R.string.sendsuccess);
            }
        });
    }

    /**
     * Same as sendmess but silent on success; it is used for spinner picks, and errors still show
     * a toast.
     */
    void sendmess113(String mess) {
        LogUtils.savedaylog("send" + mess);

        mDevice.publishDps(mess, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                showToast(getString(R.string.senderror) + "code: " + code + "error:" + error);
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    @OnClick({R.id.iv_left, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn8, R.id.btn7, R.id.btn6, R.id.btn9,
            R.id.btn10, R.id.btn11, R.id.btn12, R.id.btn13, R.id.btn14, R.id.btn15, R.id.btn16, R.id.btn17, R.id.btn_send})
    void onclick(View view) {
        switch (view.getId()) {
            // The typed text is inserted unquoted, so typing 72 publishes {"113": 72}; empty input
            // sends nothing.
            case R.id.btn_send:
                String value = etvalue.getText().toString();
                if (StringUtils.isEmpty(value)) {
                    return;
                } else {
                    sendmessage = "{\"113\": " + value + "}";
                    sendmess(sendmessage);
                }
                break;
            case R.id.iv_left:
                back();
                break;
            // Clears the on-screen log, deletes the day log, and resumes logging if btn3 had
            // paused it.
            case R.id.btn1:
                etlog.setText("");
                mRunning = true;
                LogUtils.deldaylog();
                break;
            // Saves the on-screen text, not the day log, to a file named after the current time to
            // the second, in the app's external devicelog directory; it also resumes logging.
            case R.id.btn2:
                mRunning = true;
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-ddHHmmss", Locale.CHINA);
                String time = format.format(new Date(System.currentTimeMillis()));
                try {
                    String path = getExternalFilesDir("devicelog") + "/" + time + ".log";
                    // Mode "rw" creates the file if needed and writes from offset 0 of that file.
                    randomFile = new RandomAccessFile(path, "rw");
                    randomFile.write(etlog.getText().toString().getBytes());
                    Toast toast = Toast.makeText(this, "日志保存成功,path=" + path, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } catch (IOException e) {
                    Toast.makeText(this, "日志保存失败," + e.getMessage(), Toast.LENGTH_SHORT).show();
                } finally {
                    // The file is closed whether the write worked or not.
                    try {
                        if (randomFile != null) randomFile.close();
                    } catch (IOException e) {
                    }
                }
                break;
            // Pauses logging: updates are dropped, not queued, until btn1 or btn2 sets mRunning
            // again.
            case R.id.btn3:
                mRunning = false;
                break;
            // btn6 to btn10 set data point 107 to 1, 2, 3, 4 and 0; sendmessage only records the
            // last command built.
            case R.id.btn6:
                sendmessage = "{\"107\": 1}";
                sendmess("{\"107\": 1}");
                break;
            case R.id.btn7:
                sendmessage = "{\"107\": 2}";
                sendmess("{\"107\": 2}");
                break;
            case R.id.btn8:
                sendmessage = "{\"107\": 3}";
                sendmess("{\"107\": 3}");
                break;
            case R.id.btn9:
                sendmessage = "{\"107\": 4}";
                sendmess("{\"107\": 4}");
                break;
            case R.id.btn10:
                sendmessage = "{\"107\": 0}";
                sendmess("{\"107\": 0}");
                break;
            // btn13, btn14, btn15 and btn17 set data point 108 to 1, 2, 3 and 0; bound ids with no
            // case here, such as btn11, do nothing.
            case R.id.btn13:
                sendmessage = "{\"108\": 1}";
                sendmess("{\"108\": 1}");
                break;
            case R.id.btn14:
                sendmessage = "{\"108\": 2}";
                sendmess("{\"108\": 2}");
                break;
            case R.id.btn15:
                sendmessage = "{\"108\": 3}";
                sendmess("{\"108\": 3}");
                break;
            case R.id.btn17:
                sendmessage = "{\"108\": 0}";
                sendmess("{\"108\": 0}");
                break;


        }
    }

    /**
     * Sets a fixed title and hides the right-hand toolbar text and icon.
     */
    void setToolbar() {
        tv_title.setText("调试模式");
        tv_right.setVisibility(View.GONE);
        iv_right.setVisibility(View.GONE);
    }

    /**
     * Receives SDK events for mDevice; onDpUpdate and onRemoved act on them, and the other
     * callbacks only print.
     */
    IDevListener listener = new IDevListener() {
        @Override
        public void onDpUpdate(String devId, String dpStr) {
            Log.e("onDpUpdate", dpStr);
            if (mRunning) {
                if (StringUtils.isNotEmpty(dpStr)) {
                    // Any update that carries the run-status key is skipped, even when other keys
                    // come with it.
                    if (JSON.parseObject(dpStr).containsKey(CommandSwimPool.COMMAND_RUN_STATUS)) {
                        return;
                    } else {
                        Map<String, Object> map = JSON.parseObject(dpStr, HashMap.class);
                        // An update is logged only if it has exactly one key and that key is
                        // currentDp; a one-key object passes, while the same key alongside a
                        // second key is dropped.
                        if (map.containsKey(currentDp) && map.size() == 1) {

                            // Posted through mhandler so that etlog is only ever changed on the
                            // handler's looper.
                            Message message = Message.obtain();
                            message.what = 2;
                            message.obj = dpStr.toString() + "\n";
                            mhandler.sendMessage(message);
                        }
                    }

                }
            }
        }

        @Override
        public void onRemoved(String devId) {
            System.out.println("onRemoved");
            // Reacts only when the removed device is the one shown here: it clears App's current
            // device and leaves the screen.
            if (devId != null && devId.equals(device.getDevId())) {
                App.getInstance().setCurrentDeviceBeanNull();
                back();
            }
        }

        @Override
        public void onStatusChanged(String devId, boolean online) {
            System.out.println("onStatusChanged");
        }

        @Override
        public void onNetworkStatusChanged(String devId, boolean status) {
            System.out.println("onNetworkStatusChanged");
        }

        @Override
        public void onDevInfoUpdate(String devId) {
            System.out.println("onDevInfoUpdate");
        }
    };
    /**
     * Backs the spinner. A position in spItems maps directly to the item whose id is sent.
     */
    List<SpItem> spItems = new ArrayList<>();

    /**
     * Fills spItems with id and label pairs for the spinner; an id is the value sent as data point
     * 113, and ids skip ranges, so a position is not its id.
     */
    void getdata() {
        SpItem spItem = new SpItem("0", "停止");
        SpItem spItem1 = new SpItem("1", "前进");
        SpItem spItem2 = new SpItem("2", "左转");
        SpItem spItem3 = new SpItem("3", "暂停");
        SpItem spItem4 = new SpItem("4", "右转");
        SpItem spItem5 = new SpItem("5", "后退");
        SpItem spItem6 = new SpItem("6", "上墙");
        SpItem spItem7 = new SpItem("7", "下墙");
        SpItem spItem8 = new SpItem("8", "一键清扫");
        SpItem spItem9 = new SpItem("9", "一键池底");
        SpItem spItem10 = new SpItem("10", "一键池壁");
        SpItem spItem11 = new SpItem("11", "归家");
        SpItem spItem12 = new SpItem("12", "开浮漂水泵");
        SpItem spItem13 = new SpItem("13", "关浮漂水泵");
        SpItem spItem14 = new SpItem("20", "开启水泵");
        SpItem spItem15 = new SpItem("21", "关闭水泵");
        SpItem spItem16 = new SpItem("22", "单独开启左前电机");
        SpItem spItem17 = new SpItem("23", "单独开启右前电机");
        SpItem spItem18 = new SpItem("24", "单独开启左后电机");
        SpItem spItem19 = new SpItem("25", "单独开启右后电机");
        SpItem spItem20 = new SpItem("26", "关闭行走电机");
        SpItem spItem21 = new SpItem("40", "行走模式.水泵档位 = 关");
        SpItem spItem22 = new SpItem("41", "行走模式.水泵档位 = 1");
        SpItem spItem23 = new SpItem("42", "行走模式.水泵档位 = 2");
        SpItem spItem24 = new SpItem("43", "行走模式.水泵档位 = 3");
        SpItem spItem25 = new SpItem("44", "行走模式.水泵档位 = 4");
        SpItem spItem26 = new SpItem("45", "行走模式.水泵档位 = 5");
        SpItem spItem27 = new SpItem("46", "行走模式.水泵档位 = 6");
        SpItem spItem28 = new SpItem("47", "行走模式.水泵档位 = 7");
        SpItem spItem29 = new SpItem("48", "行走模式.水泵档位 = 8");
        SpItem spItem30 = new SpItem("49", "行走模式.水泵档位 = 9");
        SpItem spItem31 = new SpItem("50", "行走模式.水泵档位 = 10");
        SpItem spItem32 = new SpItem("51", "开入水传感器");
        SpItem spItem33 = new SpItem("52", "关入水传感器");

        SpItem spItem34 = new SpItem("70", "查询当前运行水泵档位");
        SpItem spItem35 = new SpItem("71", "查询当前行走模式下水泵档位");
        SpItem spItem36 = new SpItem("72", "查询超声波");
        SpItem spItem37 = new SpItem("73", "查询欧拉角");
        SpItem spItem38 = new SpItem("74", "查询定位");
        SpItem spItem39 = new SpItem("75", "查询入水传感器状态");
        SpItem spItem40 = new SpItem("76", "查询红外传感器");
        SpItem spItem41 = new SpItem("77", "查询行走电机转速");
        SpItem spItem42 = new SpItem("78", "查询行走电机电流");
        SpItem spItem43 = new SpItem("79", "查询水泵电机电流");
        SpItem spItem44 = new SpItem("80", "查询遥控");
        SpItem spItem45 = new SpItem("90", "关闭查询信息");
        SpItem spItem46 = new SpItem("91", "查询入水传感器使能");
        SpItem spItem47 = new SpItem("98", "版本备注信息");
        SpItem spItem48 = new SpItem("99", "版本号");
        SpItem spItem49 = new SpItem("100", "前进1米后退1米");

        // Cleared first, so calling getdata again does not duplicate entries behind the adapter.
        spItems.clear();
        spItems.add(spItem);
        spItems.add(spItem1);
        spItems.add(spItem2);
        spItems.add(spItem3);
        spItems.add(spItem4);
        spItems.add(spItem5);
        spItems.add(spItem6);
        spItems.add(spItem7);
        spItems.add(spItem8);
        spItems.add(spItem9);
        spItems.add(spItem10);
        spItems.add(spItem11);
        spItems.add(spItem12);
        spItems.add(spItem13);
        spItems.add(spItem14);
        spItems.add(spItem15);
        spItems.add(spItem16);
        spItems.add(spItem17);
        spItems.add(spItem18);
        spItems.add(spItem19);
        spItems.add(spItem20);
        spItems.add(spItem21);
        spItems.add(spItem22);
        spItems.add(spItem23);
        spItems.add(spItem24);
        spItems.add(spItem25);
        spItems.add(spItem26);
        spItems.add(spItem27);
        spItems.add(spItem28);
        spItems.add(spItem29);
        spItems.add(spItem30);
        spItems.add(spItem31);
        spItems.add(spItem32);
        spItems.add(spItem33);
        spItems.add(spItem34);
        spItems.add(spItem35);
        spItems.add(spItem36);
        spItems.add(spItem37);
        spItems.add(spItem38);
        spItems.add(spItem39);
        spItems.add(spItem40);
        spItems.add(spItem41);
        spItems.add(spItem42);
        spItems.add(spItem43);
        spItems.add(spItem44);
        spItems.add(spItem45);
        spItems.add(spItem46);
        spItems.add(spItem47);
        spItems.add(spItem48);
        spItems.add(spItem49);

        // ArrayAdapter shows each item through its toString.
        ArrayAdapter<SpItem> adapter = new ArrayAdapter<>(DebugActivity.this, R.layout.support_simple_spinner_dropdown_item, spItems);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (iscansend) {
                    // The position indexes spItems directly; for example position 36 is the item
                    // with id 72, which sends {"113": 72}.
                    SpItem spItem = spItems.get(position);
                    System.out.println("send" + spItem.getId());
                    sendmessage = "{\"113\": " + spItem.getId() + "}";
                    sendmess113(sendmessage);
                }
                // Set after the check, so only the very first callback is skipped.
                iscansend = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops update callbacks first, then drops any queued log messages so none reach etlog
        // after the views are gone.
        if (mDevice != null) {
            mDevice.unRegisterDevListener();
        }
        if (mhandler != null) {
            mhandler.removeCallbacksAndMessages(null);
            mhandler = null;
        }
        super.onDestroy();
    }

    @Override
    public int getContentId() {
        // Layout resource for this screen, returned to BaseActivity.
        return R.layout.activity_debug;
    }
}
