/*
 * Butter Knife binding for LoginActivity: the constructor finds each required view in source,
 * writes it into the activity's fields, and sends clicks from seven views to target.onclick.
 * btnnow and tv_xieyi get a click listener but no field. unbind may run once: it clears the
 * activity's view fields and removes every listener it set.
 */
package com.bralelio.zhineng.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;
import com.bralelio.zhineng.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private LoginActivity target;

  /**
   * Click views are kept here so unbind can remove their listeners, including btnnow and tv_xieyi,
   * which have no field on the activity.
   */
  private View loginClick;
  private View tvForgetClick;
  private View tvRegisterClick;
  private View imPassClick;
  private View tvYonghuClick;
  private View btnnowClick;
  private View tvXieyiClick;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the required lookups fail.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, so a
    // layout change surfaces at bind time rather than at first use.
    target.ccp = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'ccp'", CountryCodePicker.class);
    target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", EditText.class);
    target.et_pass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'et_pass'", EditText.class);
    target.cb_remember = Utils.findRequiredViewAsType(source, R.id.cb_remember, "field 'cb_remember'", CheckBox.class);
    // The same view object serves both as the login field and as the click source.
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onclick'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", Button.class);
    loginClick = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one, so a double tap runs onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tv_forget' and method 'onclick'");
    target.tv_forget = Utils.castView(view, R.id.tv_forget, "field 'tv_forget'", TextView.class);
    tvForgetClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tv_register' and method 'onclick'");
    target.tv_register = Utils.castView(view, R.id.tv_register, "field 'tv_register'", TextView.class);
    tvRegisterClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_pass, "field 'im_pass' and method 'onclick'");
    target.im_pass = Utils.castView(view, R.id.im_pass, "field 'im_pass'", ImageView.class);
    imPassClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yonghu, "field 'tv_yonghu' and method 'onclick'");
    target.tv_yonghu = Utils.castView(view, R.id.tv_yonghu, "field 'tv_yonghu'", TextView.class);
    tvYonghuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // btnnow is looked up only to attach the click handler; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.btnnow, "method 'onclick'");
    btnnowClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "method 'onclick'");
    tvXieyiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind, with target already null, throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ccp = null;
    target.et_account = null;
    target.et_pass = null;
    target.cb_remember = null;
    target.login = null;
    target.tv_forget = null;
    target.tv_register = null;
    target.im_pass = null;
    target.tv_yonghu = null;

    // Removing the listeners drops the anonymous classes that still refer to the activity through
    // target.
    loginClick.setOnClickListener(null);
    loginClick = null;
    tvForgetClick.setOnClickListener(null);
    tvForgetClick = null;
    tvRegisterClick.setOnClickListener(null);
    tvRegisterClick = null;
    imPassClick.setOnClickListener(null);
    imPassClick = null;
    tvYonghuClick.setOnClickListener(null);
    tvYonghuClick = null;
    btnnowClick.setOnClickListener(null);
    btnnowClick = null;
    tvXieyiClick.setOnClickListener(null);
    tvXieyiClick = null;
  }
}
