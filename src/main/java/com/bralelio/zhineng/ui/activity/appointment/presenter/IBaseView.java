/*
 * Common view hooks with no-op defaults; AppointmentPresenter calls showDialog and hideDialog
 * around setTimer.
 */
package com.bralelio.zhineng.ui.activity.appointment.presenter;

public interface IBaseView {

    /**
     * 开启刷新状态
     */
    default void startRefresh(){};

    /**
     * 完成刷新状态
     */
    default void finishRefresh(){};

    /**
     * 显示等待框
     */
    default void showDialog(){};

    /**
     * 隐藏等待框
     */
    default void hideDialog(){};

}
