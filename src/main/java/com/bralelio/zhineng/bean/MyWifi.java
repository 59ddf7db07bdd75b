package com.bralelio.zhineng.bean;

/**
 * Wi-Fi name and password used for pairing. BaseActivity stores it as JSON.
 */
public class MyWifi {
    private String ssid;
    private String pass;

    public MyWifi() {
    }

    public MyWifi(String ssid, String pass) {
        this.ssid = ssid;
        this.pass = pass;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }
}
