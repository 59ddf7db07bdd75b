/*
 * Robolectric tests that act as a user on the home, member, pairing and firmware screens, then
 * check the views, toasts and dialogs that result. Each test starts from TestSupport.newWorld,
 * signs in one or two accounts and starts the main screen through the shared MainScreen before it
 * pairs a robot or opens other screens. A step that moves to another screen calls follow with the
 * class of the screen it expects and uses what it returns. Delayed work, such as pairing, status
 * changes and the upgrade, is moved on with idleFor, so the assertions that come after a wait
 * depend on the wait being long enough.
 */
package com.bralelio.zhineng.ui;

import static com.bralelio.zhineng.TestSupport.click;
import static com.bralelio.zhineng.TestSupport.dialog;
import static com.bralelio.zhineng.TestSupport.follow;
import static com.bralelio.zhineng.TestSupport.open;
import static com.bralelio.zhineng.TestSupport.row;
import static com.bralelio.zhineng.TestSupport.text;
import static com.bralelio.zhineng.TestSupport.toast;
import static com.bralelio.zhineng.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bralelio.zhineng.App;
import com.bralelio.zhineng.MainScreen;
import com.bralelio.zhineng.R;
import com.bralelio.zhineng.TestSupport;
import com.bralelio.zhineng.ui.activity.AddActivity;
import com.bralelio.zhineng.ui.activity.HomeActivity;
import com.bralelio.zhineng.ui.activity.HomeMemberActivity;
import com.bralelio.zhineng.ui.activity.MainActivity;
import com.bralelio.zhineng.ui.activity.MemberUpdateActivity;
import com.bralelio.zhineng.ui.activity.UpdateActivity;
import com.bralelio.zhineng.ui.activity.SwimmingPool.SwimmingPoolDeviceHomeActivity;
import com.calverex.smart.home.sdk.OutsideWorld;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IResultCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The jobs of the Devices tab, homes and members, pairing and firmware, as a user runs them. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * Two account ids. The member tests sign in OTHER before OWNER so that OTHER exists when the
     * owner adds it by this id. RobotJobsTest signs in with OWNER as well.
     */
    static final String OWNER = "13800000001";
    static final String OTHER = "13800000002";

    /**
     * JUnit makes a new test instance for each test, so this MainScreen and what it holds never
     * carry over from one test to the next.
     */
    final MainScreen home = new MainScreen();

    @Before
    public void setUp() {
        // Runs before each test, so every test begins with newWorld called, whatever the previous
        // test left behind.
        TestSupport.newWorld();
    }

    @Test
    public void newUserGetsOneHomeAndAnEmptyList() {
        TestSupport.signIn(OWNER);
        MainActivity main = home.startMain();
        assertEquals(main.getString(R.string.myhome), text(main.findViewById(R.id.tv_left)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_emp).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.bt_add).getVisibility());
        click(main.findViewById(R.id.ll_left));
        // The home drop-down is a popup window, so its list is taken from the latest popup
        // recorded by Robolectric's shadow application. A new account has exactly one home in it.
        RecyclerView homes = shadowOf(main.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_list);
        assertEquals(1, homes.getAdapter().getItemCount());
    }

    @Test
    public void pairRobotSeeItOnlineAndOfflineAndOpenIt() {
        TestSupport.signIn(OWNER);
        MainActivity main = home.startMain();
        home.pairRobot();
        assertEquals(View.GONE, main.findViewById(R.id.ll_emp).getVisibility());
        View robot = row(home.devices(), 0);
        assertEquals("Pool robot", text(robot.findViewById(R.id.tv_name)));
        assertEquals(main.getString(R.string.online), text(robot.findViewById(R.id.tv_status)));
        // home.robot(0) gives the id of the first paired robot. The short idle lets the list pick
        // up the offline state before the row is read again.
        OutsideWorld.setOnline(home.robot(0), false);
        TestSupport.idleFor(100);
        assertEquals(main.getString(R.string.outline), text(row(home.devices(), 0).findViewById(R.id.tv_status)));
        click(row(home.devices(), 0));
        follow(SwimmingPoolDeviceHomeActivity.class);
    }

    @Test
    public void failedPairingShowsTheError() {
        TestSupport.signIn(OWNER);
        home.startMain();
        AddActivity add = home.startPairing();
        // the home goes away while the robot joins it
        ThingHomeSdk.newHomeInstance(App.getInstance().getCurrentHome().getHomeId()).dismissHome(new IResultCallback() {
            @Override
            public void onError(String code, String error) {
            }

            @Override
            public void onSuccess() {
            }
        });
        // Two seconds give the pairing time to fail. The toast is checked with startsWith, so text
        // after the errorpeiwang message is allowed, and the screen is expected to stay open.
        TestSupport.idleFor(2000);
        assertTrue(toast().startsWith(add.getString(R.string.errorpeiwang)));
        assertEquals(add.getString(R.string.errorpeiwang), text(add.findViewById(R.id.tv_left2)));
        assertFalse(add.isFinishing());
    }

    @Test
    public void createAHomeThenSwitchHomesFromTheDropDown() {
        TestSupport.signIn(OWNER);
        MainActivity main = home.startMain();
        click(main.findViewById(R.id.ll_left));
        // The add entry of the drop-down leads to the homes screen.
        click(shadowOf(main.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.add));
        HomeActivity homes = follow(HomeActivity.class);
        click(homes.findViewById(R.id.rl_add));
        type(dialog().findViewById(R.id.et_name), "Beach house");
        click(dialog().findViewById(R.id.btnAlertDialogPositive));
        // Two rows: the starting home and the new one, which is in row 1.
        assertEquals(2, ((RecyclerView) homes.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        assertEquals("Beach house", text(row(homes.findViewById(R.id.recyclerview), 1).findViewById(R.id.tv_name)));
        // the new home is the current one
        home.backToMain();
        assertEquals("Beach house", text(main.findViewById(R.id.tv_left)));
        click(main.findViewById(R.id.ll_left));
        View list = shadowOf(main.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_list);
        // iv_select marks the current home. Row 0 is hidden and row 1 is shown, because the new
        // home was made current.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.iv_select).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.iv_select).getVisibility());
        // A tap on the first home switches back to it. The one-second idle lets the switch finish
        // before the main screen is read.
        click(row(list, 0));
        TestSupport.idleFor(1000);
        home.backToMain();
        assertEquals(main.getString(R.string.myhome), text(main.findViewById(R.id.tv_left)));
        // a robot paired now joins the picked home
        home.pairRobot();
        // The list holds exactly one device, the robot paired after the switch.
        assertEquals(1, home.devices().getAdapter().getItemCount());
    }

    @Test
    public void homeSettingsAndMembers() {
        TestSupport.signIn(OTHER);
        TestSupport.signIn(OWNER);
        // Saves TestSupport.CODE as the current code before the main screen starts.
        // memberHasNoOwnerControls does the same.
        App.getInstance().saveCurrentCode(TestSupport.CODE);
        MainActivity main = home.startMain();
        HomeMemberActivity settings = firstHomeSettings();
        // tv_ren shows the home's name, and for the owner the delete button reads deletefamily.
        assertEquals(main.getString(R.string.myhome), text(settings.findViewById(R.id.tv_ren)));
        assertEquals(settings.getString(R.string.deletefamily), text(settings.findViewById(R.id.btn_delete)));
        click(settings.findViewById(R.id.btn));
        type(dialog().findViewById(R.id.et_account), OTHER);
        type(dialog().findViewById(R.id.et_nickname), "Bob");
        click(dialog().findViewById(R.id.btnAlertDialogPositive));
        assertEquals(settings.getString(R.string.success_addmember), toast());
        // Two members after the add: the owner and Bob.
        assertEquals(2, ((RecyclerView) settings.findViewById(R.id.rv_list)).getAdapter().getItemCount());
        click(settings.findViewById(R.id.rl_home_name));
        type(dialog().findViewById(R.id.et_name), "Lake house");
        click(dialog().findViewById(R.id.btnAlertDialogPositive));
        assertEquals("Lake house", text(settings.findViewById(R.id.tv_ren)));
        // another member's row opens that member's page, where the owner removes them
        click(row(settings.findViewById(R.id.rv_list), 1));
        MemberUpdateActivity bob = follow(MemberUpdateActivity.class);
        assertEquals("Bob", text(bob.findViewById(R.id.tv_nick)));
        click(bob.findViewById(R.id.btn_delete));
        assertEquals(bob.getString(R.string.success_delete), toast());
        // The member page closes itself after removing Bob. The owner then deletes the whole home
        // through a confirm dialog, which closes the settings screen.
        assertTrue(bob.isFinishing());
        click(settings.findViewById(R.id.btn_delete));
        click(dialog().findViewById(R.id.btnAlertDialogPositive));
        assertEquals(settings.getString(R.string.success_delete), toast());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void firmwareUpdateFromThePrompt() {
        TestSupport.signIn(OWNER);
        home.startMain();
        home.pairRobot();
        click(row(home.devices(), 0));
        follow(SwimmingPoolDeviceHomeActivity.class);
        // The positive button of the firmware prompt shown on the robot screen opens the update
        // screen.
        click(dialog().findViewById(R.id.btnAlertDialogPositive));
        UpdateActivity update = follow(UpdateActivity.class);
        // The button reads updatestatus2 after one second. After another 1.5 seconds the
        // updatestatus3 toast appears and the screen finishes.
        TestSupport.idleFor(1000);
        assertEquals(update.getString(R.string.updatestatus2), text(update.findViewById(R.id.btn_update)));
        TestSupport.idleFor(1500);
        assertEquals(update.getString(R.string.updatestatus3), toast());
        assertTrue(update.isFinishing());
        // opened with no upgrade to make, it starts none
        UpdateActivity none = open(UpdateActivity.class, UpdateActivity.createIntent(update, null));
        // Created with a null upgrade, the screen keeps its progress bar hidden.
        assertEquals(View.GONE, none.findViewById(R.id.seekbar).getVisibility());
    }

    /** A member (role 0) gets no add button, no firmware prompt, and leaves instead of deleting. */
    @Test
    public void memberHasNoOwnerControls() {
        TestSupport.signIn(OTHER);
        TestSupport.signIn(OWNER);
        App.getInstance().saveCurrentCode(TestSupport.CODE);
        home.startMain();
        home.pairRobot();
        HomeMemberActivity settings = firstHomeSettings();
        click(settings.findViewById(R.id.btn));
        type(dialog().findViewById(R.id.et_account), OTHER);
        type(dialog().findViewById(R.id.et_nickname), "Bob");
        click(dialog().findViewById(R.id.btnAlertDialogPositive));
        // The owner's main screen is torn down through its controller before the member logs in
        // and starts a new one.
        home.mainCtl.pause().stop().destroy();

        // the home the owner left chosen on this phone gives way to the member's own list
        TestSupport.logIn(OTHER);
        MainActivity main = home.startMain();
        // A member sees no iv_right control on the main screen.
        assertEquals(View.GONE, main.findViewById(R.id.iv_right).getVisibility());
        click(row(home.devices(), 0));
        Dialog before = dialog();
        follow(SwimmingPoolDeviceHomeActivity.class);
        // The latest dialog is the same object before and after the robot screen opens, so opening
        // it as a member showed no firmware prompt.
        assertSame(before, dialog());
        settings = firstHomeSettings();
        assertEquals(View.GONE, settings.findViewById(R.id.btn).getVisibility());
        assertEquals(settings.getString(R.string.quit_home), text(settings.findViewById(R.id.btn_delete)));
        click(settings.findViewById(R.id.btn_delete));
        assertEquals(settings.getString(R.string.success_outhome), toast());
    }

    /** The homes screen, and a tap on the first home. */
    HomeMemberActivity firstHomeSettings() {
        // Opens the homes screen directly with an intent built from home.main, not through the
        // drop-down, and taps row 0.
        HomeActivity homes = open(HomeActivity.class, HomeActivity.createIntent(home.main));
        click(row(homes.findViewById(R.id.recyclerview), 0));
        return follow(HomeMemberActivity.class);
    }
}
