// Stand-in for the cloud SDK (device side): the outcome of pairing a robot (Bluetooth, then Wi-Fi).
package com.calverex.smart.sdk.api;

import com.calverex.smart.sdk.bean.DeviceBean;

public interface IMultiModeActivatorListener {
    void onSuccess(DeviceBean deviceBean);

    void onFailure(int code, String error, Object handle);
}
