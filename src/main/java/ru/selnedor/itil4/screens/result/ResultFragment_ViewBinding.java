/*
 * Connects ResultFragment to its layout: the constructor finds seven text views and three buttons
 * in the inflated view, stores the text views in the fragment's fields and routes button clicks to
 * the fragment's click handlers. unbind reverses this once, clearing the fields and listeners so
 * the fragment no longer refers to views of a destroyed layout.
 */
package ru.selnedor.itil4.screens.result;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.selnedor.itil4.R;

public class ResultFragment_ViewBinding implements Unbinder {
  private ResultFragment target;

  private View reviewBtnClickView;
  private View toStartBtnClickView;
  private View retakeBtnClickView;

  @UiThread
  public ResultFragment_ViewBinding(final ResultFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the given field if the view is missing or has the
    // wrong type, so the layout must contain every one of these ids.
    target.correctCountText = Utils.findRequiredViewAsType(source, R.id.fragment_result_correct_count_text, "field 'correctCountText'", TextView.class);
    target.incorrectCountText = Utils.findRequiredViewAsType(source, R.id.fragment_result_incorrect_count_text, "field 'incorrectCountText'", TextView.class);
    target.correctText = Utils.findRequiredViewAsType(source, R.id.fragment_result_correct_text, "field 'correctText'", TextView.class);
    target.incorrectText = Utils.findRequiredViewAsType(source, R.id.fragment_result_incorrect_text, "field 'incorrectText'", TextView.class);
    target.scoreText = Utils.findRequiredViewAsType(source, R.id.fragment_result_score_text, "field 'scoreText'", TextView.class);
    target.passedText = Utils.findRequiredViewAsType(source, R.id.fragment_result_passed_text, "field 'passedText'", TextView.class);
    target.timeTaken = Utils.findRequiredViewAsType(source, R.id.fragment_result_time_text, "field 'timeTaken'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_result_review_btn, "method 'onReviewBtnClick'");
    // The button views are kept so that unbind can remove their listeners.
    reviewBtnClickView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReviewBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_result_to_start_btn, "method 'onToStartBtnClick'");
    toStartBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToStartBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_result_retake_btn, "method 'onRetakeBtnClick'");
    retakeBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetakeBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultFragment target = this.target;
    // A second unbind throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.correctCountText = null;
    target.incorrectCountText = null;
    target.correctText = null;
    target.incorrectText = null;
    target.scoreText = null;
    target.passedText = null;
    target.timeTaken = null;

    // Removing the listeners drops their references to the fragment, which they reach through
    // target.
    reviewBtnClickView.setOnClickListener(null);
    reviewBtnClickView = null;
    toStartBtnClickView.setOnClickListener(null);
    toStartBtnClickView = null;
    retakeBtnClickView.setOnClickListener(null);
    retakeBtnClickView = null;
  }
}
