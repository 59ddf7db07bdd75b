/*
 * Manages timers for one device through the Thing home SDK timer API and reports the outcomes to
 * an IAppointmentView. bindingView must run first, because it stores the devId that every call
 * here passes to the SDK. Each timer carries an actions JSON of the form {"time": ..., "dps":
 * {...}} plus a loops string with one flag per day. setTimer adds or updates a timer,
 * switchTimerState changes the enabled status of an existing one, deleteTimer removes one and
 * getTimerList loads the "task01" group. Results arrive later in callbacks, which check that the
 * view is still bound before using it.
 */
package com.bralelio.zhineng.ui.activity.appointment.presenter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.bralelio.zhineng.bean.AppointmentBean;
import com.bralelio.zhineng.core.CommandSwimPool;
import com.bralelio.zhineng.utils.ToastUtils;
import com.calverex.smart.android.device.builder.ThingTimerBuilder;
import com.calverex.smart.android.device.enums.TimerDeviceTypeEnum;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.constant.TimerUpdateEnum;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.api.IThingDevice;
import com.calverex.smart.sdk.bean.TimerTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AppointmentPresenter extends BasePresenter<IAppointmentView> {
    public String devId;
    public void bindingView(Context mContext, IAppointmentView view,String devId){
        super.bindingView(mContext,view);
        this.devId = devId;
        // A device handle for devId; the timer calls below go through the global timer instance
        // instead.
        mDevice = ThingHomeSdk.newDeviceInstance(devId);
    }
    public IThingDevice mDevice;

    /**
     * 切换定时任务状态
     * @param remind 0停用  1启用
     */
    public void switchTimerState(AppointmentBean appointmentBean,int remind){
        Map<String ,Object> map = new HashMap<>();
        // Rebuilds the timer's action body from its time and its stored dps values, parsed from
        // the JSON string so they nest as an object rather than a quoted string; the builder
        // reuses its timer id and loops, so updateTimer rewrites that timer with status set to
        // remind.
        map.put("time",appointmentBean.getTime());
        map.put("dps", JSON.parseObject(appointmentBean.getValues()));
        Log.d("jjjjjjj", JSON.toJSONString(map));
        //开始构建一个标准定时器Task,并填写相应参数
         ThingTimerBuilder builder = new ThingTimerBuilder.Builder().timerId(appointmentBean.getTimeId())
                 //要添加定时器的设备或群组ID
                .devId(devId)
                 //设备类型
                .deviceType(TimerDeviceTypeEnum.DEVICE)
                 //定时任务的内容
                .actions(JSON.toJSONString(map))
                 //定时任务支持单次/周期执行
                 .loops(appointmentBean.getLoops())
                 //定时任务的名称
                .aliasName("test")
                 //定时的状态 1启用 0停用
                .status(remind)
                .appPush(true).build();
        //调用更新定时器接口
        ThingHomeSdk.getTimerInstance().updateTimer(builder, new IResultCallback() {
            @Override
            public void onSuccess() {
                //更新定时器成功
                if (getPresenterView() != null){
                    // The view may have been released while the request ran, so it is looked up
                    // again here.
                    getPresenterView().switchTimerStateSuccess();
                }
                Log.d("jjjjjjj", "成功");
            }

            // A failure is shown, and the list is loaded again so the switch shows the timer's
            // real state.
            @Override
            public void onError(String errorCode, String errorMessage) {
                //更新定时器失败
                Log.d("jjjjjjj", errorCode+","+errorMessage);
                ToastUtils.show(errorMessage);
                getTimerList();
            }
        });

    }

    /**
     * 获取定时数据
     */
    public void getTimerList(){
        // Requests timers in the "task01" task, the same name setTimer uses, so timers added there
        // are the ones listed.
        ThingHomeSdk.getTimerInstance().getTimerList("task01",devId, TimerDeviceTypeEnum.DEVICE,
                new IThingDataCallback<TimerTask>() {
            @Override
            public void onSuccess(TimerTask timerTask) {
                if (getPresenterView() != null){
                    getPresenterView().getTimerList(timerTask);
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (getPresenterView() != null){
                    // Failure is reported as a null TimerTask, so the view's getTimerList must
                    // handle null.
                    getPresenterView().getTimerList(null);
                }
            }
        });
    }

    /**
     * 删除定时
     * @param timerId
     */
    public void deleteTimer(String timerId){
        // The SDK takes a list of ids; this wraps the single id, so each call deletes one timer.
        List<String> timerIds = new ArrayList<>();
        timerIds.add(timerId);
        ThingHomeSdk.getTimerInstance().updateTimerStatus(devId,
                TimerDeviceTypeEnum.DEVICE,
                timerIds,
                TimerUpdateEnum.DELETE, new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                Log.e("onError",errorCode+","+errorMessage);
                // On failure only a toast shows; deleteTimerState is called only on success, with
                // true.
                ToastUtils.show(errorMessage);
            }

            @Override
            public void onSuccess() {
                Log.e("onSuccess","111,");
                if (getPresenterView() != null){
                    getPresenterView().deleteTimerState(true);
                }
            }
        });
    }

    /**
     * 设置定时
     */
    public void setTimer(TimerBuild timerBuild){
        //构建一个Map<String,Object>获取构建表达式
        Map<String ,Object> map = new HashMap<>();
        //设备定时任务的时间信息以字符串的形式表达
        map.put("time",timerBuild.getTime());
        //构建清扫模式的map
        Map<String ,Object> cleanModeMap = new LinkedHashMap<>();
        // LinkedHashMap keeps insertion order when the dps map is serialized, and only the
        // clean-mode point is sent, keyed by CommandSwimPool.COMMAND_CLEAN_MODE. With TimerBuild
        // defaults the time is "09:30" and the clean-mode value is 2.
        cleanModeMap.put(CommandSwimPool.COMMAND_CLEAN_MODE,timerBuild.getCleanMode());

        //设备定时任务的DP点下发内容，这里只下发清扫模式DP点108
         map.put("dps",cleanModeMap);
        Log.e("nnnnnnn",JSON.toJSONString(map)+"-----"+devId+"----"+timerBuild.getLoops()+"-----"+timerBuild.getTimeId());
        // The waiting dialog shown here is hidden in every callback below, on success and on
        // failure alike.
        if (getPresenterView() != null){
            getPresenterView().showDialog();
        }
        //开始构建一个标准定时器Task,并填写相应参数
        ThingTimerBuilder.Builder builder =  new ThingTimerBuilder.Builder()
                //要添加定时器的设备或群组ID
                .devId(devId)
                //设备类型
                .deviceType(TimerDeviceTypeEnum.DEVICE)
                //定时任务的内容
                .actions(JSON.toJSONString(map))
                //定时任务支持单次/周期执行 周期表达式，Bit0~Bit6表示是否周日循环，Bit0=1，表示周日要循环执行。同理其它Bit1~Bit6依次表示周一、周二、周三、周四、周五、周六
                .loops(timerBuild.getLoops())
                //任务名
                .taskName("task01")
                //定时任务的名称
                .aliasName("test")
                //添加定时后的状态 1启用 0停用
                .status(1)
                .appPush(true);
        //有定时ID则修改，否则添加
        if (timerBuild.getTimeId() != null){
            // The id string must be a decimal number, since Long.parseLong throws
            // NumberFormatException otherwise.
            builder.timerId(Long.parseLong(timerBuild.getTimeId()));
            //修改定时器
            ThingHomeSdk.getTimerInstance().updateTimer(builder.build(), new IResultCallback() {
                @Override
                public void onSuccess() {
                    //修改定时器成功
                    if (getPresenterView() != null){
                        getPresenterView().hideDialog();
                    }
                    ((Activity)mContext).finish();
                    // mContext must be an Activity because it is cast and finished; a new default
                    // TimerBuild is then posted on EventBus, so subscribers to that type learn
                    // that a timer changed.
                    EventBus.getDefault().post(new TimerBuild());
                }

                @Override
                public void onError(String errorCode, String errorMessage) {
                    //修改定时器失败
                    Log.d("jjjjjjj", errorCode+","+errorMessage);
                    if (getPresenterView() != null){
                        getPresenterView().hideDialog();
                    }
                    // The toast joins the error code and the message with no separator.
                    ToastUtils.show(errorCode + errorMessage);
                }
            });
        }else {
            ThingHomeSdk.getTimerInstance().addTimer(builder.build(), new IResultCallback() {
                @Override
                public void onSuccess() {
                    //添加定时器成功
                    if (getPresenterView() != null){
                        getPresenterView().hideDialog();
                    }
                    ((Activity)mContext).finish();
                    // Same ending as the update path: close the screen, then post a TimerBuild
                    // event.
                    EventBus.getDefault().post(new TimerBuild());
                    Log.d("jjjjjjj", "成功");
                }

                @Override
                public void onError(String errorCode, String errorMessage) {
                    //添加定时器失败
                    Log.d("jjjjjjj", errorCode+","+errorMessage);
                    if (getPresenterView() != null){
                        getPresenterView().hideDialog();
                    }
                    ToastUtils.show(errorCode + errorMessage);
                }
            });
        }

    }
    /**
     * Holds the user's choices for setTimer, with setters that return this so calls can be
     * chained. The defaults are 09:30, no day flags set in loops, clean mode 2 and no timeId, so
     * setTimer adds a new timer. setTimer reads time, loops, cleanMode and timeId, and takes the
     * device from the presenter's devId, not from this devId.
     */
    public static class TimerBuild {
        String devId;
        String timeId;
        String time = "09:30";
        /**
         * Seven characters, one per day; the builder comment in setTimer gives Bit0 as Sunday.
         */
        String loops = "0000000";
        int cleanMode = 2;

        public String getDevId() {
            return devId;
        }

        public TimerBuild setDevId(String devId) {
            this.devId = devId;
            return this;
        }

        public String getTimeId() {
            return timeId;
        }

        public TimerBuild setTimeId(String timeId) {
            this.timeId = timeId;
            return this;
        }

        public String getTime() {
            return time;
        }

        public TimerBuild setTime(String time) {
            this.time = time;
            return this;
        }

        public String getLoops() {
            return loops;
        }

        public TimerBuild setLoops(String loops) {
            this.loops = loops;
            return this;
        }

        public int getCleanMode() {
            return cleanMode;
        }

        public TimerBuild setCleanMode(int cleanMode) {
            this.cleanMode = cleanMode;
            return this;
        }
    }
}
