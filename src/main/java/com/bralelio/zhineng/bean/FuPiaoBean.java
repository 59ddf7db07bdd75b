package com.bralelio.zhineng.bean;

/**
 * DP 109 report: the float switch.
 */
public class FuPiaoBean {
    private boolean open;

    public FuPiaoBean(Boolean open) {
        this.open = open;
    }

    public boolean isOpen() {
        return open;
    }
}
