// Stand-in for the cloud SDK (device side): a robot found by a Bluetooth scan.
package com.calverex.smart.android.ble.api;

public class ScanDeviceBean {
    private final String productId;
    private final String uuid;
    private final String mac;
    private final String address;
    private final int deviceType;
    private final String configType;

    public ScanDeviceBean(String productId, String uuid, String mac, String address, int deviceType, String configType) {
        this.productId = productId;
        this.uuid = uuid;
        this.mac = mac;
        this.address = address;
        this.deviceType = deviceType;
        this.configType = configType;
    }

    public String getProductId() {
        return productId;
    }

    public String getUuid() {
        return uuid;
    }

    public String getMac() {
        return mac;
    }

    public String getAddress() {
        return address;
    }

    public int getDeviceType() {
        return deviceType;
    }

    /** "config_type_wifi" for a robot paired over Bluetooth and then Wi-Fi. */
    public String getConfigType() {
        return configType;
    }
}
