// Stand-in for the cloud SDK (device side): a timer to add or update.
package com.calverex.smart.android.device.builder;

import com.calverex.smart.android.device.enums.TimerDeviceTypeEnum;

public class ThingTimerBuilder {
    private Long timerId;
    private String devId;
    private String actions;
    private String loops;
    private String taskName;
    private int status;

    /** Null for a new timer. */
    public Long getTimerId() {
        return timerId;
    }

    public String getDevId() {
        return devId;
    }

    /** JSON {"time":"HH:mm","dps":{...}} */
    public String getActions() {
        return actions;
    }

    public String getLoops() {
        return loops;
    }

    public String getTaskName() {
        return taskName;
    }

    public int getStatus() {
        return status;
    }

    public static class Builder {
        private final ThingTimerBuilder b = new ThingTimerBuilder();

        public Builder timerId(long timerId) {
            b.timerId = timerId;
            return this;
        }

        public Builder devId(String devId) {
            b.devId = devId;
            return this;
        }

        /** Timers here belong to devices only. */
        public Builder deviceType(TimerDeviceTypeEnum type) {
            return this;
        }

        public Builder actions(String actions) {
            b.actions = actions;
            return this;
        }

        public Builder loops(String loops) {
            b.loops = loops;
            return this;
        }

        public Builder taskName(String taskName) {
            b.taskName = taskName;
            return this;
        }

        /** The stand-in shows timers by task and time only; the alias is not kept. */
        public Builder aliasName(String aliasName) {
            return this;
        }

        public Builder status(int status) {
            b.status = status;
            return this;
        }

        /** The stand-in sends no push for timers. */
        public Builder appPush(boolean appPush) {
            return this;
        }

        public ThingTimerBuilder build() {
            return b;
        }
    }
}
