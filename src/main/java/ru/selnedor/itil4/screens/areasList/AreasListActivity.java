/*
 * Hosts the areas list screen: it supplies a fresh AreasListFragment and a toolbar title to the
 * base activity. It disables the system back key, so the user leaves through the toolbar button to
 * the start screen. It also forwards activity results to the fragment's purchase checkout.
 */
package ru.selnedor.itil4.screens.areasList;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ru.selnedor.itil4.R;
import ru.selnedor.itil4.screens.start.StartActivity;
import ru.selnedor.itil4.utils.Constants;
import ru.selnedor.itil4.widget.BaseActivity;

public class AreasListActivity extends BaseActivity {

    /**
     * Packs the exam flag under KEY_IS_EXAM; nothing in this class reads it back.
     */
    @NonNull public static Intent makeIntent(@NonNull Context context, int isExam) {
        Intent intent = new Intent(context, AreasListActivity.class);
        intent.putExtra(Constants.KEY_IS_EXAM, isExam);
        return intent;
    }

    @Override
    @Nullable
    protected Fragment getFragment() {
        return AreasListFragment.newInstance();
    }

    @Override
    protected String setToolbarTitle() {
        return getResources().getString(R.string.title_fragment_areas_list);
    }

    /**
     * The empty body swallows the system back key, so the screen can only be left through the
     * toolbar button.
     */
    @Override
    public void onBackPressed() {
      // Need for catch back button pressed
    }

    @Override
    protected void onToolbarBackButtonClick() {
        startActivity(StartActivity.makeIntent(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Google Play purchase screen answers here: hand its result on to the purchase flow.
        ((AreasListFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container))
                .mCheckout.onActivityResult(requestCode, resultCode, data);
    }
}
