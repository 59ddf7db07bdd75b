// Stand-in for the cloud SDK (device side): one step of a firmware upgrade.
package com.calverex.smart.device.bean;

import com.calverex.sdk.device.enums.DevUpgradeStatusEnum;

public class ThingDevUpgradeStatusBean {
    private final DevUpgradeStatusEnum status;
    private final int progress;
    private final String errorMsg;

    public ThingDevUpgradeStatusBean(DevUpgradeStatusEnum status, int progress, String errorMsg) {
        this.status = status;
        this.progress = progress;
        this.errorMsg = errorMsg;
    }

    public DevUpgradeStatusEnum getStatus() {
        return status;
    }

    /** 0..100 */
    public int getProgress() {
        return progress;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
