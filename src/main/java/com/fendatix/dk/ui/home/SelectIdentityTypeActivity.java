/*
 * Shows a fixed list of three identity document types, marks the one whose name was passed in, and
 * returns the tapped entry to the caller as an OK result before closing. The incoming and saved
 * name use the key "identityTpye", while the result bean goes out under "identityType"; these are
 * distinct keys. The name is restored from saved state on recreation, so the marked row survives
 * rotation.
 */
package com.fendatix.dk.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fendatix.dk.app.DkBaseActivity;
import com.fendatix.dk.app.GlobalContext;
import com.fendatix.dk.bean.CommonSelectBean;
import com.fendatix.dk.ui.widget.CustomTitleView;
import com.fendatix.dk.ui.widget.OnBackClickListener;
import com.fendatix.dk.ui.adapter.CommonSelectAdapter;
import com.fendatix.jac.R;

import java.util.ArrayList;
import java.util.List;

public class SelectIdentityTypeActivity extends DkBaseActivity {

    @Bind(R.id.view_title)
    CustomTitleView mTitle;

    @Bind(R.id.listview_selectIdentityType)
    ListView listView;

    CommonSelectAdapter adapter;

    private String identityType;

    /**
     * Carries no type extra, so identityType starts as null when this intent is used directly.
     */
    public static Intent createIntent() {
        return new Intent(GlobalContext.getInstance(),
                SelectIdentityTypeActivity.class);
    }

    public static Intent createIntentWithType(String type) {
        Intent intent = createIntent();
        // Read back under this same key in onInitData and onSaveInstanceState.
        intent.putExtra("identityTpye", type);
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Ids 1 to 3 pair with the names in insertion order; the adapter receives the current
     * selection as a name, not an id.
     */
    static List<CommonSelectBean> buildIdentityTypes() {
        List<CommonSelectBean> identityTypes = new ArrayList<>();
        CommonSelectBean idCard = new CommonSelectBean();
        idCard.setId(1L);
        idCard.setName("公务员证");
        identityTypes.add(idCard);

        CommonSelectBean passport = new CommonSelectBean();
        passport.setId(2L);
        passport.setName("居民身份证");
        identityTypes.add(passport);

        CommonSelectBean oversea = new CommonSelectBean();
        oversea.setId(3L);
        oversea.setName("港澳台通行证");
        identityTypes.add(oversea);

        return identityTypes;

    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        setContentView(R.layout.include_public_select_type);
        ButterKnife.bind(this);
        mTitle.showLeftButton();
        mTitle.showLeftIcon(R.mipmap.chevron_back_red, new OnBackClickListener() {
            @Override
            public void onBackClick(View view) {
                finishActivity();
            }
        });
        mTitle.removeRightText();
        mTitle.hideRightImage();
        mTitle.setTitle("证件类型");
        //初始化listview
        adapter = new CommonSelectAdapter(this, buildIdentityTypes(), R.layout.list_identity_type_item);
        //保存选择状态
        if (savedInstanceState != null) {
            // On recreation the saved name is used instead of the intent extra.
            identityType = savedInstanceState.getString("identityTpye");
        } else {
            identityType = getIntent().getStringExtra("identityTpye");
        }
        adapter.setSelectedName(identityType);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //执行选择
                CommonSelectBean select = (CommonSelectBean) adapter.getItem(position);
                Intent intent = new Intent();
                // The whole bean is returned, so the caller gets both id and name. The chosen row
                // is never written back into identityType.
                intent.putExtra("identityType", select);
                setResult(Activity.RESULT_OK, intent);
                finishActivity();
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the name given at start, which onInitData reads back on recreation.
        outState.putString("identityTpye", identityType);
    }
}
