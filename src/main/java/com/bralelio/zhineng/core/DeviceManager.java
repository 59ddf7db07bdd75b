/*
 * Singleton linking the app to the device SDK. registerThingDevice stores the current devId and
 * its control instance, which sendDps uses to publish data points as JSON. registerDevListListener
 * creates one listening instance per device and routes their callbacks through miDevListener. That
 * listener feeds current-device dp updates to DeviceDpUpdate and forwards every callback to the
 * home listener. The dps cache lives in the DeviceBean given to setDeviceBean, so that call must
 * precede any dp read or update.
 */
package com.bralelio.zhineng.core;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.bralelio.zhineng.App;
import com.bralelio.zhineng.utils.Log;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IDevListener;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDevice;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DeviceManager {

    private static DeviceManager deviceManager;

    private DeviceBean deviceBean;

    /**
     * Replaced on each registerDevListListener call with a non-empty list; null means callbacks
     * are not forwarded.
     */
    private IDevListener homeIDevListener;

    private String devId;

    public IThingDevice iThingDevice;

    /**
     * Reused scratch map. initParamMap clears it, so a map obtained from getParamMap changes on
     * the next sendDps(key, value).
     */
    private Map<String, Object> paramMap;

    private Activity activity;

    /**
     * Listening instances keyed by devId, separate from the single control instance in
     * iThingDevice.
     */
    private final HashMap<String, IThingDevice> iThingDeviceHashMap = new HashMap<>();

    private final HashMap<String, ArrayList<IDevStatusListener>> iDevStatusMap = new HashMap<>();

    private IDevListener miDevListener = new IDevListener() {
        @Override
        public void onDpUpdate(String devId, String dpStr) {
            Log.e("DeviceManager", dpStr + "");
            // Only updates for the current device reach DeviceDpUpdate; every device's update
            // still goes to the home listener.
            if (devId.equals(DeviceManager.this.devId)) {
                DeviceDpUpdate.updateSwimmingPoolDp(JSON.parseObject(dpStr, Map.class));
            }

            if (homeIDevListener != null) {
                homeIDevListener.onDpUpdate(devId, dpStr);
            }
        }

        @Override
        public void onRemoved(String devId) {

            // Removing the current device clears the app's current bean and finishes the activity
            // set through setActivity.
            if (devId != null && devId.equals(DeviceManager.this.devId)) {
                App.getInstance().setCurrentDeviceBeanNull();
                if (activity != null) {
                    activity.finish();
                }
            }
            if (homeIDevListener != null) {
                homeIDevListener.onRemoved(devId);
            }
        }

        @Override
        public void onStatusChanged(String devId, boolean online) {
            if (homeIDevListener != null) {
                homeIDevListener.onStatusChanged(devId, online);
            }
        }

        @Override
        public void onNetworkStatusChanged(String devId, boolean status) {
            // Network changes are forwarded through onStatusChanged, so the home listener receives
            // them on the same callback as online changes.
            if (homeIDevListener != null) {
                homeIDevListener.onStatusChanged(devId, status);
            }
        }

        @Override
        public void onDevInfoUpdate(String devId) {
            if (homeIDevListener != null) {
                homeIDevListener.onDevInfoUpdate(devId);
            }
        }
    };

    public static DeviceManager getInstance() {
        // Locking on the class means concurrent first calls create only one instance.
        synchronized (DeviceManager.class) {
            if (deviceManager == null) {
                deviceManager = new DeviceManager();
            }
        }
        return deviceManager;
    }


    public void registerThingDevice(String devId) {
        this.devId = devId;
        // The instance registered before is released before it is replaced.
        if (iThingDevice != null) {
            iThingDevice.onDestroy();
        }
        iThingDevice = ThingHomeSdk.newDeviceInstance(devId);
    }

    public void sendDps(Map<String, Object> dps, IResultCallback iResultCallback) {
        String dpsStr = JSON.toJSONString(dps);
        Log.e("DeviceManager", "sendDps " + dpsStr);
        // Lazily creates the control instance from the last stored devId.
        if (iThingDevice == null) {
            registerThingDevice(devId);
        }
        // The wrapper forwards either outcome to the caller's callback, when one was given, and
        // then logs it.
        iThingDevice.publishDps(dpsStr, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if (iResultCallback != null) {
                    iResultCallback.onError(code, error);
                }
                Log.e("DeviceManager", "sendDps " + dpsStr + code + error);
            }

            @Override
            public void onSuccess() {
                if (iResultCallback != null) {
                    iResultCallback.onSuccess();
                }
                Log.e("DeviceManager", "sendDps " + dpsStr + "发送成功！");
            }
        });
    }

    public void sendDps(Map<String, Object> dps) {
        sendDps(dps, null);
    }

    public void sendDps(String dpsKey, Object value) {
        sendDps(dpsKey, value, null);
    }

    public void sendDps(String dpsKey, Object value, IResultCallback iResultCallback) {
        // Goes through the shared paramMap. For example, sendDps("108", 2) clears it, puts 2 under
        // "108", and publishes {"108":2}.
        sendDps(initParamMap().addParamMap(dpsKey, value).getParamMap(), iResultCallback);
    }

    public DeviceManager initParamMap() {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        paramMap.clear();
        return this;
    }

    public DeviceManager addParamMap(String key, Object value) {
        paramMap.put(key, value);
        return this;
    }

    public Map<String, Object> getParamMap() {
        return paramMap;
    }

    // pid要在setDeviceBean后获取
    public String getCurrentPid() {
        return getDeviceBean().getProductId();
    }

    public void setDeviceBean(DeviceBean deviceBean) {
        this.deviceBean = deviceBean;
    }

    public DeviceBean getDeviceBean() {
        return deviceBean;
    }

    public Map<String, Object> getDps() {
        return deviceBean.getDps();
    }

    public Object getDpValue(String dpsKey) {
        return getDps().get(dpsKey);
    }

    public void setDpValue(String dpsKey, Object value) {
        getDps().put(dpsKey, value);
    }

    /**
     * Null-safe check, unlike getDps and getDpValue, which throw when no bean is set.
     */
    public boolean isContainDp(String dpsKey) {
        return deviceBean != null && deviceBean.getDps() != null && deviceBean.getDps().containsKey(dpsKey);
    }

    /**
     * 设备监听
     */
    public void registerDevListListener(List<DeviceBean> deviceList, IDevListener iDevListener) {
        // Tears down all earlier listening instances first. A null or empty list therefore leaves
        // nothing registered while the old home listener stays.
        onDestroyThingDevice();
        if (deviceList == null || deviceList.size() == 0) {
            return;
        }
        this.homeIDevListener = iDevListener;
        for (DeviceBean device : deviceList) {
            // A devId repeated in the list gets only one instance.
            if (iThingDeviceHashMap.get(device.getDevId()) == null) {
                IThingDevice devIdDevice = ThingHomeSdk.newDeviceInstance(device.getDevId());
                devIdDevice.registerDevListener(miDevListener);
                iThingDeviceHashMap.put(device.getDevId(), devIdDevice);
            }
        }
    }

    public void onDestroyThingDevice() {
        if (iThingDeviceHashMap.size() > 0) {
            Set<Map.Entry<String, IThingDevice>> entrySet = iThingDeviceHashMap.entrySet();
            for (Map.Entry<String, IThingDevice> entry : entrySet) {
                entry.getValue().unRegisterDevListener();
                entry.getValue().onDestroy();
            }
            iThingDeviceHashMap.clear();
        }
    }

    /**
     * Clears the status map, then unregisters and destroys every listening instance; the control
     * instance is left as is.
     */
    public void onDestroy() {
        iDevStatusMap.clear();
        onDestroyThingDevice();
    }


    public void setActivity(Activity activity) {
        this.activity = activity;
    }

}
