/*
 * Callback a list row uses to report a tap together with its adapter position.
 */
package ru.selnedor.itil4.screens.areasList;

import android.view.View;

public interface AreasClickListener {
    void onAreasListItemClick(View view, int position);
}
