/*
 * Binds BaseActivity's toolbar views. It finds the three views under a root view and stores them
 * in the activity's package-private fields. It also wires the back button to toolbarBackButton
 * through a debounced listener, and unbind clears everything again.
 */
package ru.selnedor.itil4.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.selnedor.itil4.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  private View toolbarBackBtnView;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    // Uses the window's decor view as the root, so it only works after setContentView has inflated
    // the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(final BaseActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    View view;
    // findRequiredView fails with an exception naming the field when the id is missing from the
    // layout.
    target.toolbarBackBtn = view = Utils.findRequiredView(source, R.id.toolbar_back_button, "field 'toolbarBackBtn' and method 'toolbarBackButton'");
    toolbarBackBtnView = view;
    // The debouncing listener collapses rapid repeat clicks, so toolbarBackButton is not fired
    // many times by one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toolbarBackButton();
      }
    });
    target.arrow = Utils.findRequiredViewAsType(source, R.id.toolbar_back_button_arrow, "field 'arrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarBackBtn = null;
    target.arrow = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    toolbarBackBtnView.setOnClickListener(null);
    toolbarBackBtnView = null;
  }
}
