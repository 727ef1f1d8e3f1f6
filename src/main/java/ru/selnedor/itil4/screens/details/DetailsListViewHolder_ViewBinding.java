/*
 * Fills the name and score fields of DetailsListViewHolder from the row view and fails at once if
 * either id is missing or not a TextView. unbind clears both again.
 */
package ru.selnedor.itil4.screens.details;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.selnedor.itil4.R;

public class DetailsListViewHolder_ViewBinding implements Unbinder {
  private DetailsListViewHolder target;

  @UiThread
  public DetailsListViewHolder_ViewBinding(DetailsListViewHolder target, View source) {
    this.target = target;

    target.detailsAreaName = Utils.findRequiredViewAsType(source, R.id.list_item_details_name, "field 'detailsAreaName'", TextView.class);
    target.deatailsAreaScore = Utils.findRequiredViewAsType(source, R.id.list_item_details_score, "field 'deatailsAreaScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsListViewHolder target = this.target;
    // A second unbind throws, since the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailsAreaName = null;
    target.deatailsAreaScore = null;
  }
}
