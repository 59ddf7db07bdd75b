// Stand-in for the cloud SDK: the push switch, kept in Cloud.
package com.calverex.smart.home.sdk;

import com.calverex.smart.home.sdk.api.IThingPush;
import com.calverex.smart.sdk.api.IThingDataCallback;

final class ThingPush implements IThingPush {

    @Override
    public void setPushStatus(boolean open, IThingDataCallback<Boolean> callback) {
        Cloud.push = open;
        Cloud.post(() -> callback.onSuccess(open));
    }
}
