package com.bralelio.zhineng;

import static com.bralelio.zhineng.TestSupport.click;
import static com.bralelio.zhineng.TestSupport.dialog;
import static com.bralelio.zhineng.TestSupport.follow;
import static com.bralelio.zhineng.TestSupport.row;
import static com.bralelio.zhineng.TestSupport.text;
import static com.bralelio.zhineng.TestSupport.toast;
import static com.bralelio.zhineng.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bralelio.zhineng.ui.activity.AddActivity;
import com.bralelio.zhineng.ui.activity.MainActivity;
import com.bralelio.zhineng.ui.adapter.HomeDeviceAdapter;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The main screen of the signed-in user, and a robot paired through the pairing screens. */
public class MainScreen {
    public ActivityController<MainActivity> mainCtl;
    public MainActivity main;

    /** Starts a new main screen. */
    public MainActivity startMain() {
        mainCtl = TestSupport.controller(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main = mainCtl.get();
        return main;
    }

    /** Back on the main screen: its tabs resume and reload. */
    public void backToMain() {
        mainCtl.pause().resume();
        TestSupport.idleFor(100);
    }

    public RecyclerView devices() {
        return main.findViewById(R.id.rv_list);
    }

    /** The id of the robot in that row of the device list. */
    public String robot(int i) {
        return ((HomeDeviceAdapter) devices().getAdapter()).getItem(i).getDevId();
    }

    /** From the empty home: the add button, the permission gate, the scan, the Wi-Fi sheet. */
    public AddActivity startPairing() {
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
        type(sheet.findViewById(R.id.et_name), "PoolNet");
        type(sheet.findViewById(R.id.et_pass), "secret1");
        click(sheet.findViewById(R.id.btn));
        assertEquals(View.VISIBLE, row(found, 0).findViewById(R.id.progress_view).getVisibility());
        return add;
    }

    /** A robot paired into the current home, back on the main screen. */
    public void pairRobot() {
        AddActivity add = startPairing();
        TestSupport.idleFor(2000);
        assertEquals(add.getString(R.string.successpeiwang), toast());
        assertTrue(add.isFinishing());
        backToMain();
    }
}
