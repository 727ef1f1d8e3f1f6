/*
 * Displays the answer to one question using values passed in the starting intent. makeIntent packs
 * the correct answer, the explanation, the screen title and the reference text under Constants
 * keys. onCreate copies three of them into the bound text views, and setToolbarTitle reads the
 * fourth.
 */
package ru.selnedor.itil4.screens.answer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import ru.selnedor.itil4.R;
import ru.selnedor.itil4.utils.Constants;
import ru.selnedor.itil4.widget.BaseActivity;

/**
 * Shows the correct answer of a question, its explanation and the book reference.
 */
public class AnswerActivity extends BaseActivity {

    @BindView(R.id.activity_answer_correct_text) TextView correctAnswerText;
    @BindView(R.id.activity_answer_explanation_text) TextView explanationText;
    @BindView(R.id.activity_answer_pmbok_text) TextView pmbokText;

    @NonNull
    public static Intent makeIntent(@NonNull Context context, String correctAnswer, String explanation, String title, String pmbok) {
        Intent intent = new Intent(context, AnswerActivity.class);
        intent.putExtra(Constants.KEY_CORRECT_ANSWER, correctAnswer);
        intent.putExtra(Constants.KEY_EXPLANATION, explanation);
        // The screen title travels under KEY_AREA_NAME, and setToolbarTitle reads it back from the
        // same key.
        intent.putExtra(Constants.KEY_AREA_NAME, title);
        intent.putExtra(Constants.KEY_PMBOK, pmbok);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra returns null for a key the caller did not put, so every caller should
        // pass all four values through makeIntent.
        correctAnswerText.setText(getIntent().getStringExtra(Constants.KEY_CORRECT_ANSWER));
        explanationText.setText(getIntent().getStringExtra(Constants.KEY_EXPLANATION));
        pmbokText.setText(getIntent().getStringExtra(Constants.KEY_PMBOK));
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_answer;
    }

    @Nullable
    @Override
    protected Fragment getFragment() {
        return null;
    }

    /**
     * The toolbar shows whatever title the caller passed, for example "Exam 1" when the question
     * pager opens this screen.
     */
    @Nullable
    @Override
    protected String setToolbarTitle() {
        return getIntent().getStringExtra(Constants.KEY_AREA_NAME);
    }

    @Override
    protected void onToolbarBackButtonClick() {
        onBackPressed();
    }
}
