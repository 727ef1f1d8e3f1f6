/*
 * Fills the row holder's four view fields by id from the row's view and clears them again in
 * unbind. Each lookup also checks the view's type, so a layout whose view at an id is not the
 * declared class fails at construction rather than when the view is used. unbind works only once:
 * the target is nulled first, so a second call throws.
 */
package ru.selnedor.itil4.screens.review;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.selnedor.itil4.R;
import ru.selnedor.itil4.widget.CustomCheckBox;

public class QuestionsListViewHolder_ViewBinding implements Unbinder {
  private QuestionsListViewHolder target;

  @UiThread
  public QuestionsListViewHolder_ViewBinding(QuestionsListViewHolder target, View source) {
    this.target = target;

    target.numberText = Utils.findRequiredViewAsType(source, R.id.list_item_question_number, "field 'numberText'", TextView.class);
    target.answerText = Utils.findRequiredViewAsType(source, R.id.list_item_question_answer, "field 'answerText'", TextView.class);
    target.questionMark = Utils.findRequiredViewAsType(source, R.id.list_item_question_mark, "field 'questionMark'", CustomCheckBox.class);
    target.correctText = Utils.findRequiredViewAsType(source, R.id.list_item_correct_text, "field 'correctText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionsListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numberText = null;
    target.answerText = null;
    target.questionMark = null;
    target.correctText = null;
  }
}
