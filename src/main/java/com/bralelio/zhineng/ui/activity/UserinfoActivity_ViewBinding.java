/*
 * Connects the profile screen's views to the fields of a UserinfoActivity and sends taps on the
 * back icon and the nickname row to its onclick method. unbind clears those fields and listeners.
 * A missing or wrongly typed view makes the constructor throw, and unbind can run only once.
 */
package com.bralelio.zhineng.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralelio.zhineng.R;

public class UserinfoActivity_ViewBinding implements Unbinder {
  private UserinfoActivity target;

  private View ivLeftView;

  private View rlNickView;

  public UserinfoActivity_ViewBinding(UserinfoActivity target) {
    // The root is the window's decor view, so the activity's layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public UserinfoActivity_ViewBinding(final UserinfoActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onclick'");
    target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    target.tv_nick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tv_nick'", TextView.class);
    // The nickname row has no field in the activity, only a click handler, so it is never cast.
    // rlNickView is the one reference kept to it, for unbind.
    view = Utils.findRequiredView(source, R.id.rl_nick, "method 'onclick'");
    rlNickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserinfoActivity target = this.target;
    // Without this check, a second call would fail on the cleared ivLeftView with a
    // NullPointerException and a less clear message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_left = null;
    target.tv_right = null;
    target.iv_right = null;
    target.tv_account = null;
    target.tv_nick = null;

    // Removing the listeners drops the references that the views hold back to the cleared
    // activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    rlNickView.setOnClickListener(null);
    rlNickView = null;
  }
}
