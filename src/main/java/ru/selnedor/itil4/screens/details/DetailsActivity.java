/*
 * Shows the per-area score screen. makeIntent packs the answered question list into the intent,
 * getFragment hands that same list to DetailsFragment, and both back paths end in the default back
 * navigation.
 */
package ru.selnedor.itil4.screens.details;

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

public class DetailsActivity extends BaseActivity{

    public static @NonNull Intent makeIntent(@NonNull Context context, ArrayList<Question> questions) {
        Intent intent = new Intent(context, DetailsActivity.class);
        // getFragment reads the list back under this same key, so a caller that omits it makes
        // DetailsFragment receive null.
        intent.putParcelableArrayListExtra(Constants.KEY_QUESTIONS_LIST, questions);
        return intent;
    }

    @Override
    protected @Nullable
    Fragment getFragment() {
        return DetailsFragment.newInstance(getIntent().getParcelableArrayListExtra(Constants.KEY_QUESTIONS_LIST));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected String setToolbarTitle() {
        return getResources().getString(R.string.details_title);
    }

    @Override
    protected void onToolbarBackButtonClick() {
        onBackPressed();
    }
}
