/*
 * Base class for the app's fragments. getBaseActivity casts the host activity, so a fragment
 * hosted by any other activity type gets a ClassCastException.
 */
package com.fendatix.dk.app;

import com.velvaro.quick.android.app.BaseFragment;

/**
 * Fragment shown by a DkBaseFragmentActivity, which it uses for result checks, loading dialogs
 * and toasts.
 */
public abstract class DkBaseFragment extends BaseFragment {

    public DkBaseFragmentActivity getBaseActivity() {
        return (DkBaseFragmentActivity) getActivity();
    }
}
