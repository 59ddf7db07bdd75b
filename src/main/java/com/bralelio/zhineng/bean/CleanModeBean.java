package com.bralelio.zhineng.bean;

/**
 * DP 108 report: the auto clean mode.
 */
public class CleanModeBean {
    private int mode;

    public CleanModeBean(Integer mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }
}
