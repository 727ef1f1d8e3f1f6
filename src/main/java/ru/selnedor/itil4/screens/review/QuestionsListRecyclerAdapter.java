/*
 * Feeds the question list into a RecyclerView. Each row gets a number, the user's answer or a
 * no-answer text, a correct or incorrect label in a matching colour, and a mark indicator. Rows
 * are built with a holder that forwards taps to the listener given here. The list is held by
 * reference and must not be null, because getItemCount and every bind read it directly. The mode
 * decides whether the result label is forced visible.
 */
package ru.selnedor.itil4.screens.review;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ru.selnedor.itil4.Question;
import ru.selnedor.itil4.R;
import ru.selnedor.itil4.utils.Constants;

public class QuestionsListRecyclerAdapter extends RecyclerView.Adapter<QuestionsListViewHolder> {

    private ArrayList<Question> questions;
    private Context context;
    private QuestionsClickListener clickListener;

    private int isExam;

    public QuestionsListRecyclerAdapter(ArrayList<Question> questions, QuestionsClickListener listener, Context context, int isExam) {
        this.questions = questions;
        this.clickListener = listener;
        this.context = context;
        this.isExam = isExam;
    }

    @NonNull
    @Override
    public QuestionsListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem = layoutInflater.inflate(R.layout.item_list_questions, parent, false);
        QuestionsListViewHolder viewHolder = new QuestionsListViewHolder(listItem, clickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionsListViewHolder holder, int position) {
        // Numbers are one-based, so position 0 shows "1. ".
        String textNumber = String.valueOf(position+1) + ". ";

        // Visibility is set in both branches so that a recycled row never keeps the mark of the
        // question it showed before.
        if (questions.get(position).isMarked()) {
            holder.questionMark.setVisibility(View.VISIBLE);
        } else holder.questionMark.setVisibility(View.GONE);

        holder.numberText.setText(textNumber);
        if (questions.get(position).getUserAnswer() != null) {
            holder.answerText.setText(questions.get(position).getUserAnswer());
            // An answer counts as correct only when equals matches it to the stored correct
            // answer.
            if (questions.get(position).getUserAnswer().equals(questions.get(position).getCorrectAnswer())) {
                holder.correctText.setText(context.getResources().getString(R.string.question_list_correct));
                holder.correctText.setTextColor(context.getResources().getColor(R.color.color_right_answer_background));
            } else {
                holder.correctText.setText(context.getResources().getString(R.string.question_list_incorrect));
                holder.correctText.setTextColor(context.getResources().getColor(R.color.color_wrong_answer_background));
            }
        } else {
            // A question left unanswered is labelled incorrect, the same as a wrong answer.
            holder.answerText.setText(context.getResources().getString(R.string.question_list_no_answer_text));
            holder.correctText.setText(context.getResources().getString(R.string.question_list_incorrect));
            holder.correctText.setTextColor(context.getResources().getColor(R.color.color_wrong_answer_background));
        }

        // Only review mode makes the label visible; in other modes the row keeps whatever
        // visibility the label already has.
        if (isExam == Constants.TYPE_REVIEW) {
            holder.correctText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

}
