/*
 * Fragment that only inflates the personal order list layout; it holds no state and reads nothing
 * from its arguments.
 */
package com.fendatix.dk.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fendatix.dk.app.DkBaseFragment;
import com.fendatix.jac.R;

/**
 * 我的-订单
 */
public class PersonalOrderFragment extends DkBaseFragment {


    /**
     * Factory that attaches an empty argument bundle, so getArguments later returns a bundle
     * rather than null.
     */
    public static PersonalOrderFragment newInstance() {
        PersonalOrderFragment fragment = new PersonalOrderFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_personal_list, container, false);
    }
}
