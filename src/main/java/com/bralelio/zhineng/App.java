/*
 * Application subclass that sets up logging, crash capture and the ThingHomeSdk at process start,
 * and holds the session state the screens share: current user, home, device, device bean, account,
 * password, code and language. Each of these is cached in a field and backed by a string in
 * SharedPreUtils; objects are stored as fastjson JSON. The get methods load lazily from storage on
 * first use, and the save methods write both the field and storage. Other code reaches this state
 * through getInstance(), which only returns non-null once onCreate has run.
 */
package com.bralelio.zhineng;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jakewharton.processphoenix.ProcessPhoenix;
import com.bralelio.zhineng.bean.Device;
import com.bralelio.zhineng.bean.DeviceExtra;
import com.bralelio.zhineng.core.Constant;
import com.bralelio.zhineng.ui.activity.LoginActivity;
import com.bralelio.zhineng.ui.fragment.HomeFragment;
import com.bralelio.zhineng.utils.CrashHandlerUtils;
import com.bralelio.zhineng.utils.FileUtil;
import com.bralelio.zhineng.utils.LanguageUtil;
import com.bralelio.zhineng.utils.LogUtils;
import com.bralelio.zhineng.utils.SharedPreUtils;
import com.bralelio.zhineng.utils.StringUtils;
import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.sdk.api.INeedLoginListener;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class App extends Application {
    public static final String ISFIRST = "isfirst";
    public static final String ISAPPFIRST = "isappfirst";
    public static final String LANGUAGE = "language";
    public static final String ISAGREE = "isagreefirst";
    private BluetoothAdapter mBluetoothAdapter;
    public static  int kuan = 1000, chang= 3000;
    /**
     * Fetches the default adapter again on every call and reports whether Bluetooth is currently
     * switched on.
     */
    public boolean isBleenable() {
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        return mBluetoothAdapter.isEnabled();
    }

    private static final String  TAG = "App" ;
    public final static String LOG_D_ACTIVITY_TAG = "Activity" ;



    /**
     * These strings are the SharedPreUtils keys for the cached session fields. The clearing
     * methods below repeat some of them as literals, so a renamed key must be changed in both
     * places.
     */
    public final static String CURRENTDEVICEBEAN = "currentDeviceBean";
    public final static String CURRENTDEVICE = "currentDevice";
    public final static String CURRENTUSER = "currentUser";
    public final static String CURRENTHOME = "currentHome";
    public final static String CURRENTPASS = "currentPass";
    public final static String CURRENTACCOUNT = "currentAccount";
    public final static String CURRENTCODE = "currentCode";
    public final static String ADDRESS = "address";


    private DeviceBean currentDeviceBean=null;
    private Device currentDevice=null;
    private User currentUser =null;
    private HomeBean currentHome =null;
    private String currentpass =null;
    private String  currentaccount =null;
    private String currentcode = null;
    private String currentlanguage =null;



    /**
     * Static list that onCreate replaces with a new empty list on every process start, including
     * the ProcessPhoenix restart process.
     */
    public static List<DeviceExtra> listLocalDevice ;

    public static DeviceBean deviceBean;
    public static HomeBean homeBean;



    /**
     * Assigned in onCreate, so getInstance returns null for any caller that runs before the
     * Application is created.
     */
    static App instance;
    public synchronized static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that code called later in onCreate, and the need-login callback, can reach
        // this instance through getInstance.
        instance = this;

        // The crash handler and app folder are installed only when Constant reports a debug build.
        // Logging and the robot pid setup below run in every build.
        if(Constant.isBuildDebug()){
            FileUtil.initAppFileFolder(this);
            CrashHandlerUtils.getInstance().init(this);
            Log.d(TAG,"初始化异常捕获");
        }
        Constant.initRobotPid();
        LogUtils.init(this);
        listLocalDevice = new ArrayList<>();

        // ProcessPhoenix runs its restart in a separate short-lived process. Returning here keeps
        // that process from initialising the SDK and registering the login listener.
        if (ProcessPhoenix.isPhoenixProcess(this)) {
            return;
        }

        ThingHomeSdk.init(this);

        ThingHomeSdk.setDebugMode(true);
        // Runs when the SDK reports that the session is no longer valid. The saved user is wiped
        // first, so a relaunch does not restore the expired session.
        ThingHomeSdk.setOnNeedLoginListener(new INeedLoginListener() {//登录异常监听
            @Override
            public void onNeedLogin(Context context) {

                System.out.println("onNeedLogin");

                App.this.saveCurrentUser(null);
                Intent intent = new Intent(context, LoginActivity.class);//跳转至登录页面

                //非Activity的上下文启动页面时需要加上新任务标记
                if (!(context instanceof Activity)){
                    // Android refuses startActivity from a non-Activity context unless the intent
                    // starts a new task, so the flag is added only in that case.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
        });
    }

    void linshiUser(){
        currentUser = new User();

        currentUser.setDataVersion(1);
        currentUser.setEcode("86");
        currentUser.setMobile("13900000000");
        currentUser.setNickName("昵称XXX");
        currentUser.setPhoneCode("86");
        currentUser.setSid("451231321");
        currentUser.setUid("7892313");
        currentUser.setUsername("username");

    }




    /**
     * Lazy load: the stored JSON is parsed only while the field is null. If parsing yields null,
     * later calls read storage again. Unlike getCurrentDeviceBean, a parse exception here is not
     * caught.
     */
    public Device getCurrentDevice() {
        if (currentDevice==null){
            synchronized (this){
                LogUtils.d("App","888"+SharedPreUtils.getInstance().getString("currentDevice"));
                currentDevice = JSONObject.parseObject(SharedPreUtils.getInstance().getString("currentDevice"), Device.class);
            }
        }
        LogUtils.d("App",currentDevice==null);
        return currentDevice;
    }


    /**
     * Null is ignored here, so this cannot clear the bean; setCurrentDeviceBeanNull does that.
     */
    public void saveCurrentDeviceBean(DeviceBean currentDeviceBean) {
        if (currentDeviceBean == null) {
            return;
        }
        this.currentDeviceBean = currentDeviceBean;
        SharedPreUtils.getInstance().putString(CURRENTDEVICEBEAN, JSON.toJSONString(currentDeviceBean));
    }


    /**
     * Defaults to 1 when nothing is stored, so a fresh install reads as first use until
     * saveIsFirst records another value. getIsAppFirst uses the same default.
     */
    public int getIsFirst() {
        return SharedPreUtils.getInstance().getInt(ISFIRST, 1);
    }

    public void saveIsFirst(int isfirst) {

        SharedPreUtils.getInstance().putInt(ISFIRST, isfirst);
    }

//获取APP是否第一次打开
    public int getIsAppFirst() {
        return SharedPreUtils.getInstance().getInt(ISAPPFIRST, 1);
    }

    public void saveIsAppFirst(int isfirst) {

        SharedPreUtils.getInstance().putInt(ISAPPFIRST, isfirst);
    }

    /**
     * Defaults to 0, so agreement counts as not given until saveIsAgree stores a value.
     */
    public int getIsAgree() {
        return SharedPreUtils.getInstance().getInt(ISAGREE, 0);
    }

    public void saveIsAgree(int isAgree) {

        SharedPreUtils.getInstance().putInt(ISAGREE, isAgree);
    }


    /**
     * Any parse exception is swallowed, and the method then returns null, the same as when nothing
     * is stored.
     */
    public DeviceBean getCurrentDeviceBean() {
        if (currentDeviceBean==null){
            try {
                synchronized (this){
                    currentDeviceBean = JSONObject.parseObject(SharedPreUtils.getInstance().getString(CURRENTDEVICEBEAN), DeviceBean.class);
                }
            }catch (Exception e){
            }
        }
        return currentDeviceBean;
    }

    public void saveCurrentDevice(Device currentDevice) {
        if (currentDevice == null) {
            return;
        }
        this.currentDevice = currentDevice;
        SharedPreUtils.getInstance().putString(CURRENTDEVICE, JSON.toJSONString(currentDevice));
    }

    public User getCurrentUser() {
        if (currentUser==null){
            synchronized (this){
                LogUtils.d("App","888");
                currentUser = JSONObject.parseObject(SharedPreUtils.getInstance().getString(CURRENTUSER), User.class);
            }
        }
        LogUtils.d("App",currentUser==null);
        return currentUser;
    }

    /**
     * Unlike the device savers, null is accepted: the field is cleared and an empty string is
     * written, so the next getCurrentUser has no JSON to restore.
     */
    public void saveCurrentUser(User currentUser) {
        this.currentUser = currentUser;
        if (currentUser == null)
            SharedPreUtils.getInstance().putString(CURRENTUSER, "");
        else {
            SharedPreUtils.getInstance().putString(CURRENTUSER, JSON.toJSONString(currentUser));
        }
    }

    /**
     * The stored string is parsed only if it is non-empty, and parse errors are printed and leave
     * the field null. A corrupt entry therefore reads as having no home.
     */
    public HomeBean getCurrentHome() {
        if (currentHome==null){
            synchronized (this){

                String string =  SharedPreUtils.getInstance().getString(CURRENTHOME);
                System.out.println(string);
                if (StringUtils.isNotEmpty(string)){
                    try {
                        currentHome = JSONObject.parseObject(string, HomeBean.class);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }

            }
        }
        LogUtils.d("App",currentHome==null);
        return currentHome;
    }

    /**
     * Null is not filtered, so fastjson's serialisation of null is written.
     */
    public void saveCurrentHome(HomeBean currentHome) {
        this.currentHome = currentHome;
        SharedPreUtils.getInstance().putString(CURRENTHOME, JSON.toJSONString(currentHome));
    }


    /**
     * If storage yields null, the field stays null and every call reads storage again. The same
     * holds for account and code.
     */
    public String getCurrentPass() {
        if (currentpass==null){
            synchronized (this){
                LogUtils.d("App","888");
                currentpass = SharedPreUtils.getInstance().getString(CURRENTPASS);
            }
        }
        LogUtils.d("App",currentpass==null);
        return currentpass;
    }

    /**
     * Null is ignored, so a stored password cannot be cleared through this method.
     */
    public void saveCurrentPass(String currentPass) {
        if (currentPass == null) {
            return;
        }
        this.currentpass= currentPass;
        SharedPreUtils.getInstance().putString(CURRENTPASS, currentPass);
    }

    public String getCurrentAccount() {
        if (currentaccount==null){
            synchronized (this){
                LogUtils.d("App","888"+SharedPreUtils.getInstance().getString(CURRENTACCOUNT));
                currentaccount = SharedPreUtils.getInstance().getString(CURRENTACCOUNT);
            }
        }
        LogUtils.d("App",currentaccount==null);
        return currentaccount;
    }

    public void saveCurrentAccount(String currentAccount) {
        this.currentaccount= currentAccount;
        SharedPreUtils.getInstance().putString(CURRENTACCOUNT, currentAccount);
    }

    public String getCurrentCode() {
        if (currentcode==null){
            synchronized (this){
                LogUtils.d("App","888"+SharedPreUtils.getInstance().getString(CURRENTCODE));
                currentcode = SharedPreUtils.getInstance().getString(CURRENTCODE);
            }
        }
        LogUtils.d("App",currentcode==null);
        return currentcode;
    }

    public void saveCurrentCode(String currentCode) {
        this.currentcode= currentCode;
        SharedPreUtils.getInstance().putString(CURRENTCODE, currentCode);
    }

    /**
     * Unlike the other getters, this does not cache: it re-reads storage on every call and
     * overwrites the field.
     */
    public String getLanguage() {
        synchronized (this){
            LogUtils.d("App","888"+SharedPreUtils.getInstance().getString(LANGUAGE));
            currentlanguage = SharedPreUtils.getInstance().getString(LANGUAGE);
        }

        LogUtils.d("App",currentlanguage==null);
        return currentlanguage;
    }

    public void saveLanguage(String language) {
        this.currentlanguage= language;
        SharedPreUtils.getInstance().putString(LANGUAGE, language);
    }


    public void saveDevice(Device device) {
        if (device != null) {
            if (StringUtils.isEmpty(device.getBle_address())) {

            } else {

            }
        }

    }

    public List<Device> getAll() {
        return null;
    }

    public void deleteDevice(Device device) {
        if (device != null) {
            if (StringUtils.isEmpty(device.getBle_address())) {

            } else {
            }
        }
    }

    /**
     * Storage is blanked only when a device is cached. If getCurrentDevice was never called, the
     * stored JSON stays and a later getCurrentDevice will load it again.
     */
    public void setCurrentDeviceNull() {
        if (currentDevice != null) {
            SharedPreUtils.getInstance().putString("currentDevice", "");
        }
        currentDevice = null;
    }
    public void setCurrentDeviceBeanNull() {
        if (currentDeviceBean != null) {
            SharedPreUtils.getInstance().putString("currentDeviceBean", "");
        }
        currentDeviceBean = null;
    }

    public void setCurrentUserNull() {
        if (currentUser != null) {
            SharedPreUtils.getInstance().putString("currentUser", "");
        }
        currentUser = null;
    }

     /**
      * Builds a Device with fixed field values, passes it to saveDevice and returns it. It does
      * not touch the current-device cache.
      */
     public Device getDevice(){
        Device d = new Device();
        d.setIs_connect(true);
        d.setDevice_type(1);
        d.setConnect_mode(1);
        d.setBle_name("BBBBBBBBBBB");
        d.setBle_address("98:22:EF:CA:E8:CE");
        d.setHand(1);
        d.setIs_fupiao(true);
        d.setMode(1);
        d.setName("机器人设备");
        d.setPower(60);
        d.setRun_status(1);
        d.setStatus(1);
        saveDevice(d);
        return d;
    }


    /**
     * Applies the saved language to the app Resources configuration. When nothing is saved, it
     * falls back to "zh" before LanguageUtil maps the code to a Locale.
     */
    void setLanguage()
        {
            String language = getLanguage();

            Resources resources = getResources();
            Configuration configuration = resources.getConfiguration();
            System.out.println("111111111"+language);
            configuration.locale =LanguageUtil.getLocaleByLanguage(language == null ? "zh" : language);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }


    @Override
    public void onTerminate() {
        LogUtils.d("App","52222222");
        // The SDK is shut down before super.onTerminate. Android calls onTerminate only in
        // emulated environments, so this is not a reliable teardown point on devices.
        ThingHomeSdk.onDestroy();
        super.onTerminate();
    }

    /**
     * Reads FLAG_DEBUGGABLE from the manifest-derived ApplicationInfo. Masking the flags gives a
     * non-zero result only when the build is debuggable, and any exception yields false.
     */
    public static boolean isApkDebugAble(Context context) {
        boolean debug = false;
        try {
            ApplicationInfo info = context.getApplicationInfo();
            debug = (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
        }
        return debug;
    }



    /**
     * Backed only by storage under its own literal key; the private field below is not read or
     * written by these methods.
     */
    public boolean isDidShowPrivate(){
        return SharedPreUtils.getInstance().getBoolean("isDidShowPrivate",false);
    }
    public void setDidShowPrivate(boolean isDidShowPrivate){
        SharedPreUtils.getInstance().putBoolean("isDidShowPrivate",isDidShowPrivate);
    }
    private boolean didShowPrivate;
    /**
     * Reads the static home held by HomeFragment and returns true only for role values 1 or 2.
     * That home must be set before this is called.
     */
    public static Boolean isControllerForTuYa() {
        if (HomeFragment.home.getRole() == 2 || HomeFragment.home.getRole() == 1){
            return true;
        }

     return false;
    }
}
