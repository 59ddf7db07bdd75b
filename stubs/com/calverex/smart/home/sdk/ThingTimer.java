// Stand-in for the cloud SDK (device side): the cloud's timers (cleaning schedules) of robots.
package com.calverex.smart.home.sdk;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.device.builder.ThingTimerBuilder;
import com.calverex.smart.android.device.enums.TimerDeviceTypeEnum;
import com.calverex.smart.home.sdk.constant.TimerUpdateEnum;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.bean.Timer;
import com.calverex.smart.sdk.bean.TimerTask;

import java.util.ArrayList;
import java.util.List;

public final class ThingTimer {
    private static final List<Entry> timers = new ArrayList<>();

    private static final class Entry {
        String devId;
        String taskName;
        final Timer timer = new Timer();
    }

    ThingTimer() {
    }

    public void addTimer(ThingTimerBuilder builder, IResultCallback callback) {
        if (Robot.find(builder.getDevId()) == null) {
            Cloud.post(() -> callback.onError("DEVICE_NOT_FOUND", "no such device"));
            return;
        }
        Entry e = new Entry();
        e.devId = builder.getDevId();
        e.timer.setTimerId(String.valueOf(Cloud.newId()));
        set(e, builder);
        timers.add(e);
        Cloud.post(callback::onSuccess);
    }

    /** Finds the timer by its id; without a task name it stays in its task. */
    public void updateTimer(ThingTimerBuilder builder, IResultCallback callback) {
        for (Entry e : timers) {
            if (e.devId.equals(builder.getDevId()) && e.timer.getTimerId().equals(String.valueOf(builder.getTimerId()))) {
                set(e, builder);
                Cloud.post(callback::onSuccess);
                return;
            }
        }
        Cloud.post(() -> callback.onError("TIMER_NOT_FOUND", "no such timer"));
    }

    private static void set(Entry e, ThingTimerBuilder b) {
        JSONObject actions = JSON.parseObject(b.getActions());
        e.timer.setTime(actions.getString("time"));
        e.timer.setValue(JSON.toJSONString(actions.get("dps")));
        e.timer.setLoops(b.getLoops());
        e.timer.setStatus(b.getStatus());
        if (b.getTaskName() != null) e.taskName = b.getTaskName();
    }

    public void getTimerList(String taskName, String devId, TimerDeviceTypeEnum type, IThingDataCallback<TimerTask> callback) {
        List<Timer> list = new ArrayList<>();
        for (Entry e : timers) {
            if (e.devId.equals(devId) && taskName.equals(e.taskName)) list.add(Cloud.copy(e.timer));
        }
        TimerTask task = new TimerTask(list);
        Cloud.post(() -> callback.onSuccess(task));
    }

    /** Deletes those timers of the device (the one update the stand-in knows). */
    public void updateTimerStatus(String devId, TimerDeviceTypeEnum type, List<String> timerIds, TimerUpdateEnum update,
                                  IResultCallback callback) {
        timers.removeIf(e -> e.devId.equals(devId) && timerIds.contains(e.timer.getTimerId()));
        Cloud.post(callback::onSuccess);
    }
}
