// Stand-in for the cloud SDK (device side): what a timer belongs to.
package com.calverex.smart.android.device.enums;

public enum TimerDeviceTypeEnum {
    DEVICE
}
