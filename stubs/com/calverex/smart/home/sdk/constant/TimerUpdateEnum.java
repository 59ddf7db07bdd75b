// Stand-in for the cloud SDK (device side): what to do to a robot's timers.
package com.calverex.smart.home.sdk.constant;

public enum TimerUpdateEnum {
    DELETE
}
