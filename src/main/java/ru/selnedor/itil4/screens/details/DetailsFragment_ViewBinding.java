/*
 * Connects DetailsFragment to its layout. The constructor fills the recyclerView field and routes
 * clicks on the OK button to onDetailsOkBtnClick, and unbind undoes both.
 */
package ru.selnedor.itil4.screens.details;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.selnedor.itil4.R;

public class DetailsFragment_ViewBinding implements Unbinder {
  private DetailsFragment target;

  private View okButtonClickView;

  @UiThread
  public DetailsFragment_ViewBinding(final DetailsFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_details_list_recycler_view, "field 'recyclerView'", RecyclerView.class);
    // A required lookup: if the layout lacks this id, binding fails at once with an exception
    // naming the method.
    view = Utils.findRequiredView(source, R.id.fragment_details_ok_button, "method 'onDetailsOkBtnClick'");
    okButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDetailsOkBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsFragment target = this.target;
    // A second unbind finds target already set to null by the first call and throws, so bindings
    // can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    okButtonClickView.setOnClickListener(null);
    okButtonClickView = null;
  }
}
