/*
 * Butter Knife binding for AreasListFragment: the constructor finds the recycler view by id and
 * stores it on the target, and unbind clears both the target reference and that field.
 */
package ru.selnedor.itil4.screens.areasList;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.selnedor.itil4.R;

public class AreasListFragment_ViewBinding implements Unbinder {

    private AreasListFragment target;

    @UiThread
    public AreasListFragment_ViewBinding(AreasListFragment target, View source) {
        this.target = target;

        target.areasRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_areas_list_recycler_view, "field 'areasRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AreasListFragment target = this.target;
        // A second unbind call throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.areasRecyclerView = null;
    }
}
