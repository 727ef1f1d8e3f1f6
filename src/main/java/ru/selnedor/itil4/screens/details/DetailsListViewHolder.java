/*
 * Holds the two text views of one result row, the area name and its score, bound from the item
 * view when the holder is built.
 */
package ru.selnedor.itil4.screens.details;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.selnedor.itil4.R;

public class DetailsListViewHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.list_item_details_name) TextView detailsAreaName;
    @BindView(R.id.list_item_details_score) TextView deatailsAreaScore;

    public DetailsListViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
