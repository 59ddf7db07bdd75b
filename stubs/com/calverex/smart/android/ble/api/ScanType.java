// Stand-in for the cloud SDK (device side): kinds of Bluetooth devices a scan looks for.
package com.calverex.smart.android.ble.api;

public enum ScanType {
    SINGLE, SIG_MESH
}
