/*
 * Binds SplashActivity's skip TextView, found as a required view under the given root or the
 * window's decor view, and nulls that field on unbind; a second unbind throws because target is
 * already cleared.
 */
package com.bralelio.zhineng.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralelio.zhineng.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.splash_tv_skip = Utils.findRequiredViewAsType(source, R.id.splash_tv_skip, "field 'splash_tv_skip'", TextView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splash_tv_skip = null;
  }
}
