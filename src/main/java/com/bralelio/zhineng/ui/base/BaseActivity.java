/*
 * Base for the app's activities: it wraps the context in the saved language's locale, then in
 * onCreate sets the layout, binds views, styles the status bar and calls the subclass hooks
 * initView, initData and processLogic in that order. Each instance joins a static list that
 * finishAll ends, listens on EventBus so ExceptionEvent codes appear in one shared alert dialog,
 * and gathers Rx subscriptions that onDestroy disposes. It also carries helpers for runtime
 * permissions through EasyPermissions, account and password checks, Wi-Fi info kept as JSON in
 * shared preferences, and a firmware update check through the ThingHomeSdk OTA service.
 */
package com.bralelio.zhineng.ui.base;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bralelio.zhineng.App;
import com.bralelio.zhineng.R;
import com.bralelio.zhineng.bean.MyWifi;
import com.bralelio.zhineng.event.ExceptionEvent;
import com.bralelio.zhineng.ui.activity.UpdateActivity;
import com.bralelio.zhineng.ui.dialog.AlertDialog;
import com.bralelio.zhineng.ui.dialog.OtaCheckDialog;
import com.bralelio.zhineng.ui.dialog.PermissionDialog;
import com.bralelio.zhineng.utils.EmailValidator;
import com.bralelio.zhineng.utils.LanguageUtil;
import com.bralelio.zhineng.utils.LogUtils;
import com.bralelio.zhineng.utils.SharedPreUtils;
import com.bralelio.zhineng.utils.StringUtils;
import com.bralelio.zhineng.utils.ToastUtils;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.calverex.smart.android.device.bean.UpgradeInfoBean;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.sdk.api.IGetOtaInfoCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber.PhoneNumber;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Activity基类
 */
