package com.velvaro.quick.android.app;

/**
 * Base activity with the body of BaseFragmentActivity (a FragmentActivity is an Activity).
 */
public abstract class BaseActivity extends BaseFragmentActivity {
}
