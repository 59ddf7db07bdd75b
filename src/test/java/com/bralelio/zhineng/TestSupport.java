package com.bralelio.zhineng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calverex.smart.android.user.api.ILoginCallback;
import com.calverex.smart.android.user.api.IRegisterCallback;
import com.calverex.smart.android.user.api.IThingUser;
import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.home.sdk.OutsideWorld;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IResultCallback;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * What the tests share: a new world of the cloud stand-in, the main looper, a signed-in user,
 * and the screens: open, click, type, read.
 */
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

    /** The screen the app started last; null when it started none. */
    public static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Builds the screen for the intent, sets it up and lets it settle. */
    public static <T extends Activity> ActivityController<T> controller(Class<T> c, Intent i) {
        ActivityController<T> a = Robolectric.buildActivity(c, i).setup();
        idleFor(100);
        return a;
    }

    public static <T extends Activity> T open(Class<T> c, Intent i) {
        return controller(c, i).get();
    }

    /** The screen the app started last, opened. */
    public static <T extends Activity> T follow(Class<T> c) {
        Intent i = next();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return open(c, i);
    }

    public static void click(View v) {
        assertTrue(v.performClick());
        idleFor(100);
    }

    public static void type(View field, String s) {
        ((EditText) field).setText(s);
    }

    public static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    public static View row(View list, int i) {
        return ((RecyclerView) list).getChildAt(i);
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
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
