/*
 * Pairs an SDK scan result with display data for a list row. All three fields start null and are
 * set separately, so readers must handle a result without a name or an icon.
 */
package com.bralelio.zhineng.bean;

import com.calverex.smart.android.ble.api.ScanDeviceBean;

/**
 * A scanned device with the name and icon the cloud gives for it.
 */
public class MyScanDeviceBean {
    private ScanDeviceBean scanDeviceBean;
    private String name;
    private String icon;

    public ScanDeviceBean getScanDeviceBean() {
        return scanDeviceBean;
    }

    public void setScanDeviceBean(ScanDeviceBean scanDeviceBean) {
        this.scanDeviceBean = scanDeviceBean;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
