package com.bralelio.zhineng;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calverex.smart.android.user.api.ILoginCallback;
import com.calverex.smart.android.user.api.IRegisterCallback;
import com.calverex.smart.android.user.api.IThingUser;
import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.home.sdk.OutsideWorld;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IResultCallback;

import java.time.Duration;

/** What the tests share: a new world of the cloud stand-in, the main looper, a signed-in user. */
public final class TestSupport {
    public static final String CODE = "86";
    public static final String PASSWORD = "abc123";

    private TestSupport() {
    }

    /** The cloud stand-in's state lives on between tests in one JVM: each test starts a new world. */
    public static void newWorld() {
        OutsideWorld.reset();
    }

    /** Runs what is posted to the main thread now. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets that much time pass on the main thread. */
    public static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Registers the phone number with the code the stand-in sends and logs it in, as the account screens do. */
    public static User signIn(String phone) {
        IThingUser users = ThingHomeSdk.getUserInstance();
        users.sendVerifyCodeWithUserName(phone, "", CODE, 1, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                throw new AssertionError(error);
            }

            @Override
            public void onSuccess() {
            }
        });
        idle();
        users.registerAccountWithPhone(CODE, phone, PASSWORD, OutsideWorld.lastCode(phone), new IRegisterCallback() {
            @Override
            public void onSuccess(User user) {
            }

            @Override
            public void onError(String code, String error) {
                throw new AssertionError(error);
            }
        });
        idle();
        return logIn(phone);
    }

    /** Logs in a phone number registered before, as the login screen does. */
    public static User logIn(String phone) {
        IThingUser users = ThingHomeSdk.getUserInstance();
        users.loginWithPhonePassword(CODE, phone, PASSWORD, new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
            }

            @Override
            public void onError(String code, String error) {
                throw new AssertionError(error);
            }
        });
        idle();
        return users.getUser();
    }
}
