/*
 * Holds the four views of a question row, bound by id. A tap anywhere on the row becomes a
 * listener call that carries the row's position.
 */
package ru.selnedor.itil4.screens.review;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.selnedor.itil4.R;
import ru.selnedor.itil4.widget.CustomCheckBox;

public class QuestionsListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.list_item_question_number) TextView numberText;
    @BindView(R.id.list_item_question_answer) TextView answerText;
    @BindView(R.id.list_item_question_mark) CustomCheckBox questionMark;
    @BindView(R.id.list_item_correct_text) TextView correctText;

    private QuestionsClickListener clickListener;

    public QuestionsListViewHolder(View view, QuestionsClickListener clickListener) {
        super(view);
        ButterKnife.bind(this, view);
        this.clickListener = clickListener;
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The layout position at tap time is passed, so the listener receives the index at which
        // the row is shown.
        clickListener.onQuestionListItemClick(v, getLayoutPosition());
    }

}
