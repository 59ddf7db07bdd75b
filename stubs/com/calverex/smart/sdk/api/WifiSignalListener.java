// Stand-in for the cloud SDK (device side): the answer to a robot's Wi-Fi signal request.
package com.calverex.smart.sdk.api;

public interface WifiSignalListener {
    /** signalDbm is the signal in dBm as text, e.g. "-65". */
    void onSignalValueFind(String signalDbm);

    void onError(String code, String error);
}
