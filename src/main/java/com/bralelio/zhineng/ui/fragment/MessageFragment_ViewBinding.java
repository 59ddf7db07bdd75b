/*
 * Binds MessageFragment's views and taps. The constructor looks up each view by id in the inflated
 * source view, casts it to its field's type and stores it in the fragment, and sends taps on
 * iv_right, all, cancelall, btn_delete and btn to the fragment's onclick. The clickable views are
 * also kept in this class's fields, so unbind can detach their listeners after nulling the
 * fragment's view fields. unbind may run only once per binding.
 */
package com.bralelio.zhineng.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralelio.zhineng.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MessageFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the binding as cleared.
   */
  private MessageFragment target;

  /**
   * This and the next four fields keep each clickable view only so unbind can remove its listener.
   */
  private View view7f0a0132;

  private View view7f0a0090;

  private View view7f0a00be;

  private View view7f0a00b3;

  private View view7f0a009f;

  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout lacks the id or the view has another type, and
    // the description string names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    // The clickable views are found and cast in two steps so the same View goes to both the field
    // and the listener slot.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onclick'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    view7f0a0132 = view;
    // The debouncing listener drops rapid repeated taps and passes the tapped view, so onclick can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.ll_emp = Utils.findRequiredViewAsType(source, R.id.ll_emp, "field 'll_emp'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.all, "field 'all' and method 'onclick'");
    target.all = Utils.castView(view, R.id.all, "field 'all'", Button.class);
    view7f0a0090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelall, "field 'cancelall' and method 'onclick'");
    target.cancelall = Utils.castView(view, R.id.cancelall, "field 'cancelall'", Button.class);
    view7f0a00be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btn_delete' and method 'onclick'");
    target.btn_delete = Utils.castView(view, R.id.btn_delete, "field 'btn_delete'", Button.class);
    view7f0a00b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onclick'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    view7f0a009f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled so it no longer refers to views from a layout that is
    // gone.
    target.tv_title = null;
    target.iv_left = null;
    target.tv_left = null;
    target.tv_right = null;
    target.iv_right = null;
    target.ll_emp = null;
    target.all = null;
    target.cancelall = null;
    target.btn_delete = null;
    target.btn = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Each anonymous listener holds target, so the listeners are removed before the view fields
    // are cleared.
    view7f0a0132.setOnClickListener(null);
    view7f0a0132 = null;
    view7f0a0090.setOnClickListener(null);
    view7f0a0090 = null;
    view7f0a00be.setOnClickListener(null);
    view7f0a00be = null;
    view7f0a00b3.setOnClickListener(null);
    view7f0a00b3 = null;
    view7f0a009f.setOnClickListener(null);
    view7f0a009f = null;
  }
}
