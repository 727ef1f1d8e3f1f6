/*
 * Hosts the question list screen. A caller builds the Intent with makeIntent, packing a title, a
 * question list and an int mode. The activity reads those extras back to create the list fragment
 * and to supply the toolbar title, and it routes the toolbar back button to normal back handling.
 */
package ru.selnedor.itil4.screens.review;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import ru.selnedor.itil4.Question;
import ru.selnedor.itil4.utils.Constants;
import ru.selnedor.itil4.widget.BaseActivity;

public class QuestionListActivity extends BaseActivity {

    private ArrayList<Question> questions;

    /**
     * The mode is stored under KEY_IS_EXAM and read back with TYPE_TRAINING as the fallback, so an
     * intent that lacks it opens in training mode.
     */
    @NonNull
    public static Intent makeIntent(@NonNull Context context, String title, ArrayList<Question> questions, int type) {
        Intent intent = new Intent(context, QuestionListActivity.class);
        intent.putExtra(Constants.KEY_AREA_NAME, title);
        intent.putParcelableArrayListExtra(Constants.KEY_QUESTIONS_LIST, questions);
        intent.putExtra(Constants.KEY_IS_EXAM, type);
        return intent;
    }

    @Nullable
    @Override
    protected Fragment getFragment() {
        questions = getIntent().getParcelableArrayListExtra(Constants.KEY_QUESTIONS_LIST);
        return QuestionListFragment.newInstance(
                questions,
                getIntent().getIntExtra(Constants.KEY_IS_EXAM, Constants.TYPE_TRAINING),
                getIntent().getStringExtra(Constants.KEY_AREA_NAME)
        );
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        questions = getIntent().getParcelableArrayListExtra(Constants.KEY_QUESTIONS_LIST);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Nullable
    @Override
    protected String setToolbarTitle() {
        // The title comes from the same extra that is passed to the fragment, so the toolbar and
        // the list share one source.
        return getIntent().getStringExtra(Constants.KEY_AREA_NAME);
    }

    @Override
    protected void onToolbarBackButtonClick() {
        // The toolbar arrow behaves the same as the system back action.
        onBackPressed();
    }
}
