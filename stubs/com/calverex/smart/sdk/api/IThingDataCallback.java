// Stand-in for the cloud SDK: an answer carrying data.
package com.calverex.smart.sdk.api;

public interface IThingDataCallback<T> {
    void onSuccess(T result);

    void onError(String code, String error);
}
