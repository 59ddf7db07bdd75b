/*
 * Connects MemberUpdateActivity's annotated fields and its onclick handler to the views of its
 * layout. The constructor looks up each view by id under the root view and assigns it to the
 * matching field. It gives the back icon, the nickname row and the delete button one debounced
 * listener each, and all three call target.onclick, which switches on the view id. unbind clears
 * every field, detaches the three listeners and refuses a second call.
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

public class MemberUpdateActivity_ViewBinding implements Unbinder {
  private MemberUpdateActivity target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners.
   */
  private View view7f0a0127;

  private View view7f0a01a6;

  private View view7f0a00b3;

  public MemberUpdateActivity_ViewBinding(MemberUpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberUpdateActivity_ViewBinding(final MemberUpdateActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The same looked-up view fills the field and gets the listener. The description string names
    // both uses and appears in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onclick'");
    target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
    view7f0a0127 = view;
    // The debounced listener drops rapid repeat taps before they reach onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.tv_nick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tv_nick'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_nick, "field 'rl_nick' and method 'onclick'");
    target.rl_nick = Utils.castView(view, R.id.rl_nick, "field 'rl_nick'", RelativeLayout.class);
    view7f0a01a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tv_jiaose = Utils.findRequiredViewAsType(source, R.id.tv_jiaose, "field 'tv_jiaose'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btn_delete' and method 'onclick'");
    target.btn_delete = Utils.castView(view, R.id.btn_delete, "field 'btn_delete'", Button.class);
    view7f0a00b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MemberUpdateActivity target = this.target;
    // target is nulled first, so a repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_left = null;
    target.tv_left = null;
    target.tv_right = null;
    target.iv_right = null;
    target.tv_nick = null;
    target.rl_nick = null;
    target.tv_jiaose = null;
    target.btn_delete = null;

    // Listeners are detached so the views no longer call back into the released activity.
    view7f0a0127.setOnClickListener(null);
    view7f0a0127 = null;
    view7f0a01a6.setOnClickListener(null);
    view7f0a01a6 = null;
    view7f0a00b3.setOnClickListener(null);
    view7f0a00b3 = null;
  }
}
