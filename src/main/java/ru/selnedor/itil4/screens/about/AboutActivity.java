/*
 * Shows the about screen: BaseActivity inflates activity_about, hosts no fragment and puts the
 * about_title string in the toolbar. makeIntent builds the intent that opens this screen. The
 * toolbar back button acts the same as the system back key.
 */
package ru.selnedor.itil4.screens.about;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ru.selnedor.itil4.R;
import ru.selnedor.itil4.widget.BaseActivity;

/**
 * The app's name and a short text about it.
 */
public class AboutActivity extends BaseActivity {

    @NonNull
    public static Intent makeIntent(@NonNull Context context) {
        return new Intent(context, AboutActivity.class);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_about;
    }

    @Nullable
    @Override
    protected Fragment getFragment() {
        return null;
    }

    @Nullable
    @Override
    protected String setToolbarTitle() {
        return getResources().getString(R.string.about_title);
    }

    @Override
    protected void onToolbarBackButtonClick() {
        onBackPressed();
    }
}
