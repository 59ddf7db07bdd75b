/*
 * Wires MapActivity's views and its back-button click using ButterKnife's helpers. The constructor
 * finds the map view, title text and view flipper under the given root view and stores them in the
 * activity's fields. It also puts a debounced click listener on iv_left that forwards to
 * target.onclick. unbind undoes this once, nulling the fields and detaching the listener.
 */
package com.bralelio.zhineng.ui.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralelio.zhineng.R;
import com.bralelio.zhineng.widget.MapView;

public class MapActivity_ViewBinding implements Unbinder {
  private MapActivity target;

  /**
   * Keeps the clicked view so unbind can later remove its listener.
   */
  private View view7f0a0127;

  public MapActivity_ViewBinding(MapActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.mTv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTv_title'", TextView.class);
    target.mVf_map = Utils.findRequiredViewAsType(source, R.id.vf_map, "field 'mVf_map'", ViewFlipper.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onclick'");
    view7f0a0127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MapActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mTv_title = null;
    target.mVf_map = null;

    view7f0a0127.setOnClickListener(null);
    view7f0a0127 = null;
  }
}
