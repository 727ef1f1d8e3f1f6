/*
 * Connects AnswerActivity's three text fields to views by id and later releases them. The parent
 * constructor binds BaseActivity's views first. unbind clears this class's fields before handing
 * off to super.unbind. findRequiredViewAsType throws when an id is missing from the layout, so the
 * layout must contain all three views.
 */
package ru.selnedor.itil4.screens.answer;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import ru.selnedor.itil4.R;
import ru.selnedor.itil4.widget.BaseActivity_ViewBinding;

/**
 * Binds the answer screen's three texts on top of the bindings from BaseActivity_ViewBinding.
 */
public class AnswerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AnswerActivity target;

  @UiThread
  public AnswerActivity_ViewBinding(AnswerActivity target) {
    // With no source view given, the views are looked up in the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerActivity_ViewBinding(AnswerActivity target, View source) {
    super(target, source);

    this.target = target;

    target.correctAnswerText = Utils.findRequiredViewAsType(source, R.id.activity_answer_correct_text, "field 'correctAnswerText'", TextView.class);
    target.explanationText = Utils.findRequiredViewAsType(source, R.id.activity_answer_explanation_text, "field 'explanationText'", TextView.class);
    target.pmbokText = Utils.findRequiredViewAsType(source, R.id.activity_answer_pmbok_text, "field 'pmbokText'", TextView.class);
  }

  @Override
  public void unbind() {
    AnswerActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.correctAnswerText = null;
    target.explanationText = null;
    target.pmbokText = null;

    super.unbind();
  }
}