public abstract class BaseActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
    private static final int INVALID_VAL = -1;
    public static final String TAG = "BaseActivity";
    protected FragmentManager fragmentManager = null;
    private Unbinder unbinder;
    private Toast toast;
    /**
     * Static, so it is shared by every activity: onCreate adds each instance and onDestroy removes
     * it, leaving in the list just the activities still alive for finishAll.
     */
    private static LinkedList<Activity> activityList = new LinkedList<>();
    private BluetoothAdapter mBluetoothAdapter;
    private AlertDialog alertDialog;

    protected CompositeDisposable mDisposable;
    /**
     * 添加订阅者
     *
     * @param disposable
     */
    protected void addDisposable(Disposable disposable) {
        // Created on first use, so an activity that never subscribes keeps it null; onDestroy
        // checks for that before dispose().
        if (mDisposable == null) {
            mDisposable = new CompositeDisposable();
        }
        mDisposable.add(disposable);
    }



    @Override
    protected void attachBaseContext(Context newBase) {
        // attachBaseContext runs before onCreate, so the locale reaches every resource the
        // activity loads, including the strings read in onCreate; with no saved language, "zh" is
        // used.
        String language = App.getInstance().getLanguage();
        language = language == null? "zh" : language;
        Locale locale = LanguageUtil.getLocaleByLanguage(language);
        super.attachBaseContext(MyContextWrapper.wrap(newBase, locale));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added first, so finishAll can reach the activity even if a later setup step throws.
        addActivity(this);
        Log.d("Activity", "life cycle onCreate:" + this.getClass().getSimpleName());
        // Order matters here. The content view must exist before the ButterKnife bind, initView
        // and initStatusBar (which reads its first child); initView may use the bound views.
        // initData and processLogic then run after views, bindings and the Bluetooth adapter are
        // ready.
        setContentView(getContentId());
        unbinder = ButterKnife.bind(this);
        initView();
        initStatusBar();
        fragmentManager = getSupportFragmentManager();
         mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        initData();
        processLogic();
        EventBus.getDefault().register(this);
        // One dialog per activity, reused by onEvent, which only swaps its message; its click
        // listener does nothing.
        alertDialog = new AlertDialog(this, getString(R.string.warning),
                getString(R.string.exceptionother), false, 1
                , new AlertDialog.OnDialogButtonClickListener() {
            @Override
            public void onDialogButtonClick(int which, boolean isPositive) {

            }
        });
    }
    public  void enableble(){
        // Does nothing if Bluetooth is already on. From Android 12 (API 31), where
        // BLUETOOTH_CONNECT exists, it returns silently when that permission is not granted.
        if (!mBluetoothAdapter.isEnabled()) {
            if (Build.VERSION.SDK_INT >= 31 && ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                return ;
            }
            // enable() only starts switching the adapter on and returns without waiting for it to
            // be on.
            mBluetoothAdapter.enable();
        }
    }

    /**
     * 返回
     */
    public void back() {
        finish();
    }
    public void startActivity(Context con,Class<?> cla){
        Intent intent = new Intent(con,cla);
        startActivity(intent);
    }
    public void startActivity(Context con, Class<?> cla, Bundle bundle){
        Intent intent = new Intent(con,cla);
        // The Bundle travels as one extra under the key "bundle", so the target reads it with
        // getIntent().getBundleExtra("bundle"), not from the top-level extras.
        intent.putExtra("bundle",bundle);
        startActivity(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.d("Activity", "life cycle onRestart:" + this.getClass().getSimpleName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeActivity(this);
        Log.d("Activity", "life cycle onDestroy:" + this.getClass().getSimpleName());
        // dispose() ends every subscription and leaves the composite unusable, which is fine
        // because the activity is gone.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Pairs with the register in onCreate, so onEvent cannot run on a destroyed activity.
        EventBus.getDefault().unregister(this);
    }



    /**
     * MAIN thread mode delivers the event on the UI thread whatever thread posted it, so the
     * dialog can be touched here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExceptionEvent event) {
        LogUtils.i(TAG, "onEvent: " + event.exception);
        // A code not listed, say "0201", leaves the message unchanged, so the dialog shows
        // whatever text it held from the previous event or from construction.
        if ("0101".equals(event.exception)) {
            alertDialog.setMessage(getString(R.string.exception0101));
        } else if ("0102".equals(event.exception)) {
            alertDialog.setMessage(getString(R.string.exception0102));
        } else if ("0103".equals(event.exception)) {
            alertDialog.setMessage(getString(R.string.exception0103));
        } else if ("0203".equals(event.exception)) {
            alertDialog.setMessage(getString(R.string.exception0203));
        } else if ("0301".equals(event.exception)) {
            alertDialog.setMessage(getString(R.string.exception0301));
        } else if ("0401".equals(event.exception)) {
            alertDialog.setMessage(getString(R.string.exception0401));
        } else if ("0501".equals(event.exception)) {
            alertDialog.setMessage(getString(R.string.exception0501));
        }
        // A dialog already on screen is closed and reopened, so only one copy is open and it
        // carries the newest message.
        if (alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        alertDialog.show();
    }

    /**
     * 获取布局ID
     *
     * @return
     */
    public abstract int getContentId();

    /**
     * 初始化控件
     */
    protected void initView() {
    }

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 逻辑处理
     */
    protected void processLogic() {
    }

    /**
     * Same as the (Context, Class) overload with this activity as the context, but limited to
     * AppCompatActivity classes.
     */
    protected void startActivity(Class<? extends AppCompatActivity> pClass) {
        startActivity(new Intent(this, pClass));
    }

    public void initStatusBar() {
        initStatusBar(R.color.white);
    }

    /**
     * Does nothing when isImmersion returns false. LIGHT_STATUS_BAR asks for dark icons, which
     * suit the default white bar; LAYOUT_FULLSCREEN lets content draw under the bar, and
     * fitsSystemWindows on the layout root pads it back below.
     */
    public void initStatusBar(int color) {
        if (isImmersion()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Window window = getWindow();
                window.setStatusBarColor(getResources().getColor(color));
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                ViewGroup mContentView = findViewById(Window.ID_ANDROID_CONTENT);
                // Child 0 of the content frame is the view given to setContentView, so this needs
                // the layout set first; without one it is null and the padding step is skipped.
                View mChildView = mContentView.getChildAt(0);
                if (mChildView != null) {
                    mChildView.setFitsSystemWindows(true);
                }
            }
        }
    }

    public void initStatsBarColor(int colorId) {
        SystemBarTintManager mTintManager;
        mTintManager = new SystemBarTintManager(this);
        mTintManager.setStatusBarTintEnabled(true);
        // Zero is never a valid resource id, so it stands for no colour given and falls back to
        // colorPrimary.
        if (colorId == 0) {
            mTintManager.setStatusBarTintResource(R.color.colorPrimary);
        } else {
            mTintManager.setStatusBarTintResource(colorId);
        }
    }


    /**
     * 是否允许全屏,子类可以覆写该方法,修改状态栏背景
     *
     * @return
     */
    public boolean isImmersion() {
        return true;
    }

    /*动态获取权限*/
    private String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private String[] blepermissions = new String[]{Manifest.permission.POST_NOTIFICATIONS,Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE};
    /**
     * Holds the explanation dialog from the latest startGetPermission call.
     */
    PermissionDialog perDialog;

    private void startGetPermission() {
        perDialog = new PermissionDialog(this, this.getString(R.string.getpermmission),
                this.getString(R.string.tipcunchushuoming), new PermissionDialog.OnDialogButtonClickListener() {
            @Override
            public void onDialogButtonClick(boolean comfirm, String option) {
                // The system request goes out only after the user confirms the explanation;
                // declining asks for nothing, so neither permission callback fires.
                if (comfirm) {
                    // Request code 1, the same one requestPermissions uses, so result handlers
                    // cannot tell these two sources apart by code.
                    EasyPermissions.requestPermissions(BaseActivity.this, BaseActivity.this.getString(R.string.getpermmission), 1, permissions);
                }
            }
        });
        perDialog.show();
    }

    /**
     * Returns true at once when both storage permissions are held; otherwise it shows the
     * explanation dialog and returns false, and the caller learns the outcome later through
     * onPermissionsGrantedResult or onPermissionsDeniedResult.
     */
    public boolean getFileMangerPermission() {
        if (hasPermissions(permissions)) {
            return true;
        } else {
            startGetPermission();
            return false;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        onPermissionsGrantedResult(requestCode, perms);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        onPermissionsDeniedResult(requestCode, perms);
    }

    /**
     * Empty hooks for subclasses; the two PermissionCallbacks methods above forward to them
     * unchanged.
     */
    public void onPermissionsGrantedResult(int requestCode, @NonNull List<String> perms) {
    }

    public void onPermissionsDeniedResult(int requestCode, @NonNull List<String> perms) {
    }

    public boolean hasPermissions(String[] permissions) {
        return EasyPermissions.hasPermissions(this, permissions);
    }

    public void requestPermissions(String rationale, String[] permissions) {
        EasyPermissions.requestPermissions(this, rationale, 1, permissions);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handing the results to EasyPermissions is what makes it call onPermissionsGranted and
        // onPermissionsDenied; without this line neither hook would run.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    public boolean isPhoneNumberValid(String phonenumber, String regionCode) {
        System.out.println("isPhoneNumberValid: " + phonenumber + "/" + regionCode);
        // A new PhoneNumberUtil is built on each call. Input that cannot be parsed gives false
        // rather than an exception.
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.createInstance(this);
        try {
            PhoneNumber phoneNumber = phoneUtil.parse(phonenumber, regionCode);
            return phoneUtil.isValidNumber(phoneNumber);
        } catch (NumberParseException e) {
            System.err.println("isPhoneNumberValid NumberParseException was thrown: " + e.toString());
            return false;
        }
    }

    public boolean isAccountValid(String account, String ccode) {
        // For account "13800000000" and ccode "86" this checks "+8613800000000"; a leading "+"
        // makes libphonenumber read the number as international. When that check fails, the raw
        // account alone is tried as an email.
        String number = "+" + ccode + account;
        boolean isPhoneNumber = isPhoneNumberValid(number, ccode);
        if (!isPhoneNumber) {
            return EmailValidator.isValidEmail(account);
        } else {
            return isPhoneNumber;
        }
    }

    public boolean isValidPassword(String password) {
        if (StringUtils.isEmpty(password)) {
            return false;
        }
        // Length 6 to 20 inclusive. The pattern then needs at least one digit and one ASCII letter
        // anywhere, and any other characters are allowed: "abc123" passes, "abcdef" fails for lack
        // of a digit, and "ab1" is already rejected here for its length.
        if (password.length() < 6 || password.length() > 20) {
            return false;
        }
        Pattern pattern = Pattern.compile("^(?=.*[0-9])(?=.*[a-zA-Z]).+$");
        Matcher matcher = pattern.matcher(password);
        return matcher.matches();
    }

    public void showToast(String msg) {
        // No toast is shown once the activity is finishing.
        if (!isFinishing()) {
            ToastUtils.showCustom(this, msg);
        }
    }

    public void showToast(int strId) {
        showToast(getString(strId));
    }

    /**
     * Posts to the UI thread, so background callbacks such as the OTA result in checkota may call
     * it; a null intent is logged and ignored.
     */
    public void toActivity(final Intent intent) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (intent == null) {
                    LogUtils.w(TAG, "toActivity  intent == null >> return;");
                    return;
                }
                startActivity(intent);
            }
        });
    }



    public static final String WIFIINFO = "wifiinfo";

    public void saveWifiInfo(MyWifi wifi) {
        // A null value is ignored, so the previously saved Wi-Fi info stays.
        if (wifi == null) {
            return;
        }
        SharedPreUtils.getInstance().putString(WIFIINFO, JSON.toJSONString(wifi));
    }

    public MyWifi getCurrentWifiInfo() {
        LogUtils.d(TAG,"888" +SharedPreUtils.getInstance().getString(WIFIINFO));
        // Reads back the fastjson string that saveWifiInfo stored under WIFIINFO.
        return JSONObject.parseObject(SharedPreUtils.getInstance().getString(WIFIINFO), MyWifi.class);
    }

    public void exit() {
        Intent mHomeIntent = new Intent(Intent.ACTION_MAIN);
        mHomeIntent.addCategory(Intent.CATEGORY_HOME);
        mHomeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The home screen is brought forward first, then the process is killed, so activities are
        // not finished one by one and their onDestroy does not run.
        startActivity(mHomeIntent);
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }
    /**
     * Written by the OTA callback just before it shows the dialog, and read by the dialog's
     * confirm handler, which passes it to UpdateActivity as JSON under "data".
     */
    UpgradeInfoBean selectedupgradeInfoBean;
    public void checkota(Context con,HomeBean homeBean, DeviceBean beanSelected){
        // Only homes whose role is 1 or 2, with an online device, are checked; a null argument,
        // another role or an offline device returns without a request.
        if(homeBean!=null&&beanSelected!=null&&(homeBean.getRole()==2||homeBean.getRole()==1)){
            if(!beanSelected.getIsOnline()){
                return;
            }else{
               // Built before the request but shown only from the success callback, after the
               // chosen bean has been stored.
               OtaCheckDialog otaCheckDialog= new OtaCheckDialog(con, (confirm, option) -> {
                    if(confirm){
                        Intent intent = new Intent(con, UpdateActivity.class);
                        intent.putExtra("data", JSONObject.toJSONString(selectedupgradeInfoBean));
                        toActivity(intent);
                    }
                });
                // The query runs asynchronously, so checkota returns before any result arrives.
                ThingHomeSdk.newOTAServiceInstance(beanSelected.getDevId()).getFirmwareUpgradeInfo(new IGetOtaInfoCallback() {
                    @Override
                    public void onSuccess(List<UpgradeInfoBean> list) {
                        System.out.println("onSuccess");
                        // A null or empty list shows nothing.
                        if(list!=null){
                            if(list.size() > 0){
                                for(UpgradeInfoBean bean: list){
                                    int status = bean.getUpgradeStatus();
                                    // The first entry with status 1 or 2 is picked and the return
                                    // ends the loop; for statuses [0, 2, 1] the second entry is
                                    // shown. Any other status moves on to the next entry.
                                    switch (status){
                                        case 0:
                                            break;
                                        case 1:
                                        case 2:
                                            // 状态1或2时提示升级
                                            selectedupgradeInfoBean = bean;
                                            otaCheckDialog.show();
                                            return;

                                        case 3:
                                            break;
                                    }



                                }

                            }


                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        // A failure is only printed; no dialog appears.
                        System.out.println("onFailure"+msg);
                    }
                });

            }
        }


    }

    public static void addActivity(Activity activity){
        activityList.add(activity);
    }

    public static void removeActivity(Activity activity){
        activityList.remove(activity);
    }

    /**
     * finish() only schedules destruction, so onDestroy's removeActivity runs after this loop and
     * clear(), and removing from the already emptied list then changes nothing.
     */
    public static void finishAll(){
        for(Activity activity : activityList){
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activityList.clear();
    }
}
