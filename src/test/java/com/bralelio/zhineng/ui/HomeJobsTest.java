package com.bralelio.zhineng.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralelio.zhineng.R;
import com.bralelio.zhineng.TestSupport;
import com.bralelio.zhineng.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @Before
    public void setUp() {
        TestSupport.newWorld();
    }

    static <T extends Activity> T open(Class<T> c, Intent i) {
        T a = Robolectric.buildActivity(c, i).setup().get();
        TestSupport.idleFor(100);
        return a;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void newUserGetsOneHomeAndAnEmptyList() {
        TestSupport.signIn("13800000001");
        MainActivity main = open(MainActivity.class, null);
        assertEquals(main.getString(R.string.myhome), text(main, R.id.tv_left));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_emp).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.bt_add).getVisibility());
        main.findViewById(R.id.ll_left).performClick();
        TestSupport.idleFor(100);
        RecyclerView homes = (RecyclerView) shadowOf(main.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_list);
        assertEquals(1, homes.getAdapter().getItemCount());
        assertTrue(homes.getWidth() > 0);
    }
}
