// Stand-in for the cloud SDK: called when the cloud has ended the session.
package com.calverex.smart.sdk.api;

import android.content.Context;

public interface INeedLoginListener {
    void onNeedLogin(Context context);
}
