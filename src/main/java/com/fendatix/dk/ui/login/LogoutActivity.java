/*
 * Action sheet shown over the current screen. The clear button ends the session and reopens the
 * login screen in a fresh task. Cancel, the dialog layout, or a touch no child consumes only close
 * the sheet.
 */
package com.fendatix.dk.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendatix.dk.app.DkBaseActivity;
import com.fendatix.dk.app.GlobalContext;
import com.fendatix.dk.util.PushAliasManager;
import com.fendatix.jac.R;

public class LogoutActivity extends DkBaseActivity implements View.OnClickListener {


    @Bind(R.id.btn_cancel)
    Button btnLoginCancel;
    @Bind(R.id.btn_clear)
    Button btnClear;
    @Bind(R.id.layout_dialog)
    LinearLayout dialogLayout;

    public static Intent createIntent() {
        return new Intent(GlobalContext.getInstance(), LogoutActivity.class);
    }

    /**
     * Only the clear button does more than close the sheet; every other id, known or not, just
     * finishes the activity.
     */
    @OnClick({R.id.layout_dialog, R.id.btn_cancel, R.id.btn_clear})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_dialog:
                finishActivity();
                break;
            case R.id.btn_cancel:
                finishActivity();
                break;
            case R.id.btn_clear:
                // The session is cleared before LoginActivity opens. Its createIntent action also
                // keeps it from redirecting back; the cleared task leaves no screen behind it.
                GlobalContext.getInstance().clearToken();
                GlobalContext.getInstance().saveMemberInfo(null);
                // The push alias is replaced with a single space, overwriting the user id set as
                // the alias at login.
                PushAliasManager.setAlias(" ");
                startActivity(LoginActivity.createIntent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finishActivity();
                break;
            default:
                finishActivity();
                break;
        }
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        setContentView(R.layout.activity_login_out_actionsheet);
        ButterKnife.bind(this);
        // A view keeps only one click listener, so these calls replace the debouncing listeners
        // that ButterKnife.bind installed on the same three views.
        btnClear.setOnClickListener(this);
        btnLoginCancel.setOnClickListener(this);
        dialogLayout.setOnClickListener(this);


    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finishActivity();
        return super.onTouchEvent(event);
    }
}
