// Stand-in for the cloud SDK: the push switch.
package com.calverex.smart.home.sdk.api;

import com.calverex.smart.sdk.api.IThingDataCallback;

public interface IThingPush {
    void setPushStatus(boolean open, IThingDataCallback<Boolean> callback);
}
