/*
 * Connects a QuestionsFragment to the view it inflated. Each required view is looked up by id in
 * that view, cast to its field's type and stored in the fragment. The four answer containers also
 * get click listeners that call onAnswerAClick through onAnswerDClick. The containers are kept in
 * private fields as well, so unbind can remove those listeners after clearing the fragment's
 * fields; unbind may run only once.
 */
package ru.selnedor.itil4.screens.question;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.selnedor.itil4.R;

public class QuestionsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a repeat call throw.
   */
  private QuestionsFragment target;

  /**
   * The same views as containerA to containerD. They are kept here because unbind clears those
   * fragment fields before it removes the listeners.
   */
  private View answerAClickView;
  private View answerBClickView;
  private View answerCClickView;
  private View answerDClickView;

  @UiThread
  public QuestionsFragment_ViewBinding(final QuestionsFragment target, View source) {
    this.target = target;

    target.queastionText = Utils.findRequiredViewAsType(source, R.id.fragment_questions_question_text, "field 'queastionText'", TextView.class);
    target.answerAText = Utils.findRequiredViewAsType(source, R.id.fragment_questions_answer_a_text, "field 'answerAText'", TextView.class);
    target.answerBText = Utils.findRequiredViewAsType(source, R.id.fragment_questions_answer_b_text, "field 'answerBText'", TextView.class);
    target.answerCText = Utils.findRequiredViewAsType(source, R.id.fragment_questions_answer_c_text, "field 'answerCText'", TextView.class);
    target.answerDText = Utils.findRequiredViewAsType(source, R.id.fragment_questions_answer_d_text, "field 'answerDText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fragment_questions_answer_a_container, "field 'containerA' and method 'onAnswerAClick'");
    target.containerA = Utils.castView(view, R.id.fragment_questions_answer_a_container, "field 'containerA'", LinearLayout.class);
    answerAClickView = view;
    // Debounced, so a rapid second tap does not run clickRenew twice and skip a step of its
    // chosen, marked and cleared cycle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAnswerAClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_questions_answer_b_container, "field 'containerB' and method 'onAnswerBClick'");
    target.containerB = Utils.castView(view, R.id.fragment_questions_answer_b_container, "field 'containerB'", LinearLayout.class);
    answerBClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAnswerBClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_questions_answer_c_container, "field 'containerC' and method 'onAnswerCClick'");
    target.containerC = Utils.castView(view, R.id.fragment_questions_answer_c_container, "field 'containerC'", LinearLayout.class);
    answerCClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAnswerCClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_questions_answer_d_container, "field 'containerD' and method 'onAnswerDClick'");
    target.containerD = Utils.castView(view, R.id.fragment_questions_answer_d_container, "field 'containerD'", LinearLayout.class);
    answerDClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAnswerDClick();
      }
    });
    // The scroll views get no listener. They are bound only so that onPause can scroll them back
    // to the top.
    target.textScroll = Utils.findRequiredViewAsType(source, R.id.fragment_questions_text_scroll, "field 'textScroll'", ScrollView.class);
    target.answersScroll = Utils.findRequiredViewAsType(source, R.id.fragment_questions_answers_scroll, "field 'answersScroll'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionsFragment target = this.target;
    // Throws rather than unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.queastionText = null;
    target.answerAText = null;
    target.answerBText = null;
    target.answerCText = null;
    target.answerDText = null;
    target.containerA = null;
    target.containerB = null;
    target.containerC = null;
    target.containerD = null;
    target.textScroll = null;
    target.answersScroll = null;

    // The listeners capture the fragment, so detaching them removes the reference to it that these
    // views hold.
    answerAClickView.setOnClickListener(null);
    answerAClickView = null;
    answerBClickView.setOnClickListener(null);
    answerBClickView = null;
    answerCClickView.setOnClickListener(null);
    answerCClickView = null;
    answerDClickView.setOnClickListener(null);
    answerDClickView = null;
  }
}
