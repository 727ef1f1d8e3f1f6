/*
 * Connects QuestionListFragment to its layout. The constructor looks up the recycler and the end
 * button by id, stores them in the fragment's fields and wires the button's clicks to
 * onEndBtnClick. unbind reverses all of this. It can run only once, because a second call finds
 * target already null and throws.
 */
package ru.selnedor.itil4.screens.review;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.selnedor.itil4.R;

public class QuestionListFragment_ViewBinding implements Unbinder {
  private QuestionListFragment target;

  private View endBtnClickView;

  @UiThread
  public QuestionListFragment_ViewBinding(final QuestionListFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_questions_list_recycler, "field 'recyclerView'", RecyclerView.class);
    // One lookup serves both the field and the click handler, and a missing id fails here with the
    // given description.
    view = Utils.findRequiredView(source, R.id.fragment_questions_list_end_btn, "field 'endBtn' and method 'onEndBtnClick'");
    target.endBtn = Utils.castView(view, R.id.fragment_questions_list_end_btn, "field 'endBtn'", TextView.class);
    endBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEndBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.endBtn = null;

    // Removing the listener drops the inner class's reference to the fragment.
    endBtnClickView.setOnClickListener(null);
    endBtnClickView = null;
  }
}
