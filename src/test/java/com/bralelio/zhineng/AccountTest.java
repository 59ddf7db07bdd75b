/*
 * Drives the app's account screens under Robolectric the way a user would. Each test opens
 * activities, types into fields, taps views, and then checks toasts, view texts, the next started
 * activity and the SDK's user state. The register and logIn helpers chain the login and register
 * screens, and the other tests reuse them. TestSupport helpers read the started activity, the
 * shown dialog and the last toast after each action, and OutsideWorld supplies sent codes, reports
 * and session expiry. Each check follows the action it belongs to.
 */
package com.bralelio.zhineng;

import static com.bralelio.zhineng.TestSupport.click;
import static com.bralelio.zhineng.TestSupport.controller;
import static com.bralelio.zhineng.TestSupport.dialog;
import static com.bralelio.zhineng.TestSupport.follow;
import static com.bralelio.zhineng.TestSupport.next;
import static com.bralelio.zhineng.TestSupport.open;
import static com.bralelio.zhineng.TestSupport.text;
import static com.bralelio.zhineng.TestSupport.toast;
import static com.bralelio.zhineng.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.calverex.smart.sdk.bean.message.MessageBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import com.bralelio.zhineng.bean.MessageMyBean;
import com.bralelio.zhineng.ui.activity.AboutActivity;
import com.bralelio.zhineng.ui.activity.HomeActivity;
import com.bralelio.zhineng.ui.activity.HomeMemberActivity;
import com.bralelio.zhineng.ui.activity.InfoActivity;
import com.bralelio.zhineng.ui.activity.LoginActivity;
import com.bralelio.zhineng.ui.activity.MainActivity;
import com.bralelio.zhineng.ui.activity.MessageSetActivity;
import com.bralelio.zhineng.ui.activity.MoreLanguageSetActivity;
import com.bralelio.zhineng.ui.activity.RegistorForgetActivity;
import com.bralelio.zhineng.ui.activity.SetActivity;
import com.bralelio.zhineng.ui.activity.SplashActivity;
import com.bralelio.zhineng.ui.activity.UserinfoActivity;
import com.bralelio.zhineng.ui.dialog.DeleteConfirmDialog;
import com.bralelio.zhineng.ui.dialog.PrivateDialog;
import com.bralelio.zhineng.ui.fragment.MessageFragment;
import com.calverex.smart.home.sdk.OutsideWorld;
import com.github.barteksc.pdfviewer.PDFView;
import com.calverex.smart.home.sdk.ThingHomeSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The start and the account jobs, through the screens as a user runs them, on the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * rules() expects the 11-digit number used elsewhere to fail for this country, so the two
     * numbers must stay in different countries.
     */
    static final String PHONE = "2015550123";   // a valid number for country code 1 (the test phone is en_US)

    @Before
    public void setUp() {
        // Runs before every test, so a test depends only on what it registers or signs in itself.
        TestSupport.newWorld();
    }

    // ---- helpers: the account screens

    static String nextName() {
        // next() gives null when nothing was started, and so does this method then.
        Intent i = next();
        // The short class name is relative to the package, for example
        // ".ui.activity.MainActivity", which is the form the tests compare against.
        return i == null ? null : i.getComponent().getShortClassName();
    }

    static Activity login() {
        // Each call opens a new login screen. With a session in place, it goes on to the main
        // screen by itself.
        return open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    /** Registers the account on the register screen opened from login, with the code the stand-in sent. */
    static void register(String account, String password) {
        Activity login = login();
        click(login.findViewById(R.id.tv_register));
        Activity reg = follow(RegistorForgetActivity.class);
        type(reg.findViewById(R.id.et_account), account);
        click(reg.findViewById(R.id.sendcode));
        // The send button switching to its countdown shows the send went through before the code
        // is read back.
        assertEquals("119s", text(reg.findViewById(R.id.sendcode)));
        // lastCode returns the code sent to that account, so the test needs no fixed code.
        type(reg.findViewById(R.id.et_code), OutsideWorld.lastCode(account));
        type(reg.findViewById(R.id.et_pass), password);
        type(reg.findViewById(R.id.et_pass1), password);
        ((CheckBox) reg.findViewById(R.id.cb_remember)).setChecked(true);
        // The agreement box is ticked first, because an unticked box only gives the agreement
        // toast, as rules() checks.
        click(reg.findViewById(R.id.login));
        assertEquals(reg.getString(R.string.success_regsiter), toast());
        // A successful registration closes the register screen and leaves the login screen below
        // it.
        assertTrue(reg.isFinishing());
    }

    /** Logs in on the login screen; true when it went on to the main screen. */
    static boolean logIn(String account, String password) {
        Activity login = login();
        type(login.findViewById(R.id.et_account), account);
        type(login.findViewById(R.id.et_pass), password);
        ((CheckBox) login.findViewById(R.id.cb_remember)).setChecked(true);
        click(login.findViewById(R.id.login));
        // true needs both conditions: the main screen started and the login screen finished. A
        // failed login leaves a toast for the caller to check.
        return ".ui.activity.MainActivity".equals(nextName()) && login.isFinishing();
    }

    // ---- the jobs

    /** First launch: the consent on the splash, the countdown a tap skips, then login, ticked and with a code. */
    @Test
    public void start() {
        // setup() takes the activity through create, start and resume, so the consent dialog is
        // already showing.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog consent = dialog();
        assertTrue(consent instanceof PrivateDialog && consent.isShowing());
        // Five seconds go by with the consent open, to show the countdown waits for the user's
        // answer.
        TestSupport.idleFor(5000);
        assertNull(next());                                   // waits for the answer
        click(consent.findViewById(R.id.btnAlertDialogPositive));
        // Agreeing starts the skip countdown at 3 s, and it drops by one each second.
        assertEquals(splash.getString(R.string.lb_skip) + " 3s", text(splash.findViewById(R.id.splash_tv_skip)));
        TestSupport.idleFor(1000);
        assertEquals(splash.getString(R.string.lb_skip) + " 2s", text(splash.findViewById(R.id.splash_tv_skip)));
        // Tapping skip ends the countdown at once, closes the splash and opens login.
        click(splash.findViewById(R.id.splash_tv_skip));
        assertTrue(splash.isFinishing());
        Activity login = follow(LoginActivity.class);
        assertTrue(login instanceof LoginActivity);
        assertEquals(1, ShadowDialog.getShownDialogs().size());   // no second consent
        // Agreeing on the splash also ticks the agreement box on login.
        assertTrue(((CheckBox) login.findViewById(R.id.cb_remember)).isChecked());
        assertEquals("1", App.getInstance().getCurrentCode());  // the phone's country (US), not ""

        // the next launch: no consent, the countdown runs out by itself
        Activity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 2.9 s is just under the 3 s countdown, so nothing has started yet. The next 0.2 s passes
        // it.
        TestSupport.idleFor(2900);
        assertNull(next());
        TestSupport.idleFor(200);
        assertEquals(".ui.activity.LoginActivity", nextName());
        assertTrue(again.isFinishing());
    }

    /** Register by phone, log in by phone; with the session, login goes straight on to the main screen. */
    @Test
    public void registerAndLogInByPhone() {
        register(PHONE, "abc123");
        // A wrong password fails, and the server's message is shown as the toast.
        assertFalse(logIn(PHONE, "abc999"));
        assertEquals("Wrong account or password", toast());
        assertTrue(logIn(PHONE, "abc123"));
        // The SDK now holds the phone number as the username.
        assertEquals(PHONE, ThingHomeSdk.getUserInstance().getUser().getUsername());
        // With the session kept, the next login screen goes straight on and finishes.
        Activity login = login();
        assertEquals(".ui.activity.MainActivity", nextName());
        assertTrue(login.isFinishing());
    }

    /** Register by e-mail, forgot password, log in by e-mail with the new one. */
    @Test
    public void forgotPasswordByEmail() {
        register("ann@pool.example", "abc123");
        // The forget link opens the register screen in reset mode, which its title tells apart.
        click(login().findViewById(R.id.tv_forget));
        Activity reset = follow(RegistorForgetActivity.class);
        assertEquals(reset.getString(R.string.forgetpass), text(reset.findViewById(R.id.tv_title)));
        type(reset.findViewById(R.id.et_account), "ann@pool.example");
        click(reset.findViewById(R.id.sendcode));
        type(reset.findViewById(R.id.et_code), OutsideWorld.lastCode("ann@pool.example"));
        type(reset.findViewById(R.id.et_pass), "new456");
        type(reset.findViewById(R.id.et_pass1), "new456");
        click(reset.findViewById(R.id.login));
        assertEquals(reset.getString(R.string.success_resetpass), toast());
        // After the reset the old password fails and the new one works.
        assertFalse(logIn("ann@pool.example", "abc123"));
        assertTrue(logIn("ann@pool.example", "new456"));
        // a code asked for on a screen that is left before it is sent
        ActivityController<RegistorForgetActivity> left = controller(RegistorForgetActivity.class, reset.getIntent());
        type(left.get().findViewById(R.id.et_account), "ann@pool.example");
        left.get().findViewById(R.id.sendcode).performClick();
        left.pause().stop().destroy();
        TestSupport.idle();
    }

    /** Tourist login, and its logout from the settings, where the button deletes the tourist account. */
    @Test
    public void tourist() {
        // The btnnow button logs in without an account and goes straight to the main screen.
        click(login().findViewById(R.id.btnnow));
        assertEquals(".ui.activity.MainActivity", nextName());
        assertEquals(12, ThingHomeSdk.getUserInstance().getUser().getRegFrom());
        // the tourist's own home offers to quit it, and the button deletes no home
        MainActivity main = new MainScreen().startMain();
        // Row 0 of the home list is the tourist's own home.
        click(TestSupport.row(open(HomeActivity.class, HomeActivity.createIntent(main)).findViewById(R.id.recyclerview), 0));
        Activity own = follow(HomeMemberActivity.class);
        assertEquals(own.getString(R.string.quit_home), text(own.findViewById(R.id.btn_delete)));
        click(own.findViewById(R.id.btn_delete));
        // The quit button on the tourist's own home opens no delete confirmation.
        assertFalse(dialog() instanceof DeleteConfirmDialog);
        Activity set = open(SetActivity.class, new Intent(RuntimeEnvironment.getApplication(), SetActivity.class));
        // A tourist has no password to change, so that row is hidden, and the logout button
        // carries the unreaccount text.
        assertEquals(View.GONE, set.findViewById(R.id.rl_pass).getVisibility());
        assertEquals(set.getString(R.string.unreaccount), text(set.findViewById(R.id.btn)));
        click(set.findViewById(R.id.btn));
        assertEquals(".ui.activity.LoginActivity", nextName());
        // After this logout no session is left, so a new login screen stays where it is.
        assertFalse(ThingHomeSdk.getUserInstance().isLogin());
        login();
        assertNull(next());                                   // the login screen stays
    }

    /** The three tabs switch their fragments; two backs within 2 s leave. */
    @Test
    public void mainScreen() {
        TestSupport.signIn("13800138000");
        MainScreen screen = new MainScreen();
        MainActivity main = screen.startMain();
        List<Fragment> tabs = main.getSupportFragmentManager().getFragments();
        // After each tab's tap, exactly that tab's fragment out of the three is visible.
        for (int t : new int[]{1, 2, 0}) {
            click(main.findViewById(new int[]{R.id.llBottomTabTab0, R.id.llBottomTabTab1, R.id.llBottomTabTab2}[t]));
            for (int i = 0; i < 3; i++) assertEquals(i == t, tabs.get(i).isVisible());
        }
        // re-created (e.g. turned), it takes back its three tabs
        main = screen.mainCtl.recreate().get();
        tabs = main.getSupportFragmentManager().getFragments();
        click(main.findViewById(R.id.llBottomTabTab2));
        for (int i = 0; i < 3; i++) assertEquals(i == 2, tabs.get(i).isVisible());
        // The first back only warns. A second back within two seconds finishes the activity.
        main.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        main.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
        // closed before its tabs were shown
        Robolectric.buildActivity(MainActivity.class).create().destroy();
    }

    /** Me tab: the profile changes the nickname, the tab shows it on resume; settings change the password and log out. */
    @Test
    public void profileAndPassword() {
        TestSupport.signIn("13800138000");
        MainScreen home = new MainScreen();
        // Fragment 2 is the Me tab. Its view is kept so it can be checked again after the return.
        View me = home.startMain().getSupportFragmentManager().getFragments().get(2).getView();
        // With no nickname set, the Me tab shows the placeholder text.
        assertEquals(me.getContext().getString(R.string.nullsetnickname), text(me.findViewById(R.id.tv_name)));
        click(me.findViewById(R.id.rl_user_info));
        Activity info = follow(UserinfoActivity.class);
        assertEquals("13800138000", text(info.findViewById(R.id.tv_account)));
        click(info.findViewById(R.id.rl_nick));
        Dialog d = dialog();
        type(d.findViewById(R.id.et_name), "Ann");
        // The profile row shows the new name only after the SDK has reported success.
        click(d.findViewById(R.id.btnAlertDialogPositive));
        assertEquals("Ann", text(info.findViewById(R.id.tv_nick)));
        home.backToMain();
        // The Me tab reads the nickname again when the main screen resumes.
        assertEquals("Ann", text(me.findViewById(R.id.tv_name)));

        click(me.findViewById(R.id.iv_right));
        Activity set = follow(SetActivity.class);
        click(set.findViewById(R.id.rl_pass));
        Activity change = follow(RegistorForgetActivity.class);
        assertEquals(change.getString(R.string.updatepass), text(change.findViewById(R.id.tv_title)));
        // The country picker is set to 86 for this number, because the default country rejects it.
        type(change.findViewById(R.id.et_account), "13800138000");
        ((com.hbb20.CountryCodePicker) change.findViewById(R.id.ccp)).setCountryForPhoneCode(86);
        click(change.findViewById(R.id.sendcode));
        type(change.findViewById(R.id.et_code), OutsideWorld.lastCode("13800138000"));
        type(change.findViewById(R.id.et_pass), "new456");
        type(change.findViewById(R.id.et_pass1), "new456");
        click(change.findViewById(R.id.login));
        assertEquals(change.getString(R.string.success_resetpass), toast());
        // Logging out from settings finishes both settings and the main screen, opens login, and
        // ends the session.
        click(set.findViewById(R.id.btn));
        assertEquals(".ui.activity.LoginActivity", nextName());
        assertTrue(set.isFinishing() && home.main.isFinishing());
        assertFalse(ThingHomeSdk.getUserInstance().isLogin());
        // The saved country code must be 86 again before this number can log in, since login
        // checks the number against it.
        App.getInstance().saveCurrentCode("86");
        assertTrue(logIn("13800138000", "new456"));
    }

    /** Settings: language (saved, the app restarts in it), privacy agreement, delete account; the PDFs of the Me tab. */
    @Test
    public void settings() throws InterruptedException {
        TestSupport.signIn("13800138000");
        MainActivity main = new MainScreen().startMain();
        View me = main.getSupportFragmentManager().getFragments().get(2).getView();
        click(me.findViewById(R.id.rl_guide));
        Activity guide = follow(AboutActivity.class);
        assertEquals(guide.getString(R.string.guide), text(guide.findViewById(R.id.tv_title)));
        PDFView pdf = guide.findViewById(R.id.pdfView);
        // Up to 50 rounds of 100 ms, about five seconds, before the page count is checked.
        for (int i = 0; i < 50 && pdf.getPageCount() == 0; i++) {   // the viewer decodes on a thread of its own
            Thread.sleep(100);
            TestSupport.idle();
        }
        assertTrue(pdf.getPageCount() > 0);

        click(me.findViewById(R.id.iv_right));
        Activity set = follow(SetActivity.class);
        click(set.findViewById(R.id.rl_xieyi));
        Activity info = follow(InfoActivity.class);
        assertEquals(info.getString(R.string.xieyi1), text(info.findViewById(R.id.tv_title)));
        // The privacy row loads the agreement URL into the web view.
        assertEquals(InfoActivity.PRIVACY_AGREEMENT, shadowOf((WebView) info.findViewById(R.id.webview)).getLastLoadedUrl());

        click(set.findViewById(R.id.rl_language));
        Activity lang = follow(MoreLanguageSetActivity.class);
        click(lang.findViewById(R.id.rlayout3));
        // Picking the row and confirming with tv_right saves the language and restarts the app.
        click(lang.findViewById(R.id.tv_right));
        Intent restart = next();
        // The restart clears the whole task, so no screen in the old language is left behind.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
        MainActivity restarted = open(MainActivity.class, restart);
        // The restarted main screen's resources use the saved language, down to the tab labels and
        // the settings row.
        assertEquals("es", restarted.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("Mensajes", text(restarted.findViewById(R.id.tvBottomTabTab1)));
        assertEquals("Español", text(open(SetActivity.class, new Intent(RuntimeEnvironment.getApplication(), SetActivity.class)).findViewById(R.id.tv_lan)));
        // follow the system: the row stays ticked
        Intent languages = new Intent(RuntimeEnvironment.getApplication(), MoreLanguageSetActivity.class);
        lang = open(MoreLanguageSetActivity.class, languages);
        click(lang.findViewById(R.id.rlayout0));
        click(lang.findViewById(R.id.tv_right));
        assertEquals(View.VISIBLE, open(MoreLanguageSetActivity.class, languages).findViewById(R.id.rb0).getVisibility());

        click(set.findViewById(R.id.rl_account));
        // Deleting the account asks first, and the positive button confirms.
        click(dialog().findViewById(R.id.btnAlertDialogPositive));
        assertEquals(set.getString(R.string.successunreaccount), toast());
        assertEquals(".ui.activity.LoginActivity", nextName());
        App.getInstance().saveCurrentCode("86");
        // The deleted account can no longer log in, even with its right password.
        assertFalse(logIn("13800138000", TestSupport.PASSWORD));
        assertEquals("This account is not registered", toast());
    }

    /** Push on/off, from the messages tab's settings icon, sets the cloud's flag. */
    @Test
    public void push() {
        TestSupport.signIn("13800138000");
        MainActivity main = new MainScreen().startMain();
        click(main.findViewById(R.id.llBottomTabTab1));
        click(main.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.iv_right));
        Activity set = follow(MessageSetActivity.class);
        set.findViewById(R.id.swich).performClick();   // it answers the check change, not the click
        // A short idle lets the push setting call finish before the toast and the flag are read.
        TestSupport.idleFor(100);
        assertEquals(set.getString(R.string.successset), toast());
        // After each toggle, the switch and the remote flag must agree, whichever state the switch
        // started in.
        assertEquals(((CompoundButton) set.findViewById(R.id.swich)).isChecked(), OutsideWorld.pushOn());
        set.findViewById(R.id.swich).performClick();
        TestSupport.idleFor(100);
        assertEquals(((CompoundButton) set.findViewById(R.id.swich)).isChecked(), OutsideWorld.pushOn());
    }

    /** The cloud ends the session: the login screen comes. */
    @Test
    public void needLogin() {
        TestSupport.signIn("13800138000");
        // also after a main screen has gone and another came (a logout, a language change)
        MainScreen gone = new MainScreen();
        gone.startMain();
        // The first main screen is torn down before a second one starts, so the session end has to
        // reach the app through the live screen.
        gone.mainCtl.pause().stop().destroy();
        new MainScreen().startMain();
        // Ending the session from outside must lead to the login screen with no user action.
        OutsideWorld.expireSession();
        TestSupport.idle();
        assertEquals(".ui.activity.LoginActivity", nextName());
    }

    /** The message list as its adapter draws the rows: "#" and the date for a header, else the message. */
    static List<String> rows(View list) {
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = rv.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < a.getItemCount(); i++) {
            // Each row is created and bound straight through the adapter, so the list is read as
            // its rows are drawn, whether or not the RecyclerView has laid it out.
            RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(i));
            a.bindViewHolder(h, i);
            TextView content = h.itemView.findViewById(R.id.tv_content);
            // A header row has no tv_content view, so it is recorded as "#" followed by its date.
            rows.add(content != null ? content.getText().toString() : "#" + ((TextView) h.itemView.findViewById(R.id.tv_time)).getText());
        }
        return rows;
    }

    /** Messages: one date header, newest first over two pages; edit, select all / none, delete; pull to refresh. */
    @Test
    public void messages() {
        TestSupport.signIn("13800138000");
        MainScreen home = new MainScreen();
        home.startMain();
        home.pairRobot();
        String robot = home.robot(0);
        List<String> sent = new ArrayList<>();
        // 25 reports: every third one (i = 0, 3, 6 ...) is the in-water alert and the rest are low
        // battery. Each text goes to the front of the list, since the list shows the newest first.
        for (int i = 0; i < 25; i++) {
            OutsideWorld.report(robot, "{\"119\":" + (i % 3 == 0 ? 2 : 1) + "}");
            sent.add(0, i % 3 == 0 ? "The robot is in the water" : "Low battery");
        }
        // Only a new main screen loads the messages, so it starts after the reports are in.
        MainActivity main = home.startMain();   // a new main screen loads the messages
        click(main.findViewById(R.id.llBottomTabTab1));
        View list = main.getSupportFragmentManager().getFragments().get(1).getView();
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
        // The first page holds 20 messages plus one date header, which makes 21 rows.
        assertEquals(21, rows(list).size());
        // a load that fails ends, and gives its page back to the next one
        OutsideWorld.expireSession();
        refresh.autoLoadMore();
        TestSupport.idleFor(3000);
        // None shows the failed load has left the loading state.
        assertEquals(RefreshState.None, refresh.getState());
        TestSupport.logIn("13800138000");
        // After signing in again, the next load fetches the page that failed. All 25 messages then
        // follow the one header.
        refresh.autoLoadMore();
        TestSupport.idleFor(3000);
        List<String> rows = rows(list);
        assertTrue(rows.get(0).startsWith("#"));
        assertEquals(sent, rows.subList(1, rows.size()));

        click(list.findViewById(R.id.btn));
        assertEquals(main.getString(R.string.outupdate), text(list.findViewById(R.id.btn)));
        click(list.findViewById(R.id.all));
        // cancelall clears the selection that all made, so the delete that follows removes
        // nothing: 25 messages plus the header still make 26 rows.
        click(list.findViewById(R.id.cancelall));
        click(list.findViewById(R.id.btn_delete));                          // nothing selected: nothing goes
        assertEquals(26, rows(list).size());
        click(list.findViewById(R.id.all));
        // Deleting everything shows the empty view and leaves edit mode, which hides the delete
        // button.
        click(list.findViewById(R.id.btn_delete));
        assertEquals(main.getString(R.string.success_deletemessage), toast());
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_emp).getVisibility());
        assertEquals(main.getString(R.string.update), text(list.findViewById(R.id.btn)));
        assertEquals(View.GONE, list.findViewById(R.id.btn_delete).getVisibility());

        OutsideWorld.report(robot, "{\"119\":1}");
        // After a new report, a refresh starts again from the first page: one header and the
        // single new message.
        refresh.autoRefresh();
        TestSupport.idleFor(3000);
        assertEquals(Arrays.asList(rows.get(0), "Low battery"), rows(list));
    }

    /** The rules under the account jobs: the login checks in their order, show/hide password, the agreement flag and links, the date grouping of messages. */
    @Test
    public void rules() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Disagreeing on the splash leaves the agreement box on login unticked.
        click(dialog().findViewById(R.id.btnAlertDialogPositive2));   // disagree
        Activity login = login();
        CheckBox agree = login.findViewById(R.id.cb_remember);
        assertFalse(agree.isChecked());
        String invalid = login.getString(R.string.correct_account), rule = login.getString(R.string.tippasswordrule);
        // Each case breaks one check and expects its toast. A 20-character password of letters and
        // digits passes, while 21 characters, 5 characters, letters only or digits only fail. A
        // case that breaks none reaches the server, which does not know the account.
        String[][] cases = {   // account, password, agreement ticked, toast
                {"", "abc123", "y", invalid},
                {"13800138000", "abc123", "y", invalid},   // not a number of country 1
                {"ann@pool", "abc123", "y", invalid},
                {PHONE, "abc12", "y", rule},
                {PHONE, "abcdef", "y", rule},
                {PHONE, "123456", "y", rule},
                {PHONE, "abc123456789012345678", "y", rule},
                {PHONE, "abc123", "n", login.getString(R.string.tipagreexieyi)},
                {PHONE, "abc12345678901234567", "y", "This account is not registered"},
                {"ann@pool.example", "abc123", "y", "This account is not registered"},
        };
        for (String[] c : cases) {
            type(login.findViewById(R.id.et_account), c[0]);
            type(login.findViewById(R.id.et_pass), c[1]);
            agree.setChecked(c[2].equals("y"));
            click(login.findViewById(R.id.login));
            // The account and password form the assertion message, so a failing case names itself.
            assertEquals(c[0] + " " + c[1], c[3], toast());
        }
        EditText pass = login.findViewById(R.id.et_pass);
        click(login.findViewById(R.id.im_pass));
        // One tap on the eye shows the password as visible text, and a second tap hides it again.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, pass.getInputType());
        click(login.findViewById(R.id.im_pass));
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, pass.getInputType());

        click(login.findViewById(R.id.tv_register));
        Activity reg = follow(RegistorForgetActivity.class);
        click(reg.findViewById(R.id.tv_yonghu));
        // The two links open the web screen with the matching agreement URL in the url extra.
        assertEquals(InfoActivity.USER_AGREEMENT, next().getStringExtra("url"));
        click(reg.findViewById(R.id.tv_xieyi));
        assertEquals(InfoActivity.PRIVACY_AGREEMENT, next().getStringExtra("url"));
        // Still only the splash's consent dialog has been shown. Neither login nor register showed
        // another.
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        List<MessageBean> in = new ArrayList<>();
        // Three messages over two days, newest first, should give a header before the first
        // message of each day.
        for (String t : new String[]{"2024-05-02 10:00:00", "2024-05-02 09:00:00", "2024-05-01 23:00:00"}) {
            MessageBean b = new MessageBean();
            b.setDateTime(t);
            in.add(b);
        }
        List<String> out = new ArrayList<>();
        // Type 0 marks a header, recorded as "#" followed by its date. Other rows keep only the
        // time part of the message.
        for (MessageMyBean r : new MessageFragment().toendData(in)) out.add(r.getType() == 0 ? "#" + r.time : r.bean.getDateTime());
        assertEquals(Arrays.asList("#2024-05-02", "10:00:00", "09:00:00", "#2024-05-01", "23:00:00"), out);
    }
}
