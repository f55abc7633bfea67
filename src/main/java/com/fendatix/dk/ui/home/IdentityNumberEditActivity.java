/*
 * Edit screen for a single text value. The caller passes the current value as the "content" extra,
 * and the field is prefilled with it. Either the submit button or the title bar's right text hands
 * the typed text back as the activity result and closes the screen. The back icon closes without
 * setting any result.
 */
package com.fendatix.dk.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fendatix.dk.app.DkBaseActivity;
import com.fendatix.dk.app.GlobalContext;
import com.fendatix.dk.ui.widget.CustomTitleView;
import com.fendatix.dk.ui.widget.OnBackClickListener;
import com.fendatix.dk.ui.widget.OnRightClickListener;
import com.fendatix.jac.R;

public class IdentityNumberEditActivity extends DkBaseActivity implements View.OnClickListener {
    @Bind(R.id.view_title)
    CustomTitleView mTitle;
    @Bind(R.id.edit_identityNumber)
    AutoCompleteTextView editText;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    private String content;

    /**
     * Built on the application context from GlobalContext; the edited text only comes back when
     * the caller starts this intent for a result.
     */
    public static Intent getStartIntent() {
        return new Intent(GlobalContext.getInstance(), IdentityNumberEditActivity.class);
    }

    public static Intent getStartIntentWithContent(String content) {
        Intent intent = getStartIntent();
        intent.putExtra("content", content);
        return intent;
    }

    /**
     * Only non-empty text sets RESULT_OK with the "content" extra. With an empty field no result
     * is set, so the caller receives the default cancelled result; the screen closes either way.
     */
    public void submitIdentityNumber() {
        String text = editText.getText().toString();
        if(!TextUtils.isEmpty(text)){
            Intent data = new Intent();
            data.putExtra("content", text);
            setResult(RESULT_OK, data);
        }
        finishActivity();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_submit:
                submitIdentityNumber();
                break;
        }
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_home_identity_number_edit);
        // Must follow setContentView, because binding looks the views up in the layout that was
        // just set.
        ButterKnife.bind(this);

        // A saved state, when present, takes precedence over the launch extra.
        if(savedInstanceState != null){
            content = savedInstanceState.getString("content");
        } else {
            content = getIntent().getStringExtra("content");
        }

        btnSubmit.setOnClickListener(this);

        // An empty or missing value leaves the field blank instead of writing null into it.
        if(!TextUtils.isEmpty(content)) {
            editText.setText(content);
        }

        mTitle.showLeftButton();
        mTitle.showLeftIcon(R.mipmap.chevron_back_red, new OnBackClickListener() {
            @Override
            public void onBackClick(View v) {
                finishActivity();
            }
        });
        mTitle.removeRightImage();
        mTitle.showRightText("确认", new OnRightClickListener() {
            @Override
            public void onRightClick(View v) {
                submitIdentityNumber();
            }
        });
        mTitle.setTitle("");
    }

}
