/*
 * Callback a question row uses to report a tap and its position.
 */
package ru.selnedor.itil4.screens.review;

import android.view.View;

public interface QuestionsClickListener {
    void onQuestionListItemClick(View v, int position);
}
