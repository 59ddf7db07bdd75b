/*
 * Connects a MoreLanguageSetActivity to the views of its layout using Butter Knife. The
 * constructor looks up each required view and stores fifteen of them in the activity's fields. It
 * also attaches debounced click listeners to eleven views, and every one of them calls the
 * activity's single onclick method with the clicked view. Because all listeners forward to the
 * same method, onclick has to tell the taps apart by view id. The eleven clicked views are also
 * held here so that unbind can detach their listeners and drop every reference, after which the
 * same binder cannot be unbound again.
 */
package com.bralelio.zhineng.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralelio.zhineng.R;

public class MoreLanguageSetActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in; unbind sets it to null, which is how a second
     * unbind is detected.
     */
    private MoreLanguageSetActivity target;

    /**
     * Each of these fields holds one view that received a click listener and is kept only so
     * unbind can remove it; the nine rlayout rows are stored nowhere else, because the activity
     * has no field for them.
     */
    private View view7f0a0127;
    private View view7f0a0249;
    private View view7f0a01ad;
    private View view7f0a01ae;
    private View view7f0a01af;
    private View view7f0a01b0;
    private View view7f0a01b1;
    private View view7f0a01b2;
    private View view7f0a01b3;
    private View view7f0a01b4;
    private View view7f0a01b5;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set before this runs, or the required lookups fail.
     */
    public MoreLanguageSetActivity_ViewBinding(MoreLanguageSetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A required view that is missing under source makes the Butter Knife lookup throw, with the
     * quoted description naming the field or method; a view of the wrong class fails its cast the
     * same way.
     */
    public MoreLanguageSetActivity_ViewBinding(final MoreLanguageSetActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // iv_left is both a field and a click target, so it is looked up once as a plain View,
        // cast into the field, and that same instance then gets the listener.
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onclick'");
        target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
        view7f0a0127 = view;
        // DebouncingOnClickListener drops a click that arrives while a previous debounced click is
        // still being handled, so a quick double tap reaches onclick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onclick'");
        target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
        view7f0a0249 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
        target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
        // rb0 to rb8 are bound as ImageView, so the layout views with these ids must be ImageView
        // instances or subclasses, or the typed lookup throws.
        target.rb0 = Utils.findRequiredViewAsType(source, R.id.rb0, "field 'rb0'", ImageView.class);
        target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", ImageView.class);
        target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", ImageView.class);
        target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb3, "field 'rb3'", ImageView.class);
        target.rb4 = Utils.findRequiredViewAsType(source, R.id.rb4, "field 'rb4'", ImageView.class);
        target.rb5 = Utils.findRequiredViewAsType(source, R.id.rb5, "field 'rb5'", ImageView.class);
        target.rb6 = Utils.findRequiredViewAsType(source, R.id.rb6, "field 'rb6'", ImageView.class);
        target.rb7 = Utils.findRequiredViewAsType(source, R.id.rb7, "field 'rb7'", ImageView.class);
        target.rb8 = Utils.findRequiredViewAsType(source, R.id.rb8, "field 'rb8'", ImageView.class);
        // The nine rlayout rows are bound for clicks only: each forwards to the same onclick,
        // which receives the row view itself and must branch on its id.
        view = Utils.findRequiredView(source, R.id.rlayout0, "method 'onclick'");
        view7f0a01ad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlayout1, "method 'onclick'");
        view7f0a01ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlayout2, "method 'onclick'");
        view7f0a01af = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlayout3, "method 'onclick'");
        view7f0a01b0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlayout4, "method 'onclick'");
        view7f0a01b1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlayout5, "method 'onclick'");
        view7f0a01b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlayout6, "method 'onclick'");
        view7f0a01b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlayout7, "method 'onclick'");
        view7f0a01b4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlayout8, "method 'onclick'");
        view7f0a01b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target to a local and nulling the field first makes a repeated unbind fail fast
        // with the exception below, instead of clearing the fields twice.
        MoreLanguageSetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's view fields lets the views be collected even while the activity
        // object is still referenced.
        target.tv_title = null;
        target.iv_left = null;
        target.tv_left = null;
        target.tv_right = null;
        target.iv_right = null;
        target.rg = null;
        target.rb0 = null;
        target.rb1 = null;
        target.rb2 = null;
        target.rb3 = null;
        target.rb4 = null;
        target.rb5 = null;
        target.rb6 = null;
        target.rb7 = null;
        target.rb8 = null;

        // Removing each listener breaks the link from the view to its anonymous listener, which
        // captures target; the stored view reference is then dropped as well.
        view7f0a0127.setOnClickListener(null);
        view7f0a0127 = null;
        view7f0a0249.setOnClickListener(null);
        view7f0a0249 = null;
        view7f0a01ad.setOnClickListener(null);
        view7f0a01ad = null;
        view7f0a01ae.setOnClickListener(null);
        view7f0a01ae = null;
        view7f0a01af.setOnClickListener(null);
        view7f0a01af = null;
        view7f0a01b0.setOnClickListener(null);
        view7f0a01b0 = null;
        view7f0a01b1.setOnClickListener(null);
        view7f0a01b1 = null;
        view7f0a01b2.setOnClickListener(null);
        view7f0a01b2 = null;
        view7f0a01b3.setOnClickListener(null);
        view7f0a01b3 = null;
        view7f0a01b4.setOnClickListener(null);
        view7f0a01b4 = null;
        view7f0a01b5.setOnClickListener(null);
        view7f0a01b5 = null;
    }
}
