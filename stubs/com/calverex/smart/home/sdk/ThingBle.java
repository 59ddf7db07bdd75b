// Stand-in for the cloud SDK (device side): the phone's Bluetooth, which finds the unpaired robots
// of robots.json and links to paired ones while they are online.
package com.calverex.smart.home.sdk;

import com.calverex.smart.android.ble.api.LeScanSetting;
import com.calverex.smart.android.ble.api.ScanDeviceBean;
import com.calverex.smart.android.ble.api.ScanType;
import com.calverex.smart.android.ble.api.ThingBleScanResponse;
import com.calverex.smart.android.ble.builder.BleConnectBuilder;

import java.util.List;

public final class ThingBle {
    private static ThingBleScanResponse scan;   // the scan running, or null

    ThingBle() {
    }

    /** Reports each unpaired robot once (they are single-mode Bluetooth devices). */
    public void startLeScan(LeScanSetting setting, ThingBleScanResponse response) {
        stopLeScan();
        scan = response;
        Cloud.post(() -> {
            if (scan == response) response.onScanStart();
        });
        for (Robot r : Robot.near) {
            if (r.paired() || !setting.getScanTypes().contains(ScanType.SINGLE)) continue;
            ScanDeviceBean b = new ScanDeviceBean(r.conf.getString("productId"), r.conf.getString("uuid"),
                    r.conf.getString("mac"), r.conf.getString("address"), r.conf.getIntValue("deviceType"),
                    r.conf.getString("configType"));
            Cloud.post(() -> {
                if (scan == response) response.onResult(b);
            });
        }
        Cloud.postDelayed(() -> {
            if (scan != response) return;
            scan = null;
            response.onScanStop("timeout");
        }, setting.getTimeout());
    }

    public void stopLeScan() {
        ThingBleScanResponse response = scan;
        scan = null;
        if (response != null) Cloud.post(() -> response.onScanStop("stopped"));
    }

    public boolean isBleLocalOnline(String devId) {
        Robot r = Robot.find(devId);
        return r != null && r.bleLinked;
    }

    public void connectBleDevice(List<BleConnectBuilder> list) {
        link(list, true);
    }

    public void disconnectBleDevice(List<BleConnectBuilder> list) {
        link(list, false);
    }

    private static void link(List<BleConnectBuilder> list, boolean linked) {
        for (BleConnectBuilder b : list) {
            Robot r = Robot.find(b.getDevId());
            if (r != null) r.bleLinked = linked && r.bean.getIsOnline();
        }
    }
}
