/*
 * Builds the rows of the per-area results list, one row per area in the order of the areas list.
 * Binding a row scans every question and counts those in that area, plus those whose chosen answer
 * equals the correct one. The row then shows the rounded-down percentage next to the area name.
 */
package ru.selnedor.itil4.screens.details;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ru.selnedor.itil4.Area;
import ru.selnedor.itil4.Question;
import ru.selnedor.itil4.R;

public class DetailsListRecyclerAdapter extends RecyclerView.Adapter<DetailsListViewHolder> {

    private static final String LOG_TAG = " DetailsListRecyclerAda";

    private Context context;
    private ArrayList<Area> areas;
    private ArrayList<Question> questions;

    public DetailsListRecyclerAdapter(@NonNull ArrayList<Area> areas, @NonNull ArrayList<Question> questions, Context context) {
        this.areas = areas;
        this.questions = questions;
        this.context = context;
    }

    @Override
    public DetailsListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_details, parent, false);
        // Logging only: both lists are walked each time a row view is created, and nothing is
        // changed.
        for (Question q : questions) {
            Log.d(LOG_TAG, "q areas = " + q.getAreaId());
        }
        for (Area a : areas) {
            Log.d(LOG_TAG, "area =" + a.getAreaName() + " " + a.getAreaName());
        }
        return new DetailsListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final DetailsListViewHolder holder, final int position) {
        int amount = 0;
        int correctAnswers = 0;

        // Each bind is a full pass over all questions, so the work grows with the number of
        // questions times the rows bound.
        for (Question q : questions) {
            if (q.getAreaId() == areas.get(position).getAreaId()) {
                Log.d(LOG_TAG, "q areaId = " + q.getAreaId());
                Log.d(LOG_TAG, "a areaId = " + areas.get(position).getAreaId());
                Log.d(LOG_TAG, "area name = " + areas.get(position).getAreaName());
                amount++;
                // Unanswered questions hold a null user answer. The check avoids calling equals on
                // null, and such questions still count toward the total, lowering the score.
                if (q.getUserAnswer() != null) {
                    if (q.getUserAnswer().equals(q.getCorrectAnswer())) {
                        Log.d(LOG_TAG, "choisen " + q.getUserAnswer());
                        Log.d(LOG_TAG, "correct " + q.getCorrectAnswer());
                        correctAnswers++;
                    }
                }
            }
        }
        Log.d(LOG_TAG, "correct = " + correctAnswers);
        Log.d(LOG_TAG, "all = " + amount);
        String text = calculateScore(amount, correctAnswers) + "%";
        holder.deatailsAreaScore.setText(text);
        holder.detailsAreaName.setText(areas.get(position).getAreaName());
    }

    @Override
    public int getItemCount() {
        return areas.size();
    }

    /**
     * Multiplying before dividing keeps integer precision: 2 correct of 3 gives 200 / 3 = 66,
     * while 2 / 3 * 100 would give 0. An area with no questions shows 0 instead of dividing by
     * zero.
     */
    private int calculateScore(int amount, int correctAnswers) {
        int result = 0;
        if (amount > 0) {
            result = 100 * correctAnswers / amount;
        }
        return result;
    }
}
