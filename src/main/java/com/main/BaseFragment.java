package com.main;

import androidx.fragment.app.Fragment;

import butterknife.Unbinder;

/**
 * Base fragment that releases its view bindings when destroyed
 */
public class BaseFragment extends Fragment {
    public Unbinder unbinder;

    @Override
    public void onDestroy() {
        // A subclass must assign unbinder before destruction, or this throws NullPointerException.
        unbinder.unbind();
        super.onDestroy();
    }
}
