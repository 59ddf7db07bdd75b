/*
 * Fills HomeActivity's three view fields from the layout and routes taps on iv_left and rl_add to
 * its onclick; unbind reverses both. rl_add is never stored on the activity, so the binding keeps
 * it in rlAddView only to detach its listener later. A missing or wrongly typed view makes the
 * constructor throw, naming the field or method from the quoted text.
 */
package com.bralelio.zhineng.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralelio.zhineng.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View ivLeftView;

  private View rlAddView;

  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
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
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_add, "method 'onclick'");
    rlAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_left = null;
    target.recyclerview = null;

    // Detaching the listeners drops their captured reference to the activity before the view
    // fields are cleared.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    rlAddView.setOnClickListener(null);
    rlAddView = null;
  }
}
