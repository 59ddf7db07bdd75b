/*
 * Tests that drive the robot's control screen, map, device settings, schedules and debug screen as
 * a user would, together with three tests that hand data point reports straight to DeviceDpUpdate
 * with no cloud or pairing behind them. openRobot and openFromList fill sphCtl, sph and devId,
 * which status, report and the tests use later. dp reads the value DeviceManager keeps for a
 * point, so commands sent by the screens and reports fed in through OutsideWorld.report can both
 * be checked there. The subscriber method on collects EventBus events for
 * dpReportsAreCachedThenPosted and checks, as each event arrives, that the value is already in the
 * cache.
 */
package com.bralelio.zhineng.ui;

import static com.bralelio.zhineng.TestSupport.click;
import static com.bralelio.zhineng.TestSupport.controller;
import static com.bralelio.zhineng.TestSupport.dialog;
import static com.bralelio.zhineng.TestSupport.follow;
import static com.bralelio.zhineng.TestSupport.next;
import static com.bralelio.zhineng.TestSupport.open;
import static com.bralelio.zhineng.TestSupport.row;
import static com.bralelio.zhineng.TestSupport.text;
import static com.bralelio.zhineng.TestSupport.toast;
import static com.bralelio.zhineng.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.Spinner;
import android.widget.TimePicker;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bralelio.zhineng.App;
import com.bralelio.zhineng.MainScreen;
import com.bralelio.zhineng.R;
import com.bralelio.zhineng.TestSupport;
import com.bralelio.zhineng.bean.AppointmentBean;
import com.bralelio.zhineng.bean.AutoModeWorkTimeBean;
import com.bralelio.zhineng.bean.CleanModeBean;
import com.bralelio.zhineng.core.Constant;
import com.bralelio.zhineng.core.DeviceDpUpdate;
import com.bralelio.zhineng.core.DeviceManager;
import com.bralelio.zhineng.ui.activity.DebugActivity;
import com.bralelio.zhineng.ui.activity.DeviceSettingActivity;
import com.bralelio.zhineng.ui.activity.MapActivity;
import com.bralelio.zhineng.ui.activity.SwimmingPool.SwimmingPoolDeviceHomeActivity;
import com.bralelio.zhineng.ui.activity.appointment.AddAppointmentActivity;
import com.bralelio.zhineng.ui.activity.appointment.AppointmentActivity;
import com.bralelio.zhineng.ui.dialog.OtaCheckDialog;
import com.bralelio.zhineng.widget.MapView;
import com.calverex.smart.home.sdk.OutsideWorld;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.calverex.smart.sdk.bean.DeviceBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The robot's jobs: control screen, map, settings, schedules, debug screen, and their rules. */
@RunWith(RobolectricTestRunner.class)
public class RobotJobsTest {
    final MainScreen home = new MainScreen();
    /**
     * Kept so that tests can pause, resume and destroy the control screen. follow alone would give
     * only the activity.
     */
    ActivityController<SwimmingPoolDeviceHomeActivity> sphCtl;
    SwimmingPoolDeviceHomeActivity sph;
    /**
     * Set in openFromList from DeviceManager's current bean. report and setOnline use it to
     * address the robot.
     */
    String devId;

    @Before
    public void setUp() {
        TestSupport.newWorld();
    }

    /** A user pairs a robot, then (as after a restart of the app) opens it from the device list. */
    void openRobot() {
        TestSupport.signIn(HomeJobsTest.OWNER);
        home.startMain();
        home.pairRobot();
        // Cleared before opening. controlScreen sets it to 1 to make a resume take the reload
        // path, so 0 here keeps that path out of the first open.
        Constant.ishomefresh = 0;
        openFromList();
        // the owner's firmware prompt
        dialog().dismiss();
    }

    void openFromList() {
        click(row(home.devices(), 0));
        // The row click has started the control screen. A controller is kept for it, and devId is
        // read only after the screen has opened.
        sphCtl = controller(SwimmingPoolDeviceHomeActivity.class, next());
        sph = sphCtl.get();
        devId = DeviceManager.getInstance().getDeviceBean().getDevId();
    }

