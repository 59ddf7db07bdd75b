/*
 * Callbacks that AppointmentPresenter sends back; each one defaults to a no-op, so a view
 * overrides only those it needs.
 */
package com.bralelio.zhineng.ui.activity.appointment.presenter;

import com.calverex.smart.sdk.bean.TimerTask;

public interface IAppointmentView extends IBaseView {
    /**
     * 添加定时
     */
    default void addTimer(){}
    /**
     * 更新定时
     */
    default void updateTimer(){}

    /**
     * 切换定时状态
     */
    default void switchTimerStateSuccess(){}

    /**
     * 获取定时列表
     */
    default void getTimerList(TimerTask timerTask){};
    /**
     * 删除定时状态
     */
    default void deleteTimerState(boolean status){}
}
