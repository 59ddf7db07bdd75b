/*
 * Finds nearby Bluetooth devices and pairs the one the user picks onto a Wi-Fi network for the
 * current home. initData wires a device list adapter and a Wi-Fi entry sheet, then starts a scan
 * if the location and Bluetooth permissions are already held. Each scan result is looked up for
 * product info and added to the list. Tapping a Wi-Fi-configurable device stops the scan and opens
 * the sheet. Confirming the sheet fetches an activator token and then starts multi-mode activation
 * with the device's identifiers, SSID and password. onResume refreshes the remembered network and
 * the Wi-Fi-off prompt, and onDestroy stops the scan and any pairing begun for the tapped device.
 */
package com.bralelio.zhineng.ui.activity;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bralelio.zhineng.App;
import com.bralelio.zhineng.R;
import com.bralelio.zhineng.bean.MyScanDeviceBean;
import com.bralelio.zhineng.bean.MyWifi;
import com.bralelio.zhineng.core.Constant;
import com.bralelio.zhineng.ui.adapter.DeviceAddAdapter;
import com.bralelio.zhineng.ui.base.BaseActivity;
import com.bralelio.zhineng.ui.dialog.PermissionDialog;
import com.bralelio.zhineng.ui.dialog.SelectWifiSheet;
import com.calverex.smart.android.ble.api.LeScanSetting;
import com.calverex.smart.android.ble.api.ScanDeviceBean;
import com.calverex.smart.android.ble.api.ScanType;
import com.calverex.smart.android.ble.api.ThingBleScanResponse;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.ConfigProductInfoBean;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.sdk.api.IMultiModeActivatorListener;
import com.calverex.smart.sdk.api.IThingActivatorGetToken;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.MultiModeActivatorBean;

import java.util.List;

public class AddActivity extends BaseActivity {
    private static final String TAG = "AddActivity";

    public static Intent createIntent(Context context) {
        return new Intent(context, AddActivity.class);
    }

