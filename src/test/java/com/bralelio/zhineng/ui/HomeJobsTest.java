package com.bralelio.zhineng.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralelio.zhineng.App;
import com.bralelio.zhineng.R;
import com.bralelio.zhineng.TestSupport;
import com.bralelio.zhineng.ui.activity.AddActivity;
import com.bralelio.zhineng.ui.activity.HomeActivity;
import com.bralelio.zhineng.ui.activity.HomeMemberActivity;
import com.bralelio.zhineng.ui.activity.MainActivity;
import com.bralelio.zhineng.ui.activity.MemberUpdateActivity;
import com.bralelio.zhineng.ui.activity.UpdateActivity;
import com.bralelio.zhineng.ui.activity.SwimmingPool.SwimmingPoolDeviceHomeActivity;
import com.bralelio.zhineng.ui.adapter.HomeDeviceAdapter;
import com.calverex.smart.home.sdk.OutsideWorld;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IResultCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The jobs of the Devices tab, homes and members, pairing and firmware, as a user runs them. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    static final String OWNER = "13800000001";
    static final String OTHER = "13800000002";

    ActivityController<MainActivity> mainCtl;
    MainActivity main;

    @Before
    public void setUp() {
        TestSupport.newWorld();
    }

    void startMain() {
        mainCtl = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainCtl.get();
        TestSupport.idleFor(100);
    }

    /** Back on the main screen: its tabs resume and reload. */
    void backToMain() {
        mainCtl.pause().resume();
        TestSupport.idleFor(100);
    }

    static <T extends Activity> T open(Class<T> c, Intent i) {
        T a = Robolectric.buildActivity(c, i).setup().get();
        TestSupport.idleFor(100);
        return a;
    }

    /** The screen the app started last, opened. */
    static <T extends Activity> T follow(Class<T> c) {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return open(c, i);
    }

    static void click(View v) {
        assertTrue(v.performClick());
        TestSupport.idleFor(100);
    }

    static View row(View list, int i) {
        return ((RecyclerView) list).getChildAt(i);
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static void type(Dialog d, int id, String s) {
        ((EditText) d.findViewById(id)).setText(s);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    RecyclerView devices() {
        return main.findViewById(R.id.rv_list);
    }

    /** From the empty home: the add button, the permission gate, the scan, the Wi-Fi sheet. */
    AddActivity startPairing() {
        click(main.findViewById(R.id.bt_add));
        AddActivity add = follow(AddActivity.class);
        click(dialog().findViewById(R.id.btnAlertDialogPositive));
        String[] perms = shadowOf(add).getLastRequestedPermission().requestedPermissions;
        shadowOf(add.getApplication()).grantPermissions(perms);
        add.onRequestPermissionsResult(1, perms, new int[]{0, 0, 0, 0, 0});
        TestSupport.idleFor(100);
        RecyclerView found = add.findViewById(R.id.rv_list);
        assertEquals(2, found.getAdapter().getItemCount());
        assertEquals("Pool robot", text(row(found, 0).findViewById(R.id.tv_name)));
        click(row(found, 0).findViewById(R.id.btn));
        Dialog sheet = dialog();
        type(sheet, R.id.et_name, "PoolNet");
        type(sheet, R.id.et_pass, "secret1");
        click(sheet.findViewById(R.id.btn));
        assertEquals(View.VISIBLE, row(found, 0).findViewById(R.id.progress_view).getVisibility());
        return add;
    }

    void pairRobot() {
        AddActivity add = startPairing();
        TestSupport.idleFor(2000);
        assertEquals(add.getString(R.string.successpeiwang), toast());
        assertTrue(add.isFinishing());
        backToMain();
    }

    @Test
    public void newUserGetsOneHomeAndAnEmptyList() {
        TestSupport.signIn(OWNER);
        startMain();
        assertEquals(main.getString(R.string.myhome), text(main.findViewById(R.id.tv_left)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_emp).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.bt_add).getVisibility());
        click(main.findViewById(R.id.ll_left));
        RecyclerView homes = shadowOf(main.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_list);
        assertEquals(1, homes.getAdapter().getItemCount());
    }

    @Test
    public void pairRobotSeeItOnlineAndOfflineAndOpenIt() {
        TestSupport.signIn(OWNER);
        startMain();
        pairRobot();
        assertEquals(View.GONE, main.findViewById(R.id.ll_emp).getVisibility());
        View robot = row(devices(), 0);
        assertEquals("Pool robot", text(robot.findViewById(R.id.tv_name)));
        assertEquals(main.getString(R.string.online), text(robot.findViewById(R.id.tv_status)));
        OutsideWorld.setOnline(((HomeDeviceAdapter) devices().getAdapter()).getItem(0).getDevId(), false);
        TestSupport.idleFor(100);
        assertEquals(main.getString(R.string.outline), text(row(devices(), 0).findViewById(R.id.tv_status)));
        click(row(devices(), 0));
        follow(SwimmingPoolDeviceHomeActivity.class);
    }

    @Test
    public void failedPairingShowsTheError() {
        TestSupport.signIn(OWNER);
        startMain();
        AddActivity add = startPairing();
        // the home goes away while the robot joins it
        ThingHomeSdk.newHomeInstance(App.getInstance().getCurrentHome().getHomeId()).dismissHome(new IResultCallback() {
            @Override
            public void onError(String code, String error) {
            }

            @Override
            public void onSuccess() {
            }
        });
        TestSupport.idleFor(2000);
        assertTrue(toast().startsWith(add.getString(R.string.errorpeiwang)));
        assertEquals(add.getString(R.string.errorpeiwang), text(add.findViewById(R.id.tv_left2)));
        assertFalse(add.isFinishing());
    }

    @Test
    public void createAHomeThenSwitchHomesFromTheDropDown() {
        TestSupport.signIn(OWNER);
        startMain();
        click(main.findViewById(R.id.ll_left));
        click(shadowOf(main.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.add));
        HomeActivity homes = follow(HomeActivity.class);
        click(homes.findViewById(R.id.rl_add));
        type(dialog(), R.id.et_name, "Beach house");
        click(dialog().findViewById(R.id.btnAlertDialogPositive));
        assertEquals(2, ((RecyclerView) homes.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        assertEquals("Beach house", text(row(homes.findViewById(R.id.recyclerview), 1).findViewById(R.id.tv_name)));
        // the new home is the current one
        backToMain();
        assertEquals("Beach house", text(main.findViewById(R.id.tv_left)));
        click(main.findViewById(R.id.ll_left));
        View list = shadowOf(main.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_list);
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.iv_select).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.iv_select).getVisibility());
        click(row(list, 0));
        TestSupport.idleFor(1000);
        backToMain();
        assertEquals(main.getString(R.string.myhome), text(main.findViewById(R.id.tv_left)));
        // a robot paired now joins the picked home
        pairRobot();
        assertEquals(1, devices().getAdapter().getItemCount());
    }

    @Test
    public void homeSettingsAndMembers() {
        TestSupport.signIn(OTHER);
        TestSupport.signIn(OWNER);
        App.getInstance().saveCurrentCode(TestSupport.CODE);
        startMain();
        HomeMemberActivity settings = firstHomeSettings();
        assertEquals(main.getString(R.string.myhome), text(settings.findViewById(R.id.tv_ren)));
        assertEquals(settings.getString(R.string.deletefamily), text(settings.findViewById(R.id.btn_delete)));
        click(settings.findViewById(R.id.btn));
        type(dialog(), R.id.et_account, OTHER);
        type(dialog(), R.id.et_nickname, "Bob");
        click(dialog().findViewById(R.id.btnAlertDialogPositive));
        assertEquals(settings.getString(R.string.success_addmember), toast());
        assertEquals(2, ((RecyclerView) settings.findViewById(R.id.rv_list)).getAdapter().getItemCount());
        click(settings.findViewById(R.id.rl_home_name));
        type(dialog(), R.id.et_name, "Lake house");
        click(dialog().findViewById(R.id.btnAlertDialogPositive));
        assertEquals("Lake house", text(settings.findViewById(R.id.tv_ren)));
        // another member's row opens that member's page, where the owner removes them
        click(row(settings.findViewById(R.id.rv_list), 1));
        MemberUpdateActivity bob = follow(MemberUpdateActivity.class);
        assertEquals("Bob", text(bob.findViewById(R.id.tv_nick)));
        click(bob.findViewById(R.id.btn_delete));
        assertEquals(bob.getString(R.string.success_delete), toast());
        assertTrue(bob.isFinishing());
        click(settings.findViewById(R.id.btn_delete));
        click(dialog().findViewById(R.id.btnAlertDialogPositive));
        assertEquals(settings.getString(R.string.success_delete), toast());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void firmwareUpdateFromThePrompt() {
        TestSupport.signIn(OWNER);
        startMain();
        pairRobot();
        click(row(devices(), 0));
        follow(SwimmingPoolDeviceHomeActivity.class);
        click(dialog().findViewById(R.id.btnAlertDialogPositive));
        UpdateActivity update = follow(UpdateActivity.class);
        TestSupport.idleFor(1000);
        assertEquals(update.getString(R.string.updatestatus2), text(update.findViewById(R.id.btn_update)));
        TestSupport.idleFor(1500);
        assertEquals(update.getString(R.string.updatestatus3), toast());
        assertTrue(update.isFinishing());
    }

    /** A member (role 0) gets no add button, no firmware prompt, and leaves instead of deleting. */
    @Test
    public void memberHasNoOwnerControls() {
        TestSupport.signIn(OTHER);
        TestSupport.signIn(OWNER);
        App.getInstance().saveCurrentCode(TestSupport.CODE);
        startMain();
        pairRobot();
        HomeMemberActivity settings = firstHomeSettings();
        click(settings.findViewById(R.id.btn));
        type(dialog(), R.id.et_account, OTHER);
        type(dialog(), R.id.et_nickname, "Bob");
        click(dialog().findViewById(R.id.btnAlertDialogPositive));
        mainCtl.pause().stop().destroy();

        // the home the owner left chosen on this phone gives way to the member's own list
        TestSupport.logIn(OTHER);
        startMain();
        assertEquals(View.GONE, main.findViewById(R.id.iv_right).getVisibility());
        click(row(devices(), 0));
        Dialog before = dialog();
        follow(SwimmingPoolDeviceHomeActivity.class);
        assertSame(before, dialog());
        settings = firstHomeSettings();
        assertEquals(View.GONE, settings.findViewById(R.id.btn).getVisibility());
        assertEquals(settings.getString(R.string.quit_home), text(settings.findViewById(R.id.btn_delete)));
        click(settings.findViewById(R.id.btn_delete));
        assertEquals(settings.getString(R.string.success_outhome), toast());
    }

    /** The homes screen, and a tap on the first home. */
    HomeMemberActivity firstHomeSettings() {
        HomeActivity homes = open(HomeActivity.class, HomeActivity.createIntent(main));
        click(row(homes.findViewById(R.id.recyclerview), 0));
        return follow(HomeMemberActivity.class);
    }
}
