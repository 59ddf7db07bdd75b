package com.bralelio.zhineng.bean;

/**
 * DP 107 report: the manual run state.
 */
public class RunStatusBean {
    private int mode;

    public RunStatusBean(Integer mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }
}