    @BindView(R.id.iv_peiwang)
    ImageView iv_peiwang;
    @BindView(R.id.iv_search)
    ImageView iv_search;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_left1)
    TextView tv_left1;
    @BindView(R.id.tv_left2)
    TextView tv_left2;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.rt_layout)
    RelativeLayout rt_layout;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.btn)
    Button btn;

    HomeBean home;
    WifiManager wifiManager;
    Animation rotateAnimation;

    PermissionDialog permissionDialog;
    private DeviceAddAdapter adapter;

    /**
     * The network offered in the sheet. getcurrentwifi replaces it on every resume, and the device
     * click handler passes it to the sheet.
     */
    MyWifi wifi;
    SelectWifiSheet sheet;

    void setToolbar() {
        tv_title.setText(R.string.add_device);
        tv_right.setVisibility(View.GONE);
        iv_right.setVisibility(View.GONE);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_adddevice;
    }

    @Override
    protected void initData() {
        wifi = new MyWifi();
        wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        setToolbar();
        rotateAnimation = AnimationUtils.loadAnimation(this,
                R.anim.anim_circle_rotate);
        LinearInterpolator interpolator = new LinearInterpolator();
        rotateAnimation.setInterpolator(interpolator); //设置匀速插值器

        // checkwifi in onResume still shows the Wi-Fi-off layout if Wi-Fi stays off after this
        // request.
        if (!wifiManager.isWifiEnabled()) { //检查WiFi是否开启
            wifiManager.setWifiEnabled(true);
        }

        // The sheet reports whether the user confirmed (honor) along with the entered SSID and
        // password. Cancelling only makes the device list visible again.
        sheet = new SelectWifiSheet(AddActivity.this, (honor, ssid, pass) -> {
            if (honor) {
                tv_left1.setVisibility(View.GONE);
                tv_left2.setVisibility(View.VISIBLE);
                tv_left2.setText(R.string.adddeviceing);
                iv_peiwang.setVisibility(View.GONE);
                // Activation needs a token from the SDK for the current home, so the device is
                // only contacted after this callback succeeds.
                IThingActivatorGetToken iThingActivatorGetToken = new IThingActivatorGetToken() {
                    @Override
                    public void onSuccess(String token) {
                        Log.d(TAG, "getToken success");
                        adapter.setAddDevices(true);
                        MultiModeActivatorBean multiModeActivatorBean = new MultiModeActivatorBean();
                        // These identifiers come from scanDeviceBean, which the device click
                        // handler sets before it opens the sheet. The sheet can therefore only be
                        // confirmed after a device has been tapped.
                        multiModeActivatorBean.deviceType = scanDeviceBean.getDeviceType();
                        multiModeActivatorBean.uuid = scanDeviceBean.getUuid();
                        multiModeActivatorBean.address = scanDeviceBean.getAddress();
                        multiModeActivatorBean.mac = scanDeviceBean.getMac();
                        multiModeActivatorBean.ssid = ssid;
                        multiModeActivatorBean.pwd = pass;
                        multiModeActivatorBean.token = token;
                        // Uses the same current-home id as the token request below, so the device
                        // is bound to the home the token was issued for.
                        multiModeActivatorBean.homeId = App.getInstance().getCurrentHome().getHomeId();//要绑定的家庭id
                        multiModeActivatorBean
                                .timeout = ADD_DEVICES_TIMEOUT;

                        ThingHomeSdk.getActivator().newMultiModeActivator()
                                .startActivator(multiModeActivatorBean, new IMultiModeActivatorListener() {
                                    @Override
                                    public void onFailure(int errorCode, String errorMsg, Object handle) {
                                        adapter.setIsshow(true);
                                        adapter.setAddDevices(false);
                                        showToast(getString(R.string.errorpeiwang) + "errmsg" + errorCode + " " + errorMsg);
                                        tv_left1.setVisibility(View.GONE);
                                        tv_left2.setVisibility(View.VISIBLE);
                                        tv_left2.setText(R.string.errorpeiwang);
                                        iv_peiwang.setVisibility(View.GONE);
                                        iv_search.clearAnimation();
                                    }

                                    @Override
                                    public void onSuccess(DeviceBean bean) {
                                        showToast(R.string.successpeiwang);
                                        // Only credentials that paired successfully are passed to
                                        // saveWifiInfo. The shared Constant.ishomefresh flag is
                                        // then set to 1 before the activity closes.
                                        saveWifiInfo(new MyWifi(ssid, pass));
                                        tv_left1.setVisibility(View.VISIBLE);
                                        tv_left2.setVisibility(View.GONE);
                                        iv_peiwang.setVisibility(View.GONE);
                                        Constant.ishomefresh = 1;
                                        back();
                                    }
                                });

                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        Log.e(TAG, "getToken failed:" + errorCode + errorMsg);
                        showToast(errorCode + errorMsg);
                        //错误处理
                        adapter.setIsshow(true);
                        adapter.setAddDevices(false);
                        tv_left1.setVisibility(View.GONE);
                        tv_left2.setVisibility(View.VISIBLE);
                        tv_left2.setText(R.string.errorpeiwang);
                        iv_peiwang.setVisibility(View.GONE);
                        iv_search.clearAnimation();
                    }
                };
                ThingHomeSdk.getActivatorInstance().getActivatorToken(App.getInstance().getCurrentHome().getHomeId(),
                        iThingActivatorGetToken);
            } else {
                adapter.setIsshow(true);
            }
        });
        adapter = new DeviceAddAdapter();
        // Picking a device ends the scan and records the device, which both the activation and
        // onDestroy's stopActivator depend on.
        adapter.setOnClickLis(bean -> {
            iv_search.clearAnimation();
            iv_search.setVisibility(View.GONE);
            ThingHomeSdk.getBleOperator().stopLeScan();
            scanDeviceBean = bean;
            adapter.setAddDevices(false);
            // Only devices whose config type is "config_type_wifi" open the Wi-Fi sheet. Any other
            // device gets a toast and no pairing.
            if (bean.getConfigType().equalsIgnoreCase("config_type_wifi")) {
                if (sheet != null) {
                    if (sheet.isShowing()) sheet.dismiss();
                }

                // The sheet is shown first and then given the current wifi, so it displays the
                // network that the latest onResume found.
                sheet.show();
                sheet.setWifi(wifi);
                // Hides the list while the sheet is open. The sheet callback shows it again on
                // cancel or on failure.
                adapter.setIsshow(false);

            } else {
                showToast("不是双模设备");
            }
        });

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_list.setLayoutManager(mLayoutManager);
        rv_list.setAdapter(adapter);

        // Without the permissions, checkPermissions opens the request dialog instead. The first
        // search then runs from onPermissionsGrantedResult.
        if (checkPermissions()) search();
    }

    @Override
    protected void onResume() {
        // The remembered network is refreshed before the Wi-Fi-off prompt, on every return to this
        // screen, for example after visiting system settings.
        getcurrentwifi();
        checkwifi();
        super.onResume();
    }

    @OnClick({R.id.iv_left, R.id.tv_right, R.id.btn})
    void onclick(View view) {
        int vid = view.getId();
        // btn opens the system Wi-Fi settings, but only if some activity can handle that intent.
        // tv_right starts a new scan.
        if (vid == R.id.btn) {
            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
            if (intent.resolveActivity(getPackageManager()) != null) { // 确保系统中有WLAN设置界面
                startActivity(intent); // 进入手机的WLAN设置界面
            }
        } else if (vid == R.id.iv_left) {
            back();
        } else if (vid == R.id.tv_right) {
            search();
        }
    }

    /**
     * 搜索设备
     */
    void search() {
        // Sets up a scan with a 60000 timeout that looks for both single-mode and SIG mesh
        // devices.
        LeScanSetting leScanSetting = new LeScanSetting.Builder().setTimeout(60000)
                .addScanType(ScanType.SINGLE)
                .addScanType(ScanType.SIG_MESH)
                .build();

        adapter.setIsshow(true);
        iv_search.setVisibility(View.VISIBLE);
        iv_search.startAnimation(rotateAnimation);

        // If Bluetooth is off, no scan starts and enableble() runs instead.
        if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            ThingHomeSdk.getBleOperator().startLeScan(leScanSetting, new ThingBleScanResponse() {
                @Override
                public void onResult(ScanDeviceBean bean) {
                    Log.e("getBleOperator", "正在搜索设备: " + JSON.toJSONString(bean));
                    // Each result triggers its own product lookup, so entries reach the list
                    // asynchronously and in lookup order.
                    getDeviceInfo(bean);
                }

                @Override
                public void onScanStart() {
                }

                @Override
                public void onScanStop(String s) {
                }

            });
        } else {
            enableble();
        }
    }

    /**
     * Asks the SDK for product info using the device's product id, uuid and MAC.
     */
    public void getDeviceInfo(ScanDeviceBean deviceBean) {
        IThingDataCallback<ConfigProductInfoBean> iThingDataCallback = new IThingDataCallback<ConfigProductInfoBean>() {
            @Override
            public void onSuccess(ConfigProductInfoBean result) {
                // A non-null result adds the product's name and icon to the entry. A null result
                // or an error still lists the device through addScanDevice, just without the name
                // and icon.
                if (result != null) {
                    MyScanDeviceBean myScanDeviceBean = new MyScanDeviceBean();
                    myScanDeviceBean.setScanDeviceBean(deviceBean);
                    myScanDeviceBean.setName(result.getName());
                    myScanDeviceBean.setIcon(result.getIcon());
                    adapter.addItem(myScanDeviceBean);
                } else {
                    addScanDevice(deviceBean);
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                addScanDevice(deviceBean);
            }
        };
        ThingHomeSdk.getActivatorInstance().getActivatorDeviceInfo(deviceBean.getProductId(), deviceBean.getUuid(), deviceBean.getMac(), iThingDataCallback);
    }

    private void addScanDevice(ScanDeviceBean scanDeviceBean) {
        MyScanDeviceBean myScanDeviceBean = new MyScanDeviceBean();
        myScanDeviceBean.setScanDeviceBean(scanDeviceBean);
        adapter.addItem(myScanDeviceBean);
    }

    /**
     * rt_layout is shown only while Wi-Fi is off, and it hides again on the next resume after
     * Wi-Fi is turned on.
     */
    void checkwifi() {
        WifiManager mWiFiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        //开了wifi功能
        if (mWiFiManager.isWifiEnabled()) {
            rt_layout.setVisibility(View.GONE);

        } else {
            rt_layout.setVisibility(View.VISIBLE);
        }
    }

    void getcurrentwifi() {
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        MyWifi myWifi = getCurrentWifiInfo();
        // The SSID is read only when the supplicant reports a finished connection. Quotes around
        // it are stripped, so "\"MyNet\"" becomes "MyNet".
        if (wifiInfo.getSupplicantState() == SupplicantState.COMPLETED) {
            // 手机连接的ssid：
            String mSSID = wifiInfo.getSSID();
            // 某些手机返回的ssid前后会带有"",过滤掉
            String filterSsid = mSSID.startsWith("\"") && mSSID.endsWith("\"") ? mSSID.substring(1, mSSID.length() - 1) : mSSID;
            System.out.println(filterSsid);
            // With nothing remembered, or a remembered entry that has no SSID, a new entry is made
            // with the connected SSID and no password.
            if (myWifi == null || myWifi.getSsid() == null) {
                myWifi = new MyWifi();
                myWifi.setSsid(filterSsid.trim());
            } else {
                // When the connected SSID differs from the remembered one, ignoring case, the SSID
                // is replaced and the password cleared. This way a password saved for another
                // network is never offered. A matching SSID keeps its stored password.
                if (myWifi.getSsid() == null || !myWifi.getSsid().equalsIgnoreCase(filterSsid)) {
                    myWifi.setSsid(filterSsid.trim());
                    myWifi.setPass("");
                }
            }
        } else {
            // While not connected, a remembered network is kept as it is. Otherwise an empty entry
            // is used, so wifi is never left null.
            if (myWifi == null || myWifi.getSsid() == null) {
                myWifi = new MyWifi();
            }
        }
        wifi = myWifi;
        // The sheet may not exist yet, so it is only updated when present. The click handler
        // passes wifi to it again when it opens.
        if (sheet != null) sheet.setWifi(myWifi);
    }

    @Override
    public void onPermissionsGrantedResult(int i, List<String> list) {
        super.onPermissionsGrantedResult(i, list);
        Log.e("onPermissions", "授权成功");
        // Once permissions are granted, the scan that initData skipped is started here.
        enableble();
        search();
    }

    @Override
    public void onPermissionsDeniedResult(int i, List<String> list) {
        super.onPermissionsDeniedResult(i, list);
        Log.e("onPermissions", "授权失败");
        Intent intent = new Intent();
        // Denial opens this app's system settings page, where the user can grant the permissions
        // by hand.
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Filled by checkPermissions and read later by the dialog callback in startRequestPermission,
     * so checkPermissions must run first.
     */
    private String[] permissions;

    private boolean checkPermissions() {
        // From API 31 the Bluetooth scan, advertise and connect permissions are requested along
        // with both location permissions. Older versions request only the two location
        // permissions.
        if (Build.VERSION.SDK_INT >= 31) {
            // 0. Android 12 以上版本，修改位置权限字段
            permissions = new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission
                    .ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
            Log.e("onPermissions", "版本大于等于 Android12");
        } else {
            // 0. 所需的位置权限
            permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
            Log.e("onPermissions", "版本小于 Android12");
        }

        // Returns true only when every listed permission is already held. In that case Bluetooth
        // is enabled right away and initData starts the search.
        if (hasPermissions(permissions)) {
            //包含权限
            Log.e("onPermissions", "已包含权限");
            enableble();
            return true;
        } else {
            //没有权限
            Log.e("onPermissions", "权限没有授予");
            startRequestPermission();
            return false;
        }
    }

    private void startRequestPermission() {
        String message = getString(R.string.tiplocationshuoming);
        String titile = getString(R.string.getpermmission);
        // Confirming the dialog requests the stored permissions, while declining closes the
        // activity.
        permissionDialog = new PermissionDialog(this, titile, message, new PermissionDialog.OnDialogButtonClickListener() {
            @Override
            public void onDialogButtonClick(boolean conform, String content) {
                if (conform) {
                    String goToSet = getString(R.string.tiplocationshuoming);
                    requestPermissions(goToSet, permissions);
                } else {
                    back();
                }
            }
        });
        permissionDialog.show();
    }

    /**
     * Passed as the activation timeout for each pairing attempt.
     */
    public static final long ADD_DEVICES_TIMEOUT = 90000L;
    /**
     * The device last tapped in the list, or null if none has been tapped yet.
     */
    ScanDeviceBean scanDeviceBean;

    @Override
    protected void onDestroy() {
        // Stops any running scan so its results no longer reach this destroyed activity's adapter,
        // and any pairing, whose listener would touch the views that are gone.
        ThingHomeSdk.getBleOperator().stopLeScan();
        // If no device was ever tapped, no activator was started for one, so there is nothing to
        // stop.
        if (scanDeviceBean != null) {
            ThingHomeSdk.getActivator().newMultiModeActivator().stopActivator(scanDeviceBean.getUuid());
        }
        iv_peiwang.clearAnimation();
        super.onDestroy();
    }
}
