package ru.selnedor.itil4.widget;

import androidx.fragment.app.Fragment;

import butterknife.Unbinder;

/**
 * Base class for all Fragments: unbinds the views bound in onCreateView when the view goes.
 */
public abstract class BaseFragment extends Fragment {
    protected Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
