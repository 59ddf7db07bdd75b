package com.bralelio.zhineng.bean;

/**
 * DP 119 report: the alert state (1 low battery, 2 in water).
 */
public class MessageBean {
    private int state;

    public MessageBean(Integer state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
