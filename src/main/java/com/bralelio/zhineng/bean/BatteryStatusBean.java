/*
 * Holds one battery reading; the Integer argument is unboxed, so null throws NullPointerException.
 */
package com.bralelio.zhineng.bean;

/**
 * DP 110 report: the battery percentage.
 */
public class BatteryStatusBean {
    private int power;

    public BatteryStatusBean(Integer power) {
        this.power = power;
    }

    public int getPower() {
        return power;
    }
}
