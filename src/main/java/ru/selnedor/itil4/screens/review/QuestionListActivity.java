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

/**
 * Hosts QuestionListFragment. The list, the title and the int mode all travel as intent extras
 * under the keys set in makeIntent.
 */
public class QuestionListActivity extends BaseActivity {

    private ArrayList<Question> questions;

    @NonNull
    public static Intent makeIntent(@NonNull Context context, String title, ArrayList<Question> questions, int type) {
        Intent intent = new Intent(context, QuestionListActivity.class);
        intent.putExtra("area_name", title);
        intent.putParcelableArrayListExtra("questions", questions);
        intent.putExtra("is_exam", type);
        return intent;
    }

    @Nullable
    @Override
    protected Fragment getFragment() {
        questions = getIntent().getParcelableArrayListExtra("questions");
        return QuestionListFragment.newInstance(
                questions,
                getIntent().getIntExtra("is_exam", Constants.TYPE_TRAINING),
                getIntent().getStringExtra("area_name")
        );
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        questions = getIntent().getParcelableArrayListExtra("questions");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Nullable
    @Override
    protected String setToolbarTitle() {
        // Reads the same "area_name" extra that is passed to the fragment, so the toolbar and the
        // fragment show the same title.
        return getIntent().getStringExtra("area_name");
    }

    @Override
    protected void onToolbarBackButtonClick() {
        onBackPressed();
    }
}
