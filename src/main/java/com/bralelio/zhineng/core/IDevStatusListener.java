package com.bralelio.zhineng.core;

/**
 * Every callback is an empty default, so an implementer overrides only the events it needs.
 */
public interface IDevStatusListener {

    /**
     * 监听dp点改变
     * @param devId 设备id
     * @param dpStr 返回更改的dp点的json数据
     */
    default void onDpUpdate(String devId, String dpStr) {

    }

    /**
     * 监听设备状态改变
     * @param devId 设备id
     * @param online 状态
     */
    default void onStatusChanged(String devId, boolean online) {

    }

    /**
     * 监听设备网络状态改变
     * @param devId 设备id
     * @param online 状态
     */
    default void onNetworkStatusChanged(String devId, boolean online) {

    }

    /**
     * 设备被移除
     * @param devId 设备id
     */
    default void onRemoved(String devId) {

    }

    /**
     * 设备的信息更新
     * @param devId 设备id
     */
    default void onDevInfoUpdate(String devId) {

    }
}
