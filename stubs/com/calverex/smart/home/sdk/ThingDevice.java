// Stand-in for the cloud SDK (device side): one robot as the app commands it through the cloud.
package com.calverex.smart.home.sdk;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.calverex.smart.sdk.api.IDevListener;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDevice;
import com.calverex.smart.sdk.api.WifiSignalListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ThingDevice implements IThingDevice {
    private final String devId;
    private IDevListener listener;

    ThingDevice(String devId) {
        this.devId = devId;
    }

    /** The robot if it is paired and online, else null. */
    private Robot online() {
        Robot r = Robot.find(devId);
        return r != null && r.bean.getIsOnline() ? r : null;
    }

    @Override
    public void publishDps(String dps, IResultCallback callback) {
        Robot r = online();
        if (r == null) {
            Cloud.post(() -> callback.onError("DEVICE_OFFLINE", "device offline"));
            return;
        }
        Map<String, Object> cmd;
        try {
            cmd = JSON.parseObject(dps);
        } catch (JSONException e) {   // text that is not JSON: the cloud answers, the robot gets nothing
            Cloud.post(() -> callback.onError("INVALID_DPS", e.getMessage()));
            return;
        }
        Map<String, Object> back = r.apply(cmd);
        Cloud.post(callback::onSuccess);
        r.report(back);
    }

    @Override
    public void registerDevListener(IDevListener listener) {
        unRegisterDevListener();
        this.listener = listener;
        Robot r = Robot.find(devId);
        if (r != null) r.listeners.add(listener);
    }

    @Override
    public void unRegisterDevListener() {
        Robot r = Robot.find(devId);
        if (r != null) r.listeners.remove(listener);
        listener = null;
    }

    @Override
    public void onDestroy() {
        unRegisterDevListener();
    }

    @Override
    public void requestWifiSignal(WifiSignalListener listener) {
        Robot r = online();
        if (r == null) {
            Cloud.post(() -> listener.onError("DEVICE_OFFLINE", "device offline"));
        } else {
            Cloud.post(() -> listener.onSignalValueFind(r.conf.getString("signal")));
        }
    }

    @Override
    public void renameDevice(String name, IResultCallback callback) {
        Robot r = Robot.find(devId);
        if (r == null) {
            Cloud.post(() -> callback.onError("DEVICE_NOT_FOUND", "no such device"));
            return;
        }
        r.bean.setName(name);
        Cloud.post(callback::onSuccess);
        r.tell(l -> l.onDevInfoUpdate(devId));
    }

    /** Takes the robot out of its home; it can be scanned and paired again. */
    @Override
    public void removeDevice(IResultCallback callback) {
        Robot r = Robot.find(devId);
        if (r == null) {
            Cloud.post(() -> callback.onError("DEVICE_NOT_FOUND", "no such device"));
            return;
        }
        Cloud.home(r.homeId).getDeviceList().remove(r.bean);
        List<IDevListener> told = new ArrayList<>(r.listeners);
        r.listeners.clear();
        Cloud.post(callback::onSuccess);
        Cloud.post(() -> told.forEach(l -> l.onRemoved(devId)));
    }
}
