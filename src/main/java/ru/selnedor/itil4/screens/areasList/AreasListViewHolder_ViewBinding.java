/*
 * Butter Knife binding for AreasListViewHolder: the constructor finds the name text, the count
 * text and the arrow image by id in the row view and stores each one on the holder. unbind drops
 * the holder reference and nulls those three fields.
 */
package ru.selnedor.itil4.screens.areasList;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.selnedor.itil4.R;

public class AreasListViewHolder_ViewBinding implements Unbinder {
    private AreasListViewHolder target;

    @UiThread
    public AreasListViewHolder_ViewBinding(AreasListViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when an id is absent or has another view type, and the
        // quoted field name appears in that error.
        target.recyclerAreaName = Utils.findRequiredViewAsType(source, R.id.list_item_areas_name, "field 'recyclerAreaName'", TextView.class);
        target.recyclerQuestionCount = Utils.findRequiredViewAsType(source, R.id.list_item_areas_questions_count, "field 'recyclerQuestionCount'", TextView.class);
        target.arrowImage = Utils.findRequiredViewAsType(source, R.id.list_item_areas_image, "field 'arrowImage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AreasListViewHolder target = this.target;
        // Calling unbind twice throws, since the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.recyclerAreaName = null;
        target.recyclerQuestionCount = null;
        target.arrowImage = null;
    }
}
