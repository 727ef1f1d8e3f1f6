/*
 * Template activity that hides the window title and inflates getLayoutRes. It then binds the
 * toolbar views, adds the subclass's fragment to R.id.fragment_container and sets the toolbar
 * title. The layout must contain the toolbar back button, its arrow, the title and the fragment
 * container. Subclasses supply the fragment, the title and the back-button action.
 */
package ru.selnedor.itil4.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import ru.selnedor.itil4.R;

/**
 * Base class for all Activities.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Unbinder unbinder;
    @BindView(R.id.toolbar_back_button)
    View toolbarBackBtn;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_back_button_arrow)
    ImageView arrow;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(getLayoutRes());

        FragmentManager fm = getSupportFragmentManager();

        // Binding has to follow setContentView because the views are looked up in the inflated
        // window. toolbarTitle is used only after this point.
        unbinder = ButterKnife.bind(this);

        // getFragment is called twice: once for the null check and once to get the instance that
        // is added.
        if (getFragment() != null) {
            fm.beginTransaction()
                    .add(R.id.fragment_container, getFragment())
                    .commit();
        }

        toolbarTitle.setText(setToolbarTitle());
    }

    /**
     * Returns a Fragment for the Activity.
      */
    @Nullable
    protected abstract Fragment getFragment();

    /**
     * Returns a layout resource id for the Activity.
     */
    @LayoutRes
    protected int getLayoutRes() {
        return R.layout.activity_base;
    }

    /**
     * Returns a title for the Toolbar
     */
    @Nullable
    protected abstract String setToolbarTitle();

    /**
     * Called through toolbarBackButton when the bound back button is clicked.
     */
    protected abstract void onToolbarBackButtonClick();

    /**
     * Hides both the clickable area and its arrow icon, so no empty arrow is left behind.
     */
    protected void hideToolbarBackBtn() {
        toolbarBackBtn.setVisibility(View.GONE);
        arrow.setVisibility(View.GONE);
    }

    @OnClick(R.id.toolbar_back_button)
    public void toolbarBackButton() {
        onToolbarBackButtonClick();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context sends every view this activity inflates through ViewPump's
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onDestroy() {
        // The check skips unbinding when bind never ran, for example when onCreate failed before
        // reaching it.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
