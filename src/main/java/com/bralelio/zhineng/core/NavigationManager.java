/*
 * Starts an activity, optionally nesting a Bundle under the MODEL_DATA extra; the other constants
 * are shared string keys.
 */
package com.bralelio.zhineng.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class NavigationManager {

    public static final String PID = "pid";

    public static final String DEV_ID = "devId";

    public static final String MODEL_DATA = "ModelData";
    public static final String MAP_ID = "MapID";
    public static final String MAP_DATA = "MapData";
    public static final String TYPE = "type";
    public static final String UUID = "uuid";


    public static void startActivity(Context mContext, Class<?> target, Bundle bundle) {
        Intent intent = new Intent(mContext, target);
        // Receivers must read the bundle with getBundleExtra(MODEL_DATA), not from the intent's
        // top-level extras. A null bundle sends the intent with no extras.
        if (bundle != null) {
            intent.putExtra(MODEL_DATA, bundle);
        }
        mContext.startActivity(intent);
    }

}
