/*
 * Binds HomeMemberActivity's view fields to views found under a root view and sends clicks on
 * iv_left, btn, btn_delete and rl_home_name to onclick. The one-argument constructor uses the
 * activity's window decor view as the root. Every lookup is required, so a missing id or a wrong
 * view type fails during binding with the quoted field text in the message. unbind undoes all of
 * it and may run only once.
 */
package com.bralelio.zhineng.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralelio.zhineng.R;

public class HomeMemberActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is also how a second unbind is detected.
     */
    private HomeMemberActivity target;

    /**
     * Clickable views kept only so unbind can detach their listeners; rl_home_name has no field in
     * the activity, so it is held only here.
     */
    private View view7f0a0127;
    private View view7f0a009f;
    private View view7f0a00b3;
    private View view7f0a01a0;

    public HomeMemberActivity_ViewBinding(HomeMemberActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HomeMemberActivity_ViewBinding(final HomeMemberActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onclick'");
        target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
        view7f0a0127 = view;
        // The debouncing listener lets a quick double tap reach onclick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
        target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
        target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        target.tv_ren = Utils.findRequiredViewAsType(source, R.id.tv_ren, "field 'tv_ren'", TextView.class);
        target.iv_to = Utils.findRequiredViewAsType(source, R.id.iv_to, "field 'iv_to'", ImageView.class);
        target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
        // btn is cast to ImageView, so the layout view with this id must be an ImageView.
        view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onclick'");
        target.btn = Utils.castView(view, R.id.btn, "field 'btn'", ImageView.class);
        view7f0a009f = view;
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
        // rl_home_name is bound for clicks only; it has no field in the activity.
        view = Utils.findRequiredView(source, R.id.rl_home_name, "method 'onclick'");
        view7f0a01a0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        final HomeMemberActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is dropped before its fields are nulled, so any later unbind fails fast.
        this.target = null;

        target.tv_title = null;
        target.iv_left = null;
        target.tv_left = null;
        target.tv_right = null;
        target.tv_empty = null;
        target.iv_right = null;
        target.rv_list = null;
        target.tv_ren = null;
        target.iv_to = null;
        target.tv_city = null;
        target.btn = null;
        target.btn_delete = null;

        // Detaches each click listener so the views no longer hold the activity through the
        // anonymous listeners.
        view7f0a0127.setOnClickListener(null);
        view7f0a0127 = null;
        view7f0a009f.setOnClickListener(null);
        view7f0a009f = null;
        view7f0a00b3.setOnClickListener(null);
        view7f0a00b3 = null;
        view7f0a01a0.setOnClickListener(null);
        view7f0a01a0 = null;
    }
}
