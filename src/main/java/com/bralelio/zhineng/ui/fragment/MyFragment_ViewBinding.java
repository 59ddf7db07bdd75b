/*
 * Binds MyFragment's views and taps. The constructor looks up each view by id in the inflated
 * source view, stores the typed view in the fragment's fields, and sends taps on iv_right, rl_app,
 * rl_guide, rl_aboutus, rl_myhome, rl_user_info and rl_product to the fragment's onclick.
 * rl_user_info and rl_product get a listener but no fragment field. Every clickable view is also
 * kept here so unbind can detach its listener. unbind clears the fragment's fields and listeners
 * and may run only once.
 */
package com.bralelio.zhineng.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralelio.zhineng.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the binding as cleared.
   */
  private MyFragment target;

  /**
   * This and the following six fields keep each clickable view only so unbind can remove its
   * listener.
   */
  private View view7f0a0132;

  private View view7f0a019c;

  private View view7f0a019f;

  private View view7f0a019a;

  private View view7f0a01a4;

  private View view7f0a01ab;

  private View view7f0a01a8;

  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and the description string names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    // The view is found first and cast afterwards, so the same View fills both the fragment field
    // and the listener slot.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onclick'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    view7f0a0132 = view;
    // The debouncing listener drops rapid repeated taps and passes the tapped view, whose id
    // drives the switch in onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // tv_name and iv_update are looked up without a listener, since taps on them are not handled.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_update = Utils.findRequiredViewAsType(source, R.id.iv_update, "field 'iv_update'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_app, "field 'rl_app' and method 'onclick'");
    target.rl_app = Utils.castView(view, R.id.rl_app, "field 'rl_app'", RelativeLayout.class);
    view7f0a019c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_guide, "field 'rl_guide' and method 'onclick'");
    target.rl_guide = Utils.castView(view, R.id.rl_guide, "field 'rl_guide'", RelativeLayout.class);
    view7f0a019f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_aboutus, "field 'rl_aboutus' and method 'onclick'");
    target.rl_aboutus = Utils.castView(view, R.id.rl_aboutus, "field 'rl_aboutus'", RelativeLayout.class);
    view7f0a019a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_myhome, "field 'rl_myhome' and method 'onclick'");
    target.rl_myhome = Utils.castView(view, R.id.rl_myhome, "field 'rl_myhome'", RelativeLayout.class);
    view7f0a01a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tv_app = Utils.findRequiredViewAsType(source, R.id.tv_app, "field 'tv_app'", TextView.class);
    // This row is bound only for taps, so the description mentions just the method and no field is
    // set.
    view = Utils.findRequiredView(source, R.id.rl_user_info, "method 'onclick'");
    view7f0a01ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_product, "method 'onclick'");
    view7f0a01a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled so it stops referring to views from a layout that is
    // gone.
    target.tv_title = null;
    target.iv_left = null;
    target.tv_left = null;
    target.tv_right = null;
    target.iv_right = null;
    target.tv_name = null;
    target.iv_update = null;
    target.rl_app = null;
    target.rl_guide = null;
    target.rl_aboutus = null;
    target.rl_myhome = null;
    target.tv_app = null;

    // Each anonymous listener holds target, so every listener is removed and its view reference
    // dropped.
    view7f0a0132.setOnClickListener(null);
    view7f0a0132 = null;
    view7f0a019c.setOnClickListener(null);
    view7f0a019c = null;
    view7f0a019f.setOnClickListener(null);
    view7f0a019f = null;
    view7f0a019a.setOnClickListener(null);
    view7f0a019a = null;
    view7f0a01a4.setOnClickListener(null);
    view7f0a01a4 = null;
    view7f0a01ab.setOnClickListener(null);
    view7f0a01ab = null;
    view7f0a01a8.setOnClickListener(null);
    view7f0a01a8 = null;
  }
}
