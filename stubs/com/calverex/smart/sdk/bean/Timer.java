// Stand-in for the cloud SDK (device side): one cleaning schedule of a robot, kept by the cloud.
package com.calverex.smart.sdk.bean;

public class Timer {
    private String timerId;
    private String time;
    private String loops;
    private int status;
    private String value;

    public String getTimerId() {
        return timerId;
    }

    public void setTimerId(String timerId) {
        this.timerId = timerId;
    }

    /** "HH:mm" */
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /** Seven flags, Sunday first. */
    public String getLoops() {
        return loops;
    }

    public void setLoops(String loops) {
        this.loops = loops;
    }

    /** 1 on, 0 off. */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /** The JSON of the data points the timer sends, e.g. {"108":2}. */
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
