// Stand-in for the cloud SDK (device side): one paired robot, commanded through the cloud.
package com.calverex.smart.sdk.api;

public interface IThingDevice {
    void publishDps(String dps, IResultCallback callback);

    void registerDevListener(IDevListener listener);

    void unRegisterDevListener();

    void onDestroy();

    void requestWifiSignal(WifiSignalListener listener);

    void renameDevice(String name, IResultCallback callback);

    void removeDevice(IResultCallback callback);
}
