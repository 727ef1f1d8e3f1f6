/*
 * Connects a QuestionActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's field with the expected type, and gives six of those views a click
 * listener that forwards to the matching activity method. Each of those six views is also kept in
 * a private field so that unbind can later detach its listener. Binding must happen after the
 * activity's content view is set. unbind may be called only once; it clears the activity's fields
 * and all six listeners.
 */
package ru.selnedor.itil4.screens.question;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.selnedor.itil4.R;
import ru.selnedor.itil4.widget.CustomCheckBox;

public class QuestionActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private QuestionActivity target;

  /**
   * These are the same views stored in the activity's fields. They are kept here because unbind
   * nulls those fields before it clears the listeners.
   */
  private View showAnswerBtnClickView;
  private View nextBtnClickView;
  private View prevBtnClickView;
  private View checkboxClickView;
  private View menuBtnClickView;
  private View toolbarBackBtnClickView;

  @UiThread
  public QuestionActivity_ViewBinding(QuestionActivity target) {
    // Searches the whole window's decor view, so the activity must already have called
    // setContentView. Any required id not found there makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionActivity_ViewBinding(final QuestionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a ViewPager. The quoted
    // text only names the field in that error message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_question_view_pager, "field 'viewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.activity_question_show_answer_btn, "field 'showAnswerBtn' and method 'onClickShowAnswerBtn'");
    target.showAnswerBtn = Utils.castView(view, R.id.activity_question_show_answer_btn, "field 'showAnswerBtn'", TextView.class);
    showAnswerBtnClickView = view;
    // DebouncingOnClickListener suppresses a rapid repeat click, so a double tap reaches
    // onClickShowAnswerBtn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShowAnswerBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_question_next_btn, "field 'nextBtn' and method 'onClickNextBtn'");
    target.nextBtn = Utils.castView(view, R.id.activity_question_next_btn, "field 'nextBtn'", ImageView.class);
    nextBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNextBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_question_prev_btn, "field 'prevBtn' and method 'onClickPrevBtn'");
    target.prevBtn = Utils.castView(view, R.id.activity_question_prev_btn, "field 'prevBtn'", ImageView.class);
    prevBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPrevBtn();
      }
    });
    target.questionCounter = Utils.findRequiredViewAsType(source, R.id.activity_question_counter, "field 'questionCounter'", TextView.class);
    // The checkbox reacts through a plain click listener, so onCheckedChangeListener runs on every
    // tap rather than from a checked-state callback.
    view = Utils.findRequiredView(source, R.id.activity_question_checkbox, "field 'questionCheckImageButton' and method 'onCheckedChangeListener'");
    target.questionCheckImageButton = Utils.castView(view, R.id.activity_question_checkbox, "field 'questionCheckImageButton'", CustomCheckBox.class);
    checkboxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckedChangeListener();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_question_menu_btn, "field 'menuBtn' and method 'onClickMenuBtn'");
    target.menuBtn = Utils.castView(view, R.id.activity_question_menu_btn, "field 'menuBtn'", TextView.class);
    menuBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMenuBtn();
      }
    });
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.activity_question_fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back_button, "field 'toolbarBackBtn' and method 'onToolbarBackBtnClick'");
    // Stored as a plain View with no cast, so a view of any type with this id is accepted.
    target.toolbarBackBtn = view;
    toolbarBackBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToolbarBackBtnClick();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.showAnswerBtn = null;
    target.nextBtn = null;
    target.prevBtn = null;
    target.questionCounter = null;
    target.questionCheckImageButton = null;
    target.menuBtn = null;
    target.fragmentContainer = null;
    target.toolbarTitle = null;
    target.toolbarBackBtn = null;
    target.progressBar = null;

    // The anonymous listeners capture the activity, so removing them drops the reference to it
    // that these views hold through their listeners.
    showAnswerBtnClickView.setOnClickListener(null);
    showAnswerBtnClickView = null;
    nextBtnClickView.setOnClickListener(null);
    nextBtnClickView = null;
    prevBtnClickView.setOnClickListener(null);
    prevBtnClickView = null;
    checkboxClickView.setOnClickListener(null);
    checkboxClickView = null;
    menuBtnClickView.setOnClickListener(null);
    menuBtnClickView = null;
    toolbarBackBtnClickView.setOnClickListener(null);
    toolbarBackBtnClickView = null;
  }
}
