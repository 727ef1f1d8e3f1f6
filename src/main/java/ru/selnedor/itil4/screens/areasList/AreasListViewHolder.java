/*
 * Holds one area row's views, bound by Butter Knife, and turns a tap anywhere on the row into
 * onAreasListItemClick with the row's position.
 */
package ru.selnedor.itil4.screens.areasList;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.selnedor.itil4.R;

public class AreasListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    @BindView(R.id.list_item_areas_name) TextView recyclerAreaName;
    @BindView(R.id.list_item_areas_questions_count) TextView recyclerQuestionCount;
    @BindView(R.id.list_item_areas_image) ImageView arrowImage;
    private AreasClickListener clickListener;

    public AreasListViewHolder(View itemView, AreasClickListener onClickListener) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        // This text is replaced when the adapter binds the row in onBindViewHolder.
        recyclerAreaName.setText("dqdqd");

        clickListener = onClickListener;
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // getLayoutPosition gives the position as currently laid out, and the fragment uses it to
        // index its areas list.
        clickListener.onAreasListItemClick(v, getLayoutPosition());
    }
}
