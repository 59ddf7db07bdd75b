package com.bralelio.zhineng.bean;

/**
 * DP 117 report: the elapsed time of the running auto mode, in milliseconds.
 */
public class AutoModeWorkTimeBean {
    private String workTime;

    public AutoModeWorkTimeBean(String workTime) {
        this.workTime = workTime;
    }

    public String getWorkTime() {
        return workTime;
    }
}
