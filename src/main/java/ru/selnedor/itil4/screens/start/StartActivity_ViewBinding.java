/*
 * Wires StartActivity's three buttons to its click methods after the base binding has bound the
 * shared views. Each button is looked up by id, kept in a field and given a debouncing listener
 * that calls the matching method, so quick repeat taps do not fire twice. unbind detaches the
 * three listeners and then lets the base binding clear its part.
 */
package ru.selnedor.itil4.screens.start;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.selnedor.itil4.R;
import ru.selnedor.itil4.widget.BaseActivity_ViewBinding;

public class StartActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StartActivity target;

  private View trainingBtnClickView;

  private View examBtnClickView;

  private View aboutBtnClickView;

  @UiThread
  public StartActivity_ViewBinding(StartActivity target) {
    // When no view is given, the whole window's decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartActivity_ViewBinding(final StartActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_start_training_btn, "method 'onTrainingBtnClick'");
    trainingBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTrainingBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_start_exam_btn, "method 'onExamBtnClick'");
    examBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExamBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_start_about_btn, "method 'onAboutBtnClick'");
    aboutBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutBtnClick();
      }
    });
  }

  @Override
  public void unbind() {
    // target is checked and cleared first, so a second unbind throws before it touches the view
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    trainingBtnClickView.setOnClickListener(null);
    trainingBtnClickView = null;
    examBtnClickView.setOnClickListener(null);
    examBtnClickView = null;
    aboutBtnClickView.setOnClickListener(null);
    aboutBtnClickView = null;

    super.unbind();
  }
}
