// Stand-in for the cloud SDK (device side): the timers of one task of a robot.
package com.calverex.smart.sdk.bean;

import java.util.List;

public class TimerTask {
    private final List<Timer> timerList;

    public TimerTask(List<Timer> timerList) {
        this.timerList = timerList;
    }

    public List<Timer> getTimerList() {
        return timerList;
    }
}
