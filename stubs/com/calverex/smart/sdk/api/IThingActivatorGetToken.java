// Stand-in for the cloud SDK (device side): the answer to a pairing token request.
package com.calverex.smart.sdk.api;

public interface IThingActivatorGetToken {
    void onSuccess(String token);

    void onFailure(String code, String error);
}
