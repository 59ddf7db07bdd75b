/*
 * Binds AddActivity's views by id into its fields and wires click handling for the left icon, the
 * right-hand text and the button. The constructor looks up each required view under a root view,
 * by default the window's decor view, and casts it to the field's type. The three clickable views
 * get listeners that forward to target.onclick, and are also kept in fields of this class. unbind
 * may run only once: it clears target, nulls every bound field and detaches those three listeners.
 */
package com.bralelio.zhineng.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralelio.zhineng.R;

public class AddActivity_ViewBinding implements Unbinder {
  private AddActivity target;

  private View ivLeftView;

  private View tvRightView;

  private View btnView;

  /**
   * Uses the decor view as the root, so every id is searched across the whole window; a required
   * view that cannot be found makes the lookup throw.
   */
  public AddActivity_ViewBinding(AddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddActivity_ViewBinding(final AddActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The raw view is fetched once and cast separately, so the same reference fills the field and
    // is kept for removing its listener in unbind.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onclick'");
    target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
    ivLeftView = view;
    // The debouncing listener suppresses rapid repeat clicks before calling the activity's single
    // onclick, which tells the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
    target.tv_left1 = Utils.findRequiredViewAsType(source, R.id.tv_left1, "field 'tv_left1'", TextView.class);
    target.tv_left2 = Utils.findRequiredViewAsType(source, R.id.tv_left2, "field 'tv_left2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onclick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.rt_layout = Utils.findRequiredViewAsType(source, R.id.rt_layout, "field 'rt_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onclick'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.iv_peiwang = Utils.findRequiredViewAsType(source, R.id.iv_peiwang, "field 'iv_peiwang'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddActivity target = this.target;
    // target is cleared before anything else, so a second unbind fails here instead of running
    // into the already nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_left = null;
    target.iv_search = null;
    target.tv_left = null;
    target.tv_left1 = null;
    target.tv_left2 = null;
    target.tv_right = null;
    target.iv_right = null;
    target.rt_layout = null;
    target.btn = null;
    target.rv_list = null;
    target.iv_peiwang = null;

    // Only these three views had listeners set, so only they are detached; this drops the
    // anonymous listeners that still refer to the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
