// Stand-in for the cloud SDK (device side): the course of a Bluetooth scan.
package com.calverex.smart.android.ble.api;

public interface ThingBleScanResponse {
    void onResult(ScanDeviceBean bean);

    void onScanStart();

    void onScanStop(String reason);
}
