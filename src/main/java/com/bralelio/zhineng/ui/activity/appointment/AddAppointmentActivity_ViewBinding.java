/*
 * Connects six views of AddAppointmentActivity's layout to its onViewClicked handler and undoes
 * that in unbind. Each view is looked up in the given root and kept in a field so unbind can
 * detach it. Each also gets a debouncing listener that forwards the clicked view, so onViewClicked
 * tells the views apart by id.
 */
package com.bralelio.zhineng.ui.activity.appointment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralelio.zhineng.R;

public class AddAppointmentActivity_ViewBinding implements Unbinder {
  private AddAppointmentActivity target;

  private View viewLayWeek;

  private View viewLayCleanTime;

  private View viewLaySuctionSetting;

  private View viewTvDeleteSchedules;

  private View viewTvRight;

  private View viewIvLeft;

  public AddAppointmentActivity_ViewBinding(AddAppointmentActivity target) {
    // Uses the activity window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public AddAppointmentActivity_ViewBinding(final AddAppointmentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, naming the handler in its
    // message.
    view = Utils.findRequiredView(source, R.id.lay_week, "method 'onViewClicked'");
    viewLayWeek = view;
    // The debouncing listener ignores a click that arrives before the previous one has been let
    // through, so a quick double tap does not open a dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_clean_time, "method 'onViewClicked'");
    viewLayCleanTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_suction_setting, "method 'onViewClicked'");
    viewLaySuctionSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_Schedules, "method 'onViewClicked'");
    viewTvDeleteSchedules = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed before the fields are cleared so the views no longer refer back to the
    // activity.
    viewLayWeek.setOnClickListener(null);
    viewLayWeek = null;
    viewLayCleanTime.setOnClickListener(null);
    viewLayCleanTime = null;
    viewLaySuctionSetting.setOnClickListener(null);
    viewLaySuctionSetting = null;
    viewTvDeleteSchedules.setOnClickListener(null);
    viewTvDeleteSchedules = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
  }
}
