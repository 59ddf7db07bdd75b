/*
 * Connects the update screen's views to the fields of an UpdateActivity and sends taps on the left
 * icon and the update button to its onclick method. unbind undoes the connection. The constructor
 * looks up every view by id under the source view; Utils throws when a view is missing or has the
 * wrong type. The two clickable views are kept here so that unbind can remove their listeners.
 * unbind can run only once, because it clears the target before anything else.
 */
package com.bralelio.zhineng.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralelio.zhineng.R;

public class UpdateActivity_ViewBinding implements Unbinder {
  private UpdateActivity target;

  private View ivLeftView;

  private View btnUpdateView;

  public UpdateActivity_ViewBinding(UpdateActivity target) {
    // Uses the window's decor view as the root, so the search covers every id in the window. The
    // activity's content has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateActivity_ViewBinding(final UpdateActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // This view is both a field and a click source, so it is looked up as a plain View first and
    // cast after. The plain View is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onclick'");
    target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
    ivLeftView = view;
    // Both clickable views share the one onclick method, which tells them apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.ll_device = Utils.findRequiredViewAsType(source, R.id.ll_device, "field 'll_device'", LinearLayout.class);
    target.ll_emp = Utils.findRequiredViewAsType(source, R.id.ll_emp, "field 'll_emp'", LinearLayout.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btn_update' and method 'onclick'");
    target.btn_update = Utils.castView(view, R.id.btn_update, "field 'btn_update'", Button.class);
    btnUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateActivity target = this.target;
    // The target doubles as the bound flag. Checking it first turns a second unbind into a clear
    // IllegalStateException, not a NullPointerException on the views already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_left = null;
    target.tv_left = null;
    target.tv_right = null;
    target.iv_right = null;
    target.ll_device = null;
    target.ll_emp = null;
    target.seekbar = null;
    target.tv_name = null;
    target.tv_id = null;
    target.btn_update = null;

    // The anonymous listeners hold the target, so removing them drops the views' last route back
    // to the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;
  }
}
