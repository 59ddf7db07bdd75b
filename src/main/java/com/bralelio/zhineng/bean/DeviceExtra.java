package com.bralelio.zhineng.bean;

/**
 * Local state of a device of the home: whether it is reachable over Bluetooth.
 */
public class DeviceExtra {
    private String devId;
    private Boolean isOnline;
    private boolean isbleonline;

    public DeviceExtra(String devId, Boolean isOnline, boolean isbleonline) {
        this.devId = devId;
        this.isOnline = isOnline;
        this.isbleonline = isbleonline;
    }

    public String getDevId() {
        return devId;
    }

    public boolean isIsbleonline() {
        return isbleonline;
    }

    public void setIsbleonline(boolean isbleonline) {
        this.isbleonline = isbleonline;
    }
}
