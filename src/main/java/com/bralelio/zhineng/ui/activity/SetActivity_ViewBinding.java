/*
 * Connects SetActivity's layout to its fields and click handler for ButterKnife. The constructor
 * looks up every view as required and assigns the eight annotated fields on the target. It gives
 * each of the seven clickable views a DebouncingOnClickListener that forwards to
 * SetActivity.onclick, which then picks the action by view id. References to those views are kept
 * here so unbind can remove their listeners and clear the target's fields, after which the binding
 * cannot be used again.
 */
package com.bralelio.zhineng.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralelio.zhineng.R;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  private View ivLeftView;

  private View rlPassView;

  private View btnView;

  private View rlInfoView;

  private View rlAccountView;

  private View rlLanguageView;

  private View rlXieyiView;

  public SetActivity_ViewBinding(SetActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // findRequiredView throws an exception naming the field and method if the id is missing from
    // the layout, instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onclick'");
    target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
    ivLeftView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap does not, for
    // example, start two logout calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.tv_lan = Utils.findRequiredViewAsType(source, R.id.tv_lan, "field 'tv_lan'", TextView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_pass, "field 'rl_pass' and method 'onclick'");
    target.rl_pass = Utils.castView(view, R.id.rl_pass, "field 'rl_pass'", RelativeLayout.class);
    rlPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onclick'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // rl_info, rl_account, rl_language and rl_xieyi have no field on the target; only the
    // reference kept here exists, so that unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.rl_info, "method 'onclick'");
    rlInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_account, "method 'onclick'");
    rlAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_language, "method 'onclick'");
    rlLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xieyi, "method 'onclick'");
    rlXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_left = null;
    target.tv_left = null;
    target.tv_right = null;
    target.tv_lan = null;
    target.iv_right = null;
    target.rl_pass = null;
    target.btn = null;

    // Removing each listener drops its reference to the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    rlPassView.setOnClickListener(null);
    rlPassView = null;
    btnView.setOnClickListener(null);
    btnView = null;
    rlInfoView.setOnClickListener(null);
    rlInfoView = null;
    rlAccountView.setOnClickListener(null);
    rlAccountView = null;
    rlLanguageView.setOnClickListener(null);
    rlLanguageView = null;
    rlXieyiView.setOnClickListener(null);
    rlXieyiView = null;
  }
}
