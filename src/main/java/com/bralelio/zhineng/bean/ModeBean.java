package com.bralelio.zhineng.bean;

/**
 * DP 3 report: the work mode, "smart" or "hand".
 */
public class ModeBean {
    private String mode;

    public ModeBean(String mode) {
        this.mode = mode;
    }

    public String getMode() {
        return mode;
    }
}
