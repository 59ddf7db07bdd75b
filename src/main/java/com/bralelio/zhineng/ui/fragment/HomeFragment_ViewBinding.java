/*
 * Binds HomeFragment's view fields from the inflated layout and routes clicks on ll_left, bt_add
 * and iv_right to HomeFragment.onclick; unbind reverses both. Construction must come before any
 * use of those fields, and unbind may run only once.
 */
package com.bralelio.zhineng.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralelio.zhineng.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept so unbind can remove the click listeners it set.
   */
  private View llLeftView;
  private View btAddView;
  private View ivRightView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the message
    // names the field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
    target.ll_emp = Utils.findRequiredViewAsType(source, R.id.ll_emp, "field 'll_emp'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'll_left' and method 'onclick'");
    target.ll_left = Utils.castView(view, R.id.ll_left, "field 'll_left'", LinearLayout.class);
    llLeftView = view;
    // DebouncingOnClickListener debounces repeat clicks before calling onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_add, "field 'bt_add' and method 'onclick'");
    target.bt_add = Utils.castView(view, R.id.bt_add, "field 'bt_add'", Button.class);
    btAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onclick'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's fields are null, which myhandler checks through rv_list before
    // updating the list.
    target.tv_title = null;
    target.iv_left = null;
    target.tv_left = null;
    target.ll_emp = null;
    target.ll_left = null;
    target.bt_add = null;
    target.iv_right = null;
    target.rv_list = null;
    target.refreshLayout = null;

    // Removing the listeners drops the views' references to the fragment.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    btAddView.setOnClickListener(null);
    btAddView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
