package com.bralelio.zhineng.bean;

import com.alibaba.fastjson.JSON;
import com.bralelio.zhineng.core.CommandSwimPool;

import java.io.Serializable;

/**
 * A cleaning schedule (a cloud timer) handed to the edit screen and to the on/off switch.
 */
public class AppointmentBean implements Serializable {
    private long timeId;
    private String time;
    private String loops;
    private String devId;
    private int isOpen;
    /**
     * The timer's dps JSON, e.g. {"108":2}.
     */
    private String value;

    public long getTimeId() {
        return timeId;
    }

    public void setTimeId(long timeId) {
        this.timeId = timeId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getLoops() {
        return loops;
    }

    public void setLoops(String loops) {
        this.loops = loops;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public String getValues() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * The clean mode the timer runs: key "108" of its dps, 0 when there is none.
     */
    public int getCleanModel() {
        return value == null ? 0 : JSON.parseObject(value).getIntValue(CommandSwimPool.COMMAND_CLEAN_MODE);
    }
}
