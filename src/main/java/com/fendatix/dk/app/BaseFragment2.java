package com.fendatix.dk.app;

import com.velvaro.quick.android.app.BaseFragment;

/**
 * Fragment shown by a DkBaseFragmentActivity, which it uses for result checks, loading dialogs
 * and toasts.
 */
public abstract class BaseFragment2 extends BaseFragment {

    public DkBaseFragmentActivity getBaseActivity() {
        return (DkBaseFragmentActivity) getActivity();
    }
}
