package com.velvaro.quick.android.app;

import android.support.v4.app.Fragment;

/**
 * Base of the app's fragments, the type the tab activities show.
 */
public abstract class BaseFragment extends Fragment {
}
