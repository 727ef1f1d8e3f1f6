/*
 * Hosts the result screen: makeIntent packs the area title, answered questions and mode flag into
 * the intent, getFragment unpacks them into a ResultFragment, and the toolbar title comes from the
 * same intent. Back navigation is switched off both in the toolbar and for the system back key, so
 * the user leaves only through the fragment's buttons. Activity results are forwarded to the
 * fragment's billing checkout.
 */
package ru.selnedor.itil4.screens.result;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import ru.selnedor.itil4.Question;
import ru.selnedor.itil4.R;
import ru.selnedor.itil4.utils.Constants;
import ru.selnedor.itil4.widget.BaseActivity;

public class ResultActivity extends BaseActivity {

  @NonNull
  public static Intent makeIntent(@NonNull Context context, String title, ArrayList<Question> questions, int isExam) {
    Intent intent = new Intent(context, ResultActivity.class);
    intent.putExtra(Constants.KEY_AREA_NAME, title);
    intent.putParcelableArrayListExtra(Constants.KEY_QUESTIONS_LIST, questions);
    intent.putExtra(Constants.KEY_IS_EXAM, isExam);
    return intent;
  }

  @Nullable
  @Override
  protected Fragment getFragment() {
    // The fragment gets the fixed title "Result" rather than the intent's area name, and a missing
    // mode extra defaults to 1.
    return ResultFragment.newInstance(getIntent().getParcelableArrayListExtra(Constants.KEY_QUESTIONS_LIST), "Result", getIntent().getIntExtra(Constants.KEY_IS_EXAM, 1));
  }

  @Override
  protected void onToolbarBackButtonClick() {
    // ignored
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Runs on every start, so the back button stays hidden after the activity returns to the
    // foreground.
    hideToolbarBackBtn();
  }

  @Override
  protected String setToolbarTitle() {
    return getIntent().getStringExtra(Constants.KEY_AREA_NAME);
  }

  @Override
  protected void hideToolbarBackBtn() {
    super.hideToolbarBackBtn();
  }

  @Override
  public void onBackPressed() {
    //ignored
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Assumes the fragment in fragment_container is a ResultFragment; any other fragment there
    // makes the cast fail.
    super.onActivityResult(requestCode, resultCode, data);
    // The Google Play purchase screen answers here: hand its result on to the purchase flow.
    ((ResultFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container))
        .mCheckout.onActivityResult(requestCode, resultCode, data);
  }
}
