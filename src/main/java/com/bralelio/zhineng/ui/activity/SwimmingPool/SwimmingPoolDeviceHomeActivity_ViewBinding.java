/*
 * Looks up the views of a swimming pool device home screen by resource id, stores them in fields
 * of the activity, and routes taps on a subset of them to the activity's single onclick method.
 * The two-argument constructor does all the work against a given root view, and the one-argument
 * form passes the activity's window decor view as that root. Every lookup is a required one, so a
 * missing id or a view of the wrong class stops binding with an exception whose message uses the
 * quoted field or method description. Each tappable view is also kept in a private field of this
 * object, so that unbind can first null the activity's fields and then detach every listener.
 * unbind may run once per instance; a second call throws.
 */
package com.bralelio.zhineng.ui.activity.SwimmingPool;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralelio.zhineng.R;
import com.bralelio.zhineng.widget.MyImageView;

/**
 * Holds the activity and the tappable views between construction and unbind, which together form
 * the lifetime of the bindings.
 */
public class SwimmingPoolDeviceHomeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null and uses that to reject a repeated
   * call.
   */
  private SwimmingPoolDeviceHomeActivity target;

  /**
   * Each of these fields keeps the raw view that carries a click listener. The activity's own
   * fields are cleared before the listeners are detached, so these are the only references left to
   * reach them.
   */
  private View ivLeftClickable;
  private View ivRightClickable;
  private View btAutoClickable;
  private View btHandClickable;
  private View tiaoshiClickable;
  private View flAutoCleanClickable;
  private View flSwimmingPoolWallsClickable;
  private View flSwimmingPoolFloorboardClickable;
  private View mode5Clickable;
  private View radio1Clickable;
  private View radio2Clickable;
  private View radio3Clickable;
  private View upClickable;
  private View downClickable;
  private View llMapClickable;
  private View ivHandModeLeftClickable;
  private View ivHandModeContentClickable;
  private View ivHandModeBottomClickable;
  private View ivHandModeTopClickable;
  private View ivHandModeRightClickable;
  private View tvContinueCleaningClickable;
  private View tvStopOnTheSideClickable;
  /**
   * The ll_yiwen view has no matching field on the activity, so this reference is the only handle
   * unbind has to remove its listener.
   */
  private View llYiwenClickable;

  /**
   * Searches from the decor view, so the activity's layout must already be in its window when this
   * runs, or the first required lookup throws.
   */
  public SwimmingPoolDeviceHomeActivity_ViewBinding(SwimmingPoolDeviceHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds fields in a fixed order; if any lookup throws partway, the fields assigned earlier stay
   * set and no unbinder is returned to the caller.
   */
  public SwimmingPoolDeviceHomeActivity_ViewBinding(final SwimmingPoolDeviceHomeActivity target,
      View source) {
    this.target = target;

    // Reused for each tappable view, so each block must copy it into its own field before the next
    // lookup overwrites it.
    View view;
    // A plain required lookup with a typed result; the quoted description only feeds the exception
    // message when the id is absent or the class does not match.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Tappable views are found first as a plain View, then cast separately. The untyped reference
    // can then be stored for unbind while the activity gets the typed one.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onclick'");
    target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
    ivLeftClickable = view;
    // The debouncing base class filters rapid repeated clicks before calling doClick, so a double
    // tap reaches the activity at most once per debounce window.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same method with the clicked view, so
        // telling the views apart is left to onclick through the view it receives.
        target.onclick(v);
      }
    });
    // Text-only parts of the title bar are bound without listeners; taps on them are not routed
    // anywhere by this class.
    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onclick'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    ivRightClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // The bt_auto and bt_hand views share the one onclick entry point, the same as the title bar
    // icons above.
    view = Utils.findRequiredView(source, R.id.bt_auto, "field 'bt_auto' and method 'onclick'");
    target.bt_auto = Utils.castView(view, R.id.bt_auto, "field 'bt_auto'", TextView.class);
    btAutoClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_hand, "field 'bt_hand' and method 'onclick'");
    target.bt_hand = Utils.castView(view, R.id.bt_hand, "field 'bt_hand'", TextView.class);
    btHandClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tiaoshi, "field 'tiaoshi' and method 'onclick'");
    target.tiaoshi = Utils.castView(view, R.id.tiaoshi, "field 'tiaoshi'", TextView.class);
    tiaoshiClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // Status views for connection, power and wifi are bound for display only and get no listener.
    target.connect_mode = Utils.findRequiredViewAsType(source, R.id.connect_mode, "field 'connect_mode'", TextView.class);
    target.iv_power = Utils.findRequiredViewAsType(source, R.id.iv_power, "field 'iv_power'", ImageView.class);
    target.iv_wifi = Utils.findRequiredViewAsType(source, R.id.iv_wifi, "field 'iv_wifi'", ImageView.class);
    target.tv_power = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tv_power'", TextView.class);
    target.llAuto = Utils.findRequiredViewAsType(source, R.id.ll_auto, "field 'llAuto'", LinearLayout.class);
    target.llHand = Utils.findRequiredViewAsType(source, R.id.ll_hand, "field 'llHand'", LinearLayout.class);
    // The Switch gets no listener from this class, so its state changes reach the activity only if
    // the activity attaches its own listener to surSwitch.
    target.surSwitch = Utils.findRequiredViewAsType(source, R.id.sur_switch, "field 'surSwitch'", Switch.class);
    // The three frame layouts get listeners and are stored as FrameLayout, while the matching
    // text, image and time views inside them are bound separately below without listeners.
    view = Utils.findRequiredView(source, R.id.fl_auto_clean, "field 'flAutoClean' and method 'onclick'");
    target.flAutoClean = Utils.castView(view, R.id.fl_auto_clean, "field 'flAutoClean'", FrameLayout.class);
    flAutoCleanClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_swimming_pool_walls, "field 'flSwimmingPoolWalls' and method 'onclick'");
    target.flSwimmingPoolWalls = Utils.castView(view, R.id.fl_swimming_pool_walls, "field 'flSwimmingPoolWalls'", FrameLayout.class);
    flSwimmingPoolWallsClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_swimming_pool_floorboard, "field 'flSwimmingPoolFloorboard' and method 'onclick'");
    target.flSwimmingPoolFloorboard = Utils.castView(view, R.id.fl_swimming_pool_floorboard, "field 'flSwimmingPoolFloorboard'", FrameLayout.class);
    flSwimmingPoolFloorboardClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode5, "field 'mode5' and method 'onclick'");
    target.mode5 = Utils.castView(view, R.id.mode5, "field 'mode5'", TextView.class);
    mode5Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // These views only receive a field; a tap on them reaches onclick only if it falls inside a
    // frame that has a listener.
    target.btnAutoClean = Utils.findRequiredViewAsType(source, R.id.btn_auto_clean, "field 'btnAutoClean'", TextView.class);
    target.btnSwimmingPoolWalls = Utils.findRequiredViewAsType(source, R.id.btn_swimming_pool_walls, "field 'btnSwimmingPoolWalls'", TextView.class);
    target.btnSwimmingPoolFloorboard = Utils.findRequiredViewAsType(source, R.id.btn_swimming_pool_floorboard, "field 'btnSwimmingPoolFloorboard'", TextView.class);
    target.btn_outline = Utils.findRequiredViewAsType(source, R.id.btn_outline, "field 'btn_outline'", TextView.class);
    // Radio buttons get plain click listeners rather than checked-state listeners, so onclick runs
    // on every tap, including a tap on a button that is already checked.
    view = Utils.findRequiredView(source, R.id.radio1, "field 'radio1' and method 'onclick'");
    target.radio1 = Utils.castView(view, R.id.radio1, "field 'radio1'", RadioButton.class);
    radio1Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio2, "field 'radio2' and method 'onclick'");
    target.radio2 = Utils.castView(view, R.id.radio2, "field 'radio2'", RadioButton.class);
    radio2Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio3, "field 'radio3' and method 'onclick'");
    target.radio3 = Utils.castView(view, R.id.radio3, "field 'radio3'", RadioButton.class);
    radio3Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // The time labels are display-only fields.
    target.tvAutoCleanTime = Utils.findRequiredViewAsType(source, R.id.tv_auto_clean_time, "field 'tvAutoCleanTime'", TextView.class);
    target.tvSwimmingPoolWallsTime = Utils.findRequiredViewAsType(source, R.id.tv_swimming_pool_walls_time, "field 'tvSwimmingPoolWallsTime'", TextView.class);
    target.tvSwimmingPoolFloorboardTime = Utils.findRequiredViewAsType(source, R.id.tv_swimming_pool_floorboard_time, "field 'tvSwimmingPoolFloorboardTime'", TextView.class);
    target.iv_yiwen = Utils.findRequiredViewAsType(source, R.id.iv_yiwen, "field 'iv_yiwen'", ImageView.class);
    target.tv_tipmessage = Utils.findRequiredViewAsType(source, R.id.tv_tipmessage, "field 'tv_tipmessage'", TextView.class);
    // The up and down views carry listeners like the other controls; they are cast to TextView, so
    // a layout that declares them as another class fails here.
    view = Utils.findRequiredView(source, R.id.up, "field 'up' and method 'onclick'");
    target.up = Utils.castView(view, R.id.up, "field 'up'", TextView.class);
    upClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.down, "field 'down' and method 'onclick'");
    target.down = Utils.castView(view, R.id.down, "field 'down'", TextView.class);
    downClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.bleStatus = Utils.findRequiredViewAsType(source, R.id.ble_status, "field 'bleStatus'", ImageView.class);
    // MyImageView is the declared class for these three fields; castView checks the inflated view
    // against it, so a plain ImageView in the layout would throw.
    target.ivAutoClean = Utils.findRequiredViewAsType(source, R.id.iv_auto_clean, "field 'ivAutoClean'", MyImageView.class);
    target.ivSwimmingPoolWalls = Utils.findRequiredViewAsType(source, R.id.iv_swimming_pool_walls, "field 'ivSwimmingPoolWalls'", MyImageView.class);
    target.ivSwimmingPoolFloorboard = Utils.findRequiredViewAsType(source, R.id.iv_swimming_pool_floorboard, "field 'ivSwimmingPoolFloorboard'", MyImageView.class);
    target.device_status = Utils.findRequiredViewAsType(source, R.id.device_status, "field 'device_status'", TextView.class);
    // ll_map is a LinearLayout container, yet it is tappable as a whole and reports the container
    // itself to onclick.
    view = Utils.findRequiredView(source, R.id.ll_map, "field 'llMap' and method 'onclick'");
    target.llMap = Utils.castView(view, R.id.ll_map, "field 'llMap'", LinearLayout.class);
    llMapClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // The five hand-mode images each get their own listener, so a tap reports the specific image
    // view that was touched.
    view = Utils.findRequiredView(source, R.id.iv_hand_mode_left, "field 'iv_hand_mode_left' and method 'onclick'");
    target.iv_hand_mode_left = Utils.castView(view, R.id.iv_hand_mode_left, "field 'iv_hand_mode_left'", ImageView.class);
    ivHandModeLeftClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hand_mode_content, "field 'iv_hand_mode_content' and method 'onclick'");
    target.iv_hand_mode_content = Utils.castView(view, R.id.iv_hand_mode_content, "field 'iv_hand_mode_content'", ImageView.class);
    ivHandModeContentClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hand_mode_bottom, "field 'iv_hand_mode_bottom' and method 'onclick'");
    target.iv_hand_mode_bottom = Utils.castView(view, R.id.iv_hand_mode_bottom, "field 'iv_hand_mode_bottom'", ImageView.class);
    ivHandModeBottomClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hand_mode_top, "field 'iv_hand_mode_top' and method 'onclick'");
    target.iv_hand_mode_top = Utils.castView(view, R.id.iv_hand_mode_top, "field 'iv_hand_mode_top'", ImageView.class);
    ivHandModeTopClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hand_mode_right, "field 'iv_hand_mode_right' and method 'onclick'");
    target.iv_hand_mode_right = Utils.castView(view, R.id.iv_hand_mode_right, "field 'iv_hand_mode_right'", ImageView.class);
    ivHandModeRightClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // Continue-cleaning and stop-on-side actions go through the same debounced onclick path as
    // every other control.
    view = Utils.findRequiredView(source, R.id.tv_continue_cleaning, "field 'tvContinueCleaning' and method 'onclick'");
    target.tvContinueCleaning = Utils.castView(view, R.id.tv_continue_cleaning, "field 'tvContinueCleaning'", TextView.class);
    tvContinueCleaningClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stop_on_the_side, "field 'tvStopOnTheSide' and method 'onclick'");
    target.tvStopOnTheSide = Utils.castView(view, R.id.tv_stop_on_the_side, "field 'tvStopOnTheSide'", TextView.class);
    tvStopOnTheSideClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // Bound for its click only: the description names just the method, and no activity field
    // receives this view.
    view = Utils.findRequiredView(source, R.id.ll_yiwen, "method 'onclick'");
    llYiwenClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the activity can still be reached after the field below is cleared.
    SwimmingPoolDeviceHomeActivity target = this.target;
    // Guards against a double unbind; the state check comes before any clearing, so a repeated
    // call changes nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that even if a later step fails, this instance already counts as unbound.
    this.target = null;

    // Nulling every view field drops the activity's references to the view hierarchy; code in the
    // activity that reads these fields after unbind gets null.
    target.tv_title = null;
    target.iv_left = null;
    target.tv_left = null;
    target.tv_right = null;
    target.iv_right = null;
    target.bt_auto = null;
    target.bt_hand = null;
    target.tiaoshi = null;
    target.connect_mode = null;
    target.iv_power = null;
    target.iv_wifi = null;
    target.tv_power = null;
    target.llAuto = null;
    target.llHand = null;
    target.surSwitch = null;
    target.flAutoClean = null;
    target.flSwimmingPoolWalls = null;
    target.flSwimmingPoolFloorboard = null;
    target.mode5 = null;
    target.btnAutoClean = null;
    target.btnSwimmingPoolWalls = null;
    target.btnSwimmingPoolFloorboard = null;
    target.btn_outline = null;
    target.radio1 = null;
    target.radio2 = null;
    target.radio3 = null;
    target.tvAutoCleanTime = null;
    target.tvSwimmingPoolWallsTime = null;
    target.tvSwimmingPoolFloorboardTime = null;
    target.iv_yiwen = null;
    target.tv_tipmessage = null;
    target.up = null;
    target.down = null;
    target.bleStatus = null;
    target.ivAutoClean = null;
    target.ivSwimmingPoolWalls = null;
    target.ivSwimmingPoolFloorboard = null;
    target.device_status = null;
    target.llMap = null;
    target.iv_hand_mode_left = null;
    target.iv_hand_mode_content = null;
    target.iv_hand_mode_bottom = null;
    target.iv_hand_mode_top = null;
    target.iv_hand_mode_right = null;
    target.tvContinueCleaning = null;
    target.tvStopOnTheSide = null;

    // Each listener is an inner class holding the activity, so detaching them cuts the path from
    // the views back to the activity. This relies on the saved clickable references, since the
    // activity fields were nulled just above.
    ivLeftClickable.setOnClickListener(null);
    ivLeftClickable = null;
    ivRightClickable.setOnClickListener(null);
    ivRightClickable = null;
    btAutoClickable.setOnClickListener(null);
    btAutoClickable = null;
    btHandClickable.setOnClickListener(null);
    btHandClickable = null;
    tiaoshiClickable.setOnClickListener(null);
    tiaoshiClickable = null;
    flAutoCleanClickable.setOnClickListener(null);
    flAutoCleanClickable = null;
    flSwimmingPoolWallsClickable.setOnClickListener(null);
    flSwimmingPoolWallsClickable = null;
    flSwimmingPoolFloorboardClickable.setOnClickListener(null);
    flSwimmingPoolFloorboardClickable = null;
    mode5Clickable.setOnClickListener(null);
    mode5Clickable = null;
    radio1Clickable.setOnClickListener(null);
    radio1Clickable = null;
    radio2Clickable.setOnClickListener(null);
    radio2Clickable = null;
    radio3Clickable.setOnClickListener(null);
    radio3Clickable = null;
    upClickable.setOnClickListener(null);
    upClickable = null;
    downClickable.setOnClickListener(null);
    downClickable = null;
    llMapClickable.setOnClickListener(null);
    llMapClickable = null;
    ivHandModeLeftClickable.setOnClickListener(null);
    ivHandModeLeftClickable = null;
    ivHandModeContentClickable.setOnClickListener(null);
    ivHandModeContentClickable = null;
    ivHandModeBottomClickable.setOnClickListener(null);
    ivHandModeBottomClickable = null;
    ivHandModeTopClickable.setOnClickListener(null);
    ivHandModeTopClickable = null;
    ivHandModeRightClickable.setOnClickListener(null);
    ivHandModeRightClickable = null;
    tvContinueCleaningClickable.setOnClickListener(null);
    tvContinueCleaningClickable = null;
    tvStopOnTheSideClickable.setOnClickListener(null);
    tvStopOnTheSideClickable = null;
    // Cleared here only, since ll_yiwen was never stored on the activity and has no field to null
    // above.
    llYiwenClickable.setOnClickListener(null);
    llYiwenClickable = null;
  }
}
