/*
 * Feeds Area objects into list rows. Each row shows the area name and a question count with a
 * singular or plural word. In the free version, every row after the first instead gets a grey,
 * locked look with the free-version text. Taps go to the AreasClickListener that is handed to each
 * holder.
 */
package ru.selnedor.itil4.screens.areasList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ru.selnedor.itil4.Area;
import ru.selnedor.itil4.R;
import ru.selnedor.itil4.utils.AdsHelper;

public class AreasListRecyclerAdapter extends RecyclerView.Adapter<AreasListViewHolder> {

    private AreasClickListener onClickListener;

    private ArrayList<Area> areas;

    private Context context;

    AreasListRecyclerAdapter(@NonNull ArrayList<Area> areas, @NonNull AreasClickListener onClickListener, Context context) {
        this.areas = areas;
        this.onClickListener = onClickListener;
        this.context = context;
    }

    @Override
    public AreasListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_areas, parent, false);
        return new AreasListViewHolder(view, onClickListener);
    }

    @Override
    public void onBindViewHolder(AreasListViewHolder holder, int position) {
        holder.recyclerAreaName.setText(areas.get(position).getAreaName());

        // Example: a count of 1 gives "1 " plus the singular string, while 0 or 5 take the plural
        // string; the text is only shown in the unlocked branch.
        String countText = areas.get(position).getQuestionsCount() + " ";

        if (areas.get(position).getQuestionsCount() == 1) {
            countText += context.getResources().getString(R.string.areas_list_question);
        } else {
            countText += context.getResources().getString(R.string.areas_list_questions);
        }

        // Matches the fragment's rule that position 0 stays open in the free version.
        if (AdsHelper.getInstance().isFreeVersion() && position > 0) {
            holder.recyclerQuestionCount.setText(context.getResources().getString(R.string.areas_list_free));
            holder.recyclerAreaName.setTextColor(context.getColor(R.color.color_disabled_text));
            holder.arrowImage.setImageDrawable(context.getDrawable(R.drawable.ic_right_disabled_arrow));
        } else {
            holder.recyclerQuestionCount.setText(countText);
            holder.recyclerAreaName.setTextColor(context.getColor(R.color.color_text_main));
            holder.arrowImage.setImageDrawable(context.getDrawable(R.drawable.ic_right_arrow));
        }

        // This runs after both branches, so the count text is grey whether the row is locked or
        // not.
        holder.recyclerQuestionCount.setTextColor(context.getColor(R.color.color_disabled_text));


    }

    @Override
    public int getItemCount() {
        return areas.size();
    }

    /**
     * Swaps the list reference and redraws every row; renew redraws without replacing the data.
     */
    void setData(@NonNull ArrayList<Area> areas) {
        this.areas = areas;
        notifyDataSetChanged();
    }

    public void renew() {
        notifyDataSetChanged();
    }
}
