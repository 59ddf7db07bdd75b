// Stand-in for the cloud SDK (device side): the states of a firmware upgrade.
package com.calverex.sdk.device.enums;

public enum DevUpgradeStatusEnum {
    LOCALPREPARE, WAITEXE, DOWNLOADED, UPGRADING, SUCCESS, FAILURE, TIMEOUT
}