    /** The point as the robot last reported it; it reports back each point it is sent. */
    static Object dp(String id) {
        // Returns Object, so assertEquals compares boxed values. assertEquals(1, dp("108")) passes
        // only if the kept value equals Integer 1, so a stored "1" or 1L would fail.
        return DeviceManager.getInstance().getDpValue(id);
    }

    String status() {
        return text(sph.findViewById(R.id.connect_mode));
    }

    /** The robot reports, one report after another. */
    void report(String... json) {
        // Each report is handled before the next one is sent, because later reports, such as a
        // mode followed by a direction, are read against the state left by earlier ones.
        for (String j : json) {
            OutsideWorld.report(devId, j);
            TestSupport.idle();
        }
    }

    /** The view of the bottom dialog a screen shows. */
    static View sheet(AppCompatActivity a) {
        // Precondition: a DialogFragment tagged "df" is showing. If none is, findFragmentByTag
        // returns null and the cast and call throw a NullPointerException.
        return ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("df")).getView();
    }

    static boolean checked(View v) {
        // The view must implement Checkable, or the cast throws a ClassCastException.
        return ((Checkable) v).isChecked();
    }

    @Test
    public void controlScreen() throws Exception {
        openRobot();
        assertEquals("Pool robot", text(sph.findViewById(R.id.tv_title)));
        // The state the robot is in right after pairing: 86 percent shows the power10 icon, and
        // the wifi icon is wifi5.
        assertEquals("86%", text(sph.findViewById(R.id.tv_power)));
        assertEquals(R.mipmap.power10, shadowOf(sph.findViewById(R.id.iv_power).getBackground()).getCreatedFromResId());
        assertEquals(R.mipmap.wifi5, shadowOf(sph.findViewById(R.id.iv_wifi).getBackground()).getCreatedFromResId());
        assertTrue(sph.findViewById(R.id.bt_auto).isSelected());
        assertEquals(View.GONE, sph.findViewById(R.id.btn_outline).getVisibility());
        assertEquals(sph.getString(R.string.cancel_cleaning), status());
        // Bluetooth off on Android 11, which has no BLUETOOTH_CONNECT permission: it is turned on
        BluetoothAdapter bt = BluetoothAdapter.getDefaultAdapter();
        shadowOf(bt).setEnabled(false);
        shadowOf(sph.getApplication()).denyPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 30);
        try {
            sph.enableble();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertTrue(bt.isEnabled());

        click(sph.findViewById(R.id.fl_auto_clean));
        assertEquals(1, dp("108"));
        assertEquals(sph.getString(R.string.clean), status());
        // Thread.sleep lets real time pass, not only the looper's clock, before idle runs what is
        // due. Only a prefix of the shown time is checked, so its last digit may vary.
        report("{\"117\":\"125000\"}");
        Thread.sleep(1100);
        TestSupport.idle();
        assertEquals(View.VISIBLE, sph.findViewById(R.id.tv_auto_clean_time).getVisibility());
        assertTrue(text(sph.findViewById(R.id.tv_auto_clean_time)).startsWith("00:02:0"));
        // mode5 stops the auto mode: point 108 goes back to 0 and the timer is hidden.
        click(sph.findViewById(R.id.mode5));
        assertEquals(0, dp("108"));
        assertEquals(View.GONE, sph.findViewById(R.id.tv_auto_clean_time).getVisibility());

        click(sph.findViewById(R.id.bt_hand));
        assertEquals("hand", dp("3"));
        // In hand mode the arrows and side stop send point 107: top 1, up 5, side stop 100.
        click(sph.findViewById(R.id.iv_hand_mode_top));
        assertEquals(1, dp("107"));
        assertTrue(sph.findViewById(R.id.iv_hand_mode_top).isSelected());
        assertEquals(sph.getString(R.string.forward), status());
        click(sph.findViewById(R.id.up));
        assertEquals(5, dp("107"));
        click(sph.findViewById(R.id.tv_stop_on_the_side));
        assertEquals(100, dp("107"));
        // The switch sends point 109 as a Boolean, so the check compares with true and not with 1.
        click(sph.findViewById(R.id.sur_switch));
        assertEquals(true, dp("109"));
        assertTrue(checked(sph.findViewById(R.id.sur_switch)));
        click(sph.findViewById(R.id.ll_yiwen));
        assertEquals(sph.getString(R.string.tipdevicehandle), text(dialog().findViewById(R.id.tv_content)));

        // the robot's own reports
        report("{\"110\":12,\"109\":false}", "{\"3\":\"smart\"}", "{\"108\":3}");
        assertEquals("12%", text(sph.findViewById(R.id.tv_power)));
        assertEquals(R.mipmap.power2, shadowOf(sph.findViewById(R.id.iv_power).getBackground()).getCreatedFromResId());
        assertFalse(checked(sph.findViewById(R.id.sur_switch)));
        assertTrue(sph.findViewById(R.id.bt_auto).isSelected());
        assertEquals(sph.getString(R.string.sweepSwimmingPoolWalls), status());
        // With 108 at 0 and 3 "hand", 107 at 2 selects the bottom arrow and shows back.
        report("{\"108\":0}", "{\"3\":\"hand\"}", "{\"107\":2}");
        assertTrue(sph.findViewById(R.id.bt_hand).isSelected());
        assertTrue(sph.findViewById(R.id.iv_hand_mode_bottom).isSelected());
        assertEquals(sph.getString(R.string.back), status());
        // Point 119 opens a dialog whose text depends on its value: 2 gives Robot_in_water and 1
        // gives Low_battery_reminder.
        report("{\"119\":2}");
        assertEquals(sph.getString(R.string.Robot_in_water), text(dialog().findViewById(R.id.tv_content)));
        report("{\"119\":1}");
        assertEquals(sph.getString(R.string.Low_battery_reminder), text(dialog().findViewById(R.id.tv_content)));

        // an offline robot shows the banner
        sphCtl.pause().stop().destroy();
        // The robot is set offline before the screen is opened again, so the screen opens with the
        // banner and the stop status.
        OutsideWorld.setOnline(devId, false);
        home.backToMain();
        openFromList();
        assertEquals(View.VISIBLE, sph.findViewById(R.id.btn_outline).getVisibility());
        assertEquals(sph.getString(R.string.stop), status());
        // back online: the Bluetooth check, which goes on each second, connects and hides the banner
        OutsideWorld.setOnline(devId, true);
        TestSupport.idleFor(17000);
        assertEquals(View.GONE, sph.findViewById(R.id.btn_outline).getVisibility());

        // with no robot chosen the screen closes, on a return that reloads it and when it opens
        App.getInstance().setCurrentDeviceBeanNull();
        Constant.ishomefresh = 1;
        // With ishomefresh at 1, a resume with no current device finishes the screen. With 0, a
        // new create finishes it as well, so both paths are covered.
        sphCtl.pause().resume();
        assertTrue(sph.isFinishing());
        Constant.ishomefresh = 0;
        assertTrue(Robolectric.buildActivity(SwimmingPoolDeviceHomeActivity.class, sph.getIntent()).create().get().isFinishing());
    }

    @Test
    public void autoAndHandModeRules() {
        openRobot();
        // The floorboard mode sends 108 = 2. The dialog shown at this point is kept so the next
        // tap can be checked against it.
        click(sph.findViewById(R.id.fl_swimming_pool_floorboard));
        assertEquals(2, dp("108"));
        Object prompt = dialog();
        // the mode already running: nothing
        click(sph.findViewById(R.id.fl_swimming_pool_floorboard));
        // Compared by identity: no new dialog was shown for a tap on the mode already running.
        assertTrue(prompt == dialog());
        // another auto mode asks first, stops, then starts it a second later
        click(sph.findViewById(R.id.fl_auto_clean));
        assertEquals(sph.getString(R.string.stop_auto_mode_hint), text(dialog().findViewById(R.id.content)));
        click(dialog().findViewById(R.id.btnAlertDialogPositive));
        // Right after the confirm, 108 still holds 2. The new mode 1 is sent only after the
        // one-second delay.
        assertEquals(2, dp("108"));
        TestSupport.idleFor(1000);
        assertEquals(1, dp("108"));
        // no driving by hand while an auto mode runs
        click(sph.findViewById(R.id.bt_hand));
        click(sph.findViewById(R.id.iv_hand_mode_left));
        assertEquals(sph.getString(R.string.checkedModeHint), text(dialog().findViewById(R.id.tv_content)));
        // Point 107 stays 0 because the left arrow was refused.
        assertEquals(0, dp("107"));
        // an auto mode stops the hand mode first
        click(sph.findViewById(R.id.bt_auto));
        // mode5 stops the auto mode, so in hand mode the left arrow is accepted and sends 107 = 3.
        click(sph.findViewById(R.id.mode5));
        click(sph.findViewById(R.id.bt_hand));
        click(sph.findViewById(R.id.iv_hand_mode_left));
        assertEquals(3, dp("107"));
        click(sph.findViewById(R.id.bt_auto));
        // Choosing the walls mode first resets 107 to 0 and then sends 108 = 3.
        click(sph.findViewById(R.id.fl_swimming_pool_walls));
        assertEquals(0, dp("107"));
        assertEquals(3, dp("108"));
    }
    @Test
    public void mapOfTheRobotsReports() {
        openRobot();
        click(sph.findViewById(R.id.ll_map));
        MapActivity map = follow(MapActivity.class);
        ViewFlipper flipper = map.findViewById(R.id.vf_map);
        // Child 0 is the fallback shown before any map data has come in. A single report carrying
        // 114, 115 and 120 switches the flipper to child 1.
        assertEquals(0, flipper.getDisplayedChild());
        report("{\"114\":\"000000100000:0\",\"115\":\"100050000050:0\",\"120\":\"012005:0\"}");
        assertEquals(1, flipper.getDisplayedChild());
        MapView view = map.findViewById(R.id.mapView);
        // one finger pans, two fingers zoom, a double tap puts it back
        touch(view, 0, MotionEvent.ACTION_DOWN, 100, 100);
        touch(view, 0, MotionEvent.ACTION_MOVE, 150, 120);
        // After a one-finger drag of 50 right and 20 down, countMoveScalePoint(50, 20) gives x 0:
        // 50 minus the pan of 50.
        assertEquals(0, view.countMoveScalePoint(50, 20)[0], 0.01);
        touch(view, 0, MotionEvent.ACTION_UP, 150, 120);
        touch(view, 1000, MotionEvent.ACTION_DOWN, 100, 100);
        touch(view, 1000, MotionEvent.ACTION_POINTER_DOWN, 100, 100, 200, 100);
        // The two fingers start 100 apart (x 100 and 200) and move to 200 apart (x 50 and 250), so
        // the scale becomes 200 / 100 = 2.
        touch(view, 1000, MotionEvent.ACTION_MOVE, 50, 100, 250, 100);
        assertEquals(2, view.getScale(), 0.01);
        touch(view, 1000, MotionEvent.ACTION_POINTER_UP, 50, 100, 250, 100);
        touch(view, 1000, MotionEvent.ACTION_UP, 50, 100);
        // Two taps whose downs are 100 ms apart count as a double tap. It resets the scale to 1
        // and removes the pan, so the same point maps to x 50 again.
        touch(view, 5000, MotionEvent.ACTION_DOWN, 100, 100);
        touch(view, 5000, MotionEvent.ACTION_UP, 100, 100);
        touch(view, 5100, MotionEvent.ACTION_DOWN, 100, 100);
        assertEquals(1, view.getScale(), 0.01);
        assertEquals(50, view.countMoveScalePoint(50, 20)[0], 0.01);
        // taken out of the window and put back, it still takes touches
        ViewGroup parent = (ViewGroup) view.getParent();
        int at = parent.indexOfChild(view);
        parent.removeView(view);
        parent.addView(view, at);
        // No assertion follows. The step passes if the view takes the event after being removed
        // and added back without throwing.
        touch(view, 9000, MotionEvent.ACTION_DOWN, 100, 100);
    }

    /**
     * xy holds x,y pairs, one pair per pointer, with ids 0 to n-1. An odd length drops the last
     * value. downTime is also used as the event time, so the gap between calls' downTime values is
     * the time the gesture code sees.
     */
    static void touch(View v, long downTime, int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] p = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] c = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            p[i] = new MotionEvent.PointerProperties();
            p[i].id = i;
            c[i] = new MotionEvent.PointerCoords();
            c[i].x = xy[2 * i];
            c[i].y = xy[2 * i + 1];
        }
        v.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime, action, n, p, c, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void deviceSettings() {
        openRobot();
        click(sph.findViewById(R.id.iv_right));
        DeviceSettingActivity settings = follow(DeviceSettingActivity.class);
        assertEquals("Pool robot", text(settings.findViewById(R.id.tv_name)));
        click(settings.findViewById(R.id.rl_name));
        type(dialog().findViewById(R.id.et_name), "Deep end");
        click(dialog().findViewById(R.id.btnAlertDialogPositive));
        assertEquals("Deep end", text(settings.findViewById(R.id.tv_name)));
        // A pause and resume of the control screen is enough for its title to pick up the new
        // name.
        sphCtl.pause().resume();
        assertEquals("Deep end", text(sph.findViewById(R.id.tv_title)));

        click(settings.findViewById(R.id.rl_appointment));
        follow(AppointmentActivity.class);
        click(settings.findViewById(R.id.rl_update));
        // The update row shows an OtaCheckDialog, not a new screen.
        assertTrue(dialog() instanceof OtaCheckDialog && dialog().isShowing());
        dialog().dismiss();

        click(settings.findViewById(R.id.btn_remove));
        click(dialog().findViewById(R.id.btnAlertDialogPositive));
        assertEquals(settings.getString(R.string.success_delete), toast());
        assertTrue(settings.isFinishing());
        // Removing the robot closes both the settings screen and the control screen underneath it,
        // and the device list is then empty.
        assertTrue(sph.isFinishing());
        home.backToMain();
        assertEquals(0, home.devices().getAdapter().getItemCount());
    }
    @Test
    public void cleaningSchedules() {
        openRobot();
        click(sph.findViewById(R.id.iv_right));
        click(follow(DeviceSettingActivity.class).findViewById(R.id.rl_appointment));
        AppointmentActivity list = follow(AppointmentActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_schedules);
        // The one-second idle lets the list load before its empty image is checked.
        TestSupport.idleFor(1000);
        assertEquals(View.VISIBLE, list.findViewById(R.id.iv_empty_appoint).getVisibility());

        click(list.findViewById(R.id.iv_right));
        AddAppointmentActivity add = follow(AddAppointmentActivity.class);
        click(add.findViewById(R.id.lay_week));
        // Rows 1 and 3 of the week sheet give Monday and Wednesday, so row 0 is Sunday.
        click(row(sheet(add).findViewById(R.id.recyclerview), 1));
        click(row(sheet(add).findViewById(R.id.recyclerview), 3));
        click(sheet(add).findViewById(R.id.tv_add));
        assertEquals(words(add, R.string.laser_Mon, R.string.laser_Wed), text(add.findViewById(R.id.tv_week)));
        click(add.findViewById(R.id.lay_clean_time));
        TimePicker picker = sheet(add).findViewById(R.id.timepicker);
        // The picker starts at 9. 15:05 is shown on a 12-hour clock as pmText plus "03:05".
        assertEquals(9, picker.getHour());
        picker.setHour(15);
        picker.setMinute(5);
        click(sheet(add).findViewById(R.id.tv_add));
        assertEquals(add.getString(R.string.pmText) + "03:05", text(add.findViewById(R.id.tv_clean_time)));
        click(add.findViewById(R.id.lay_suction_setting));
        // Row 2 of the mode sheet is the walls mode.
        click(row(sheet(add).findViewById(R.id.recyclerview), 2));
        click(sheet(add).findViewById(R.id.tv_add));
        assertEquals(add.getString(R.string.sweepSwimmingPoolWalls), text(add.findViewById(R.id.tv_suction_setting)));
        click(add.findViewById(R.id.tv_right));
        click(dialog().findViewById(R.id.btnAlertDialogPositive));
        assertTrue(add.isFinishing());
        assertEquals(View.GONE, list.findViewById(R.id.iv_empty_appoint).getVisibility());
        View schedule = row(rows, 0);
        assertEquals(words(add, R.string.laser_Mon, R.string.laser_Wed), text(schedule.findViewById(R.id.tv_week)));
        assertEquals(add.getString(R.string.pmText) + "03:05", text(schedule.findViewById(R.id.tv_time)));
        assertEquals(add.getString(R.string.sweepSwimmingPoolWalls), text(schedule.findViewById(R.id.tv_model)));
        // A new schedule is saved switched on.
        assertTrue(checked(schedule.findViewById(R.id.sw_appointment)));

        // edit: saved unchanged it keeps its clean mode
        click(schedule);
        AddAppointmentActivity edit = follow(AddAppointmentActivity.class);
        assertEquals(add.getString(R.string.sweepSwimmingPoolWalls), text(edit.findViewById(R.id.tv_suction_setting)));
        click(edit.findViewById(R.id.tv_right));
        click(dialog().findViewById(R.id.btnAlertDialogPositive));
        assertEquals(add.getString(R.string.sweepSwimmingPoolWalls), text(row(rows, 0).findViewById(R.id.tv_model)));

        // off from the list; a pull to refresh shows what the cloud keeps
        row(rows, 0).findViewById(R.id.sw_appointment).performClick();
        ((SmartRefreshLayout) list.findViewById(R.id.refreshLayout)).autoRefresh();
        TestSupport.idleFor(1000);
        assertFalse(checked(row(rows, 0).findViewById(R.id.sw_appointment)));

        // a second schedule, on: the row of the first shown again for it switches neither
        click(list.findViewById(R.id.iv_right));
        click(follow(AddAppointmentActivity.class).findViewById(R.id.tv_right));
        click(dialog().findViewById(R.id.btnAlertDialogPositive));
        // Binds position 1 into the holder of row 0, as recycling would. After a refresh, row 0 is
        // still off and row 1 still on, so binding did not change either schedule.
        rows.getAdapter().bindViewHolder(rows.findViewHolderForAdapterPosition(0), 1);
        ((SmartRefreshLayout) list.findViewById(R.id.refreshLayout)).autoRefresh();
        TestSupport.idleFor(1000);
        assertFalse(checked(row(rows, 0).findViewById(R.id.sw_appointment)));
        assertTrue(checked(row(rows, 1).findViewById(R.id.sw_appointment)));

        // Deletes the top row twice, left counting 2 then 1. The idle after each deletion lets the
        // list reload before the next row is tapped.
        for (int left = 2; left > 0; left--) {
            click(row(rows, 0));
            edit = follow(AddAppointmentActivity.class);
            click(edit.findViewById(R.id.tv_delete_Schedules));
            click(dialog().findViewById(R.id.btnAlertDialogPositive));
            assertTrue(edit.isFinishing());
            TestSupport.idleFor(1000);
        }
        assertEquals(View.VISIBLE, list.findViewById(R.id.iv_empty_appoint).getVisibility());
    }
    @Test
    public void debugScreen() throws Exception {
        openRobot();
        DebugActivity debug = open(DebugActivity.class, DebugActivity.createIntent(sph));
        assertEquals("调试模式", text(debug.findViewById(R.id.tv_title)));
        // btn8 sends 107 = 3 and shows the sendsuccess toast. btn14 sends 108 = 2.
        click(debug.findViewById(R.id.btn8));
        assertEquals(3, dp("107"));
        assertEquals(debug.getString(R.string.sendsuccess), toast());
        click(debug.findViewById(R.id.btn14));
        assertEquals(2, dp("108"));
        // The typed text "72" is sent on point 113 as an Integer.
        type(debug.findViewById(R.id.etvalue), "72");
        click(debug.findViewById(R.id.btn_send));
        assertEquals(72, dp("113"));
        ((Spinner) debug.findViewById(R.id.spinner)).setSelection(14);
        TestSupport.idleFor(100);
        assertEquals(20, dp("113"));
        debug.findViewById(R.id.sur_switch).performClick();
        TestSupport.idleFor(100);
        assertEquals(true, dp("109"));

        // only reports of 112 alone reach the log, and not while paused
        report("{\"112\":\"pump 3\"}");
        // The mixed report with 110 is left out of the log. btn3 pauses the log, so the report
        // after it is left out too.
        report("{\"112\":\"x\",\"110\":50}");
        click(debug.findViewById(R.id.btn3));
        report("{\"112\":\"paused\"}");
        String log = text(debug.findViewById(R.id.etlog));
        assertTrue(log.contains("{\"112\":\"pump 3\"}"));
        assertFalse(log.contains("110") || log.contains("paused"));
        click(debug.findViewById(R.id.btn2));
        assertTrue(toast().startsWith("日志保存成功"));
        // The saved file holds the same text as the log view. btn1 then clears the view to an
        // empty string.
        File[] saved = debug.getExternalFilesDir("devicelog").listFiles();
        assertEquals(log, new String(Files.readAllBytes(saved[0].toPath())));
        click(debug.findViewById(R.id.btn1));
        assertEquals("", text(debug.findViewById(R.id.etlog)));
    }
    /** A robot of the device list, as the screens take it from DeviceManager, with no cloud behind it. */
    static Map<String, Object> currentDevice() {
        // Sets a bean with id "dev1" and an empty dps map as DeviceManager's current device. The
        // tests then read the returned map as the cache that updates fill;
        // dpReportsAreCachedThenPosted's size check depends on that.
        DeviceBean bean = new DeviceBean();
        bean.setDevId("dev1");
        bean.setDps(new HashMap<>());
        DeviceManager.getInstance().setDeviceBean(bean);
        return bean.getDps();
    }

    static void update(String json) {
        // Parses the JSON into a Map and hands it to updateSwimmingPoolDp directly, with no
        // OutsideWorld and no UI.
        DeviceDpUpdate.updateSwimmingPoolDp(JSON.parseObject(json, Map.class));
    }

    /**
     * Each posted event, recorded as its simple class name followed by its JSON form.
     */
    final List<String> events = new ArrayList<>();
    Map<String, Object> cache;
    /**
     * Starts true and is combined with &=, so a single event that finds its value missing from the
     * cache leaves it false.
     */
    boolean cachedFirst = true;

    @Subscribe
    public void on(Object e) {
        events.add(e.getClass().getSimpleName() + JSON.toJSONString(e));
        // the screens read these from the cache when the event comes
        if (e instanceof AutoModeWorkTimeBean) cachedFirst &= "125000".equals(cache.get("117"));
        if (e instanceof CleanModeBean) cachedFirst &= Integer.valueOf(2).equals(cache.get("108"));
    }

    @Test
    public void dpReportsAreCachedThenPosted() {
        cache = currentDevice();
        // Registered only around the one update, so every event recorded comes from it.
        EventBus.getDefault().register(this);
        update("{\"2\":1,\"3\":\"hand\",\"107\":5,\"108\":2,\"109\":true,\"110\":40,\"115\":\"a:b\",\"117\":\"125000\",\"119\":1}");
        EventBus.getDefault().unregister(this);
        // Sorted, so the order in which events were posted is not part of the check.
        events.sort(null);
        // Nine points are sent but only eight events appear: point 2 posts none, though it is
        // still cached, so the cache holds 9 entries. MapDataBean serialises to an empty object.
        assertEquals("[AutoModeWorkTimeBean{\"workTime\":\"125000\"}, BatteryStatusBean{\"power\":40}, CleanModeBean{\"mode\":2}, "
                + "FuPiaoBean{\"open\":true}, MapDataBean{}, MessageBean{\"state\":1}, ModeBean{\"mode\":\"hand\"}, RunStatusBean{\"mode\":5}]", events.toString());
        assertTrue(cachedFirst);
        assertEquals(9, cache.size());
    }

    @Test
    public void mapNeedsThreeWholePointsAndSixRingDigits() {
        currentDevice();
        MapActivity map = open(MapActivity.class, MapActivity.createIntent(RuntimeEnvironment.getApplication()));
        ViewFlipper flipper = map.findViewById(R.id.vf_map);
        // The first case shows the map. Each later case changes one value from it: a shorter 114,
        // a 120 with four digits, a 115 without ":", and a 115 with five digits. Each of these
        // gives the fallback.
        String[][] cases = {
                // 114, 115, 120, the child shown (1 the map, 0 the fallback)
                {"000000100000:1", "100050:2", "012005:0", "1"},
                {"000000:1", "100000:2", "012005:0", "0"},
                {"000000100000:1", "100050:2", "0120:0", "0"},
                {"000000100000:1", "100050", "012005:0", "0"},
                {"000000100000:1", "10005:2", "012005:0", "0"},
        };
        for (String[] c : cases) {
            update(String.format("{\"114\":\"%s\",\"115\":\"%s\",\"120\":\"%s\"}", c[0], c[1], c[2]));
            // The failure message names the three values of the case that failed.
            assertEquals(c[0] + c[1] + c[2], c[3], "" + flipper.getDisplayedChild());
        }
    }

    @Test
    public void scheduleTimeLabelAndRepeatDays() {
        currentDevice();
        Object[][] cases = {
                // time, its label (am/pm and time), loops, their days
                {"00:30", R.string.amText, "12:30", "1000001", new int[]{R.string.laser_Sun, R.string.laser_Sat}},
                {"09:15", R.string.amText, "09:15", "0000000", new int[]{R.string.laser_never}},
                {"12:10", R.string.pmText, "12:10", "0111110", new int[]{R.string.laser_Mon, R.string.laser_Tue,
                        R.string.laser_Wed, R.string.laser_Thur, R.string.laser_Fri}},
                {"15:05", R.string.pmText, "03:05", "0000001", new int[]{R.string.laser_Sat}},
        };
        for (Object[] c : cases) {
            AppointmentBean schedule = new AppointmentBean();
            schedule.setTime((String) c[0]);
            schedule.setLoops((String) c[3]);
            schedule.setValue("{\"108\":1}");
            // Passing a bean as "ModelData" opens the screen to edit that schedule rather than to
            // add one.
            Intent i = new Intent(RuntimeEnvironment.getApplication(), AddAppointmentActivity.class).putExtra("ModelData", schedule);
            AddAppointmentActivity edit = open(AddAppointmentActivity.class, i);
            assertEquals(edit.getString((int) c[1]) + c[2], text(edit.findViewById(R.id.tv_clean_time)));
            assertEquals(words(edit, (int[]) c[4]), text(edit.findViewById(R.id.tv_week)));
            // the time dialog starts from the time the label stands for
            click(edit.findViewById(R.id.lay_clean_time));
            TimePicker picker = sheet(edit).findViewById(R.id.timepicker);
            // The picker shows the 24-hour time from the case, so a label such as am 12:30 maps
            // back to 00:30.
            assertEquals(c[0], String.format("%02d:%02d", picker.getHour(), picker.getMinute()));
        }
    }

    /** The screen's words for these strings, space-separated as the schedule texts show them. */
    private static String words(Context screen, int... ids) {
        StringBuilder s = new StringBuilder();
        // Joined with single spaces. With no ids the result is "".
        for (int id : ids) s.append(s.length() > 0 ? " " : "").append(screen.getString(id));
        return s.toString();
    }
}
