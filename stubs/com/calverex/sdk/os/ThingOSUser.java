// Stand-in for the cloud SDK: the second entry point to the same account side (the e-mail calls).
package com.calverex.sdk.os;

import com.calverex.smart.android.user.api.IThingUser;
import com.calverex.smart.home.sdk.ThingHomeSdk;

public final class ThingOSUser {
    private ThingOSUser() {
    }

    public static IThingUser getUserInstance() {
        return ThingHomeSdk.getUserInstance();
    }
}
