// Stand-in for the cloud SDK (device side): what a robot reports.
package com.calverex.smart.sdk.api;

public interface IDevListener {
    /** dpStr is the JSON object of the reported data points. */
    void onDpUpdate(String devId, String dpStr);

    void onRemoved(String devId);

    void onStatusChanged(String devId, boolean online);

    void onNetworkStatusChanged(String devId, boolean status);

    void onDevInfoUpdate(String devId);
}
