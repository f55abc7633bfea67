/*
 * A help-choice screen that offers either recovering the password or calling customer service.
 * Button and container clicks all go to onClick, which branches on the view id. A touch that no
 * view handles also closes the screen.
 */
package com.fendatix.dk.ui.login;

import android.content.Intent;
import android.net.Uri;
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
import com.fendatix.jac.R;

public class SelectHelpActivity extends DkBaseActivity implements View.OnClickListener {

    @Bind(R.id.layout_dialog)
    LinearLayout dialogLayout;
    @Bind(R.id.btn_findPwd)
    Button btnFindPwd;
    @Bind(R.id.btn_customerService)
    Button btnCustomerService;
    @Bind(R.id.btn_cancel)
    Button btnLoginCancel;

    public static Intent newIntent() {
        return new Intent(GlobalContext.getInstance(), SelectHelpActivity.class);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login_select_help);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_cancel, R.id.layout_dialog, R.id.btn_customerService, R.id.btn_findPwd})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_findPwd:
                // This screen stays open underneath the password-recovery screen.
                SelectHelpActivity.this.startActivity(FindPwdActivity.createIntent());
                break;
            case R.id.btn_customerService:
                // ACTION_DIAL opens the dialer with the app_mobile string resource filled in, and
                // the user places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(getResources().getString(R.string.app_mobile)));
                SelectHelpActivity.this.startActivity(intent);
                break;
            case R.id.btn_cancel:
            case R.id.layout_dialog:
            // Cancel, a tap on the dialog container and any other id all close the screen.
            default:
                finishActivity();
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent only receives touches that no view consumed, so touching outside
        // the buttons finishes the screen.
        finishActivity();
        return super.onTouchEvent(event);
    }
}
