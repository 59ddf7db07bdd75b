/*
 * Binds a RegistorForgetActivity to its layout with Butter Knife. The constructor looks up sixteen
 * required views into the activity's fields. It also attaches a debounced click listener to eight
 * views, each of which calls the activity's onclick with the clicked view. The eight clicked views
 * are held in this object so that unbind can later detach their listeners. unbind also nulls the
 * activity's fields and clears target, so it can succeed only once per binder.
 */
package com.bralelio.zhineng.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;
import com.bralelio.zhineng.R;

public class RegistorForgetActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; nulling it marks the binding as released.
     */
    private RegistorForgetActivity target;

    /**
     * Each holds a view that carries a click listener and is kept only so unbind can remove it;
     * im_pass, im_pass1 and tv_xieyi have no activity field and are reachable only through these.
     */
    private View view7f0a0127;
    private View view7f0a011d;
    private View view7f0a01d0;
    private View view7f0a015f;
    private View view7f0a0257;
    private View view7f0a010a;
    private View view7f0a010b;
    private View view7f0a0256;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set.
     */
    public RegistorForgetActivity_ViewBinding(RegistorForgetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups throw when an id is absent under source or the view has the wrong class; the quoted
     * text names the field or method in that message.
     */
    public RegistorForgetActivity_ViewBinding(final RegistorForgetActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onclick'");
        target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
        view7f0a0127 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // iv_down is wired to onclick like the others, but the activity's switch has no branch for
        // it.
        view = Utils.findRequiredView(source, R.id.iv_down, "field 'iv_down' and method 'onclick'");
        target.iv_down = Utils.castView(view, R.id.iv_down, "field 'iv_down'", ImageView.class);
        view7f0a011d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
        target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
        // ccp must be a CountryCodePicker in the layout; the typed lookup checks the class.
        target.ccp = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'ccp'", CountryCodePicker.class);
        target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", EditText.class);
        target.et_pass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'et_pass'", EditText.class);
        target.et_pass1 = Utils.findRequiredViewAsType(source, R.id.et_pass1, "field 'et_pass1'", EditText.class);
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
        // sendcode both shows the countdown text and triggers code requests, so a single lookup
        // fills the field and receives the listener.
        view = Utils.findRequiredView(source, R.id.sendcode, "field 'sendcode' and method 'onclick'");
        target.sendcode = Utils.castView(view, R.id.sendcode, "field 'sendcode'", TextView.class);
        view7f0a01d0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onclick'");
        target.login = Utils.castView(view, R.id.login, "field 'login'", Button.class);
        view7f0a015f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.cb_remember = Utils.findRequiredViewAsType(source, R.id.cb_remember, "field 'cb_remember'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_yonghu, "field 'tv_yonghu' and method 'onclick'");
        target.tv_yonghu = Utils.castView(view, R.id.tv_yonghu, "field 'tv_yonghu'", TextView.class);
        view7f0a0257 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.ll_xieyi = Utils.findRequiredViewAsType(source, R.id.ll_xieyi, "field 'll_xieyi'", LinearLayout.class);
        // The two eye icons and the privacy link only need clicks, so they are looked up without
        // being stored on the activity.
        view = Utils.findRequiredView(source, R.id.im_pass, "method 'onclick'");
        view7f0a010a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.im_pass1, "method 'onclick'");
        view7f0a010b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xieyi, "method 'onclick'");
        view7f0a0256 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RegistorForgetActivity target = this.target;
        // A second call finds target null and throws, instead of touching views that were already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.iv_left = null;
        target.iv_down = null;
        target.tv_left = null;
        target.tv_right = null;
        target.iv_right = null;
        target.ccp = null;
        target.et_account = null;
        target.et_pass = null;
        target.et_pass1 = null;
        target.et_code = null;
        target.sendcode = null;
        target.login = null;
        target.cb_remember = null;
        target.tv_yonghu = null;
        target.ll_xieyi = null;

        // Listeners are removed before the view references are dropped; each anonymous listener
        // captures target, so leaving them set would keep the activity reachable from its views.
        view7f0a0127.setOnClickListener(null);
        view7f0a0127 = null;
        view7f0a011d.setOnClickListener(null);
        view7f0a011d = null;
        view7f0a01d0.setOnClickListener(null);
        view7f0a01d0 = null;
        view7f0a015f.setOnClickListener(null);
        view7f0a015f = null;
        view7f0a0257.setOnClickListener(null);
        view7f0a0257 = null;
        view7f0a010a.setOnClickListener(null);
        view7f0a010a = null;
        view7f0a010b.setOnClickListener(null);
        view7f0a010b = null;
        view7f0a0256.setOnClickListener(null);
        view7f0a0256 = null;
    }
}
