/*
 * Plain data holder for one Bluetooth robot with twelve fields, each read and written through a
 * get/set pair named after the field. Boolean getters use get rather than is. No field is checked
 * or derived; values are stored exactly as passed. A new instance starts with null strings, false
 * flags and zero numbers until its setters are called.
 */
package com.bralelio.zhineng.bean;

/**
 * A robot known over Bluetooth (the older local device model). App keeps the current one as JSON,
 * so every field has a getter and a setter.
 */
public class Device {
    private String name;
    private String ble_name;
    private String ble_address;
    /**
     * A primitive, so an instance filled from data that lacks this value keeps false rather than
     * null.
     */
    private boolean is_connect;
    private int connect_mode;
    private int device_type;
    private int hand;
    private boolean is_fupiao;
    private int mode;
    /**
     * Takes any int; nothing here limits it to a percentage range.
     */
    private int power;
    private int run_status;
    private int status;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBle_name() {
        return ble_name;
    }

    public void setBle_name(String ble_name) {
        this.ble_name = ble_name;
    }

    public String getBle_address() {
        return ble_address;
    }

    public void setBle_address(String ble_address) {
        this.ble_address = ble_address;
    }

    public boolean getIs_connect() {
        return is_connect;
    }

    public void setIs_connect(boolean is_connect) {
        this.is_connect = is_connect;
    }

    public int getConnect_mode() {
        return connect_mode;
    }

    public void setConnect_mode(int connect_mode) {
        this.connect_mode = connect_mode;
    }

    public int getDevice_type() {
        return device_type;
    }

    public void setDevice_type(int device_type) {
        this.device_type = device_type;
    }

    public int getHand() {
        return hand;
    }

    public void setHand(int hand) {
        this.hand = hand;
    }

    /**
     * Named getIs_fupiao rather than isIs_fupiao, matching getIs_connect; every accessor name
     * mirrors its field name, underscores included.
     */
    public boolean getIs_fupiao() {
        return is_fupiao;
    }

    public void setIs_fupiao(boolean is_fupiao) {
        this.is_fupiao = is_fupiao;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public int getRun_status() {
        return run_status;
    }

    public void setRun_status(int run_status) {
        this.run_status = run_status;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
