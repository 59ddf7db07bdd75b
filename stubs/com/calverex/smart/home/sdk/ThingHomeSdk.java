// Stand-in for the cloud SDK: its static entry point.
package com.calverex.smart.home.sdk;

import android.app.Application;

import com.calverex.smart.android.user.api.IThingUser;
import com.calverex.smart.home.sdk.api.IThingHome;
import com.calverex.smart.home.sdk.api.IThingHomeManager;
import com.calverex.smart.home.sdk.api.IThingHomeMember;
import com.calverex.smart.home.sdk.api.IThingMessage;
import com.calverex.smart.home.sdk.api.IThingPush;
import com.calverex.smart.sdk.api.INeedLoginListener;
import com.calverex.smart.sdk.api.IThingDevice;
import com.calverex.smart.sdk.api.IThingOTAService;

public final class ThingHomeSdk {
    private ThingHomeSdk() {
    }

    public static void init(Application application) {
        Cloud.context = application;
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void setOnNeedLoginListener(INeedLoginListener listener) {
        Cloud.needLogin = listener;
    }

    /** Releases the listeners; the session and the data stay. */
    public static void onDestroy() {
        Cloud.needLogin = null;
        Cloud.homeListeners.clear();
    }

    public static IThingUser getUserInstance() {
        return new ThingUser();
    }

    public static IThingHomeManager getHomeManagerInstance() {
        return new ThingHomeManager();
    }

    public static IThingHome newHomeInstance(long homeId) {
        return new ThingHome(homeId);
    }

    public static IThingHomeMember getMemberInstance() {
        return new ThingHomeMember();
    }

    public static IThingMessage getMessageInstance() {
        return new ThingMessage();
    }

    public static IThingPush getPushInstance() {
        return new ThingPush();
    }

    // device side
    public static ThingBle getBleOperator() {
        return new ThingBle();
    }

    public static ThingBle getBleManager() {
        return new ThingBle();
    }

    public static ThingActivator getActivatorInstance() {
        return new ThingActivator();
    }

    public static ThingActivator getActivator() {
        return new ThingActivator();
    }

    public static IThingDevice newDeviceInstance(String devId) {
        return new ThingDevice(devId);
    }

    public static IThingOTAService newOTAServiceInstance(String devId) {
        return new ThingOTAService(devId);
    }

    public static ThingTimer getTimerInstance() {
        return new ThingTimer();
    }
}
