/*
 * Binds InfoActivity's five view fields under a root view and sends iv_left clicks to onclick; the
 * one-argument constructor uses the window decor view as the root. unbind nulls the fields and
 * detaches the listener, and may run only once.
 */
package com.bralelio.zhineng.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralelio.zhineng.R;

public class InfoActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private InfoActivity target;

    /**
     * Kept only so unbind can remove its click listener.
     */
    private View view7f0a0127;

    public InfoActivity_ViewBinding(InfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InfoActivity_ViewBinding(final InfoActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onclick'");
        target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
        view7f0a0127 = view;
        // The debouncing listener lets a quick double tap on the back arrow reach onclick only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
        // The webview field must be an actual WebView in the layout, or binding fails here.
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    }

    @Override
    public void unbind() {
        final InfoActivity target = this.target;
        // A second unbind throws rather than silently clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_title = null;
        target.iv_left = null;
        target.tv_left = null;
        target.tv_right = null;
        target.webview = null;
        target.iv_right = null;

        // Removing the listener stops the view from holding the activity after unbind.
        view7f0a0127.setOnClickListener(null);
        view7f0a0127 = null;
    }
}
