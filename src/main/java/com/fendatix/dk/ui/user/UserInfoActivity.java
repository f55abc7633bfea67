/*
 * Shows the member's avatar and profile rows, read from the member info cached in GlobalContext,
 * and lets the user replace the avatar. Tapping the avatar row opens an image chooser for a
 * result. The chosen path is uploaded with UploadUtil, and saveAvatar stores an uploaded URL
 * through the official API, updates the cache and redraws the avatar. The contact rows are cleared
 * and rebuilt in every onResume. Taps on those rows go to UserInfoClickListener.
 */
package com.fendatix.dk.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import com.fendatix.dk.api.ApiHolder;
import com.fendatix.dk.app.DkBaseActivity;
import com.fendatix.dk.app.GlobalContext;
import com.fendatix.dk.bean.CommonResultBean;
import com.fendatix.dk.bean.MemberInfoBean;
import com.fendatix.dk.ui.home.ImageChooserActivity;
import com.fendatix.dk.ui.widget.CircleTransform;
import com.fendatix.dk.ui.widget.CustomTitleView;
import com.fendatix.dk.ui.widget.InfoRowItem;
import com.fendatix.dk.ui.widget.OnBackClickListener;
import com.fendatix.dk.ui.widget.OnTagClickListener;
import com.fendatix.dk.ui.widget.UITableView;
import com.fendatix.dk.util.AppConstants;
import com.fendatix.dk.util.UploadUtil;
import com.fendatix.jac.R;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

/**
 * 个人信息：头像，姓名、单位，实名认证与驾驶认证
 */
public class UserInfoActivity extends DkBaseActivity {
    /**
     * Request code that ties onActivityResult back to the chooser started from the avatar row.
     */
    private static final int REQUEST_AVATAR = 1000;

    CustomTitleView mTitle;
    UITableView tableAvatar;
    UITableView tableContacts;

    public static Intent createIntent() {
        return new Intent(GlobalContext.getInstance(), UserInfoActivity.class);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        setContentView(R.layout.activity_home_user_info);
        mTitle = (CustomTitleView) findViewById(R.id.view_title);
        tableAvatar = (UITableView) findViewById(R.id.tableView_userInfoAvatar);
        tableContacts = (UITableView) findViewById(R.id.tableView_contacts);

        mTitle.showLeftIcon(R.mipmap.chevron_back_red, new OnBackClickListener() {
            @Override
            public void onBackClick(View v) {
                finishActivity();
            }
        });
        mTitle.removeRightText();
        mTitle.hideRightImage();
        mTitle.setTitle("个人信息");

        // The icon shows the default avatar until showAvatar loads the real one. Tag "101" is how
        // showAvatar finds this row again.
        tableAvatar.addItem(new InfoRowItem(R.mipmap.avatar_default, getString(R.string.home_avatar), null, null, true, "101"));
        tableAvatar.setClickListener(new OnTagClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(ImageChooserActivity.getStartIntent(), REQUEST_AVATAR);
            }
        });
        // reload must run before showAvatar, because the row tagged "101" exists only after it;
        // before that, findViewWithTag would return null.
        tableAvatar.reload();
        showAvatar();

        tableContacts.setClickListener(new UserInfoClickListener(this));
    }

    /**
     * 认证页保存后回到这里时，各行按最新的会员信息重建
     */
    @Override
    protected void onResume() {
        super.onResume();
        MemberInfoBean bean = GlobalContext.getInstance().getMemberInfo();
        tableContacts.clear();
        // The name and unit rows are display-only (clickable false, so no chevron and no
        // listener). The two certification rows are clickable.
        tableContacts.addItem(new InfoRowItem(-1, "姓名", null, bean.getName(), false, "102"));
        tableContacts.addItem(new InfoRowItem(-1, "单位", null, bean.getUnitName(), false, "103"));
        // The status text is derived rather than stored: a null or empty certify number shows 未认证,
        // and anything else shows 已认证. The driver row follows the same rule.
        tableContacts.addItem(new InfoRowItem(-1, "实名认证", null,
                TextUtils.isEmpty(bean.getCertifyNum()) ? "未认证" : "已认证", true, "105"));
        tableContacts.addItem(new InfoRowItem(-1, "驾驶认证", null,
                TextUtils.isEmpty(bean.getDriverNum()) ? "未认证" : "已认证", true, "106"));
        tableContacts.reload();
    }

    private void showAvatar() {
        ImageView avatar = (ImageView) tableAvatar.findViewWithTag("101").findViewById(R.id.image);
        MemberInfoBean bean = GlobalContext.getInstance().getMemberInfo();
        // With no cached header image, the row keeps the default icon set in onInitData.
        if (bean != null && !TextUtils.isEmpty(bean.getHeaderImg())) {
            // fit() scales the image to the ImageView's measured size, and CircleTransform crops
            // it round. Both the loading state and a failed load show the default avatar.
            Picasso.with(GlobalContext.getInstance())
                    .load(bean.getHeaderImg())
                    .fit()
                    .transform(new CircleTransform())
                    .placeholder(R.mipmap.avatar_default)
                    .error(R.mipmap.avatar_default)
                    .into(avatar);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser or a result without data uploads nothing.
        if (requestCode == REQUEST_AVATAR && resultCode == RESULT_OK && data != null) {
            UploadUtil util = UploadUtil.getInstance();
            // The callback is set on the instance from getInstance before each upload, so this
            // activity's ImageUploadCallback receives the outcome.
            util.setUploadListener(new ImageUploadCallback(this));
            Map<String, String> params = new HashMap<String, String>();
            params.put("app", "memberinfo_edit");
            util.uploadFile(data.getStringExtra(ImageChooserActivity.PHOTO_PATH_KEY), "file", AppConstants.UPLOAD_URL, params);
        }
    }

    /**
     * 上传返回的地址保存为头像，成功后显示并以RESULT_OK通知首页刷新
     */
    void saveAvatar(final String url) {
        // The request runs on an io thread and its results are delivered on the main thread, where
        // the dialog, toasts and views are touched.
        ApiHolder.getOfficialApi().saveBasicInfo(url, GlobalContext.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showLoadingDialog();
                    }
                })
                .filter(new Func1<CommonResultBean, Boolean>() {
                    @Override
                    public Boolean call(CommonResultBean result) {
                        // Results that fail checkResult are dropped, so onNext is skipped while
                        // onCompleted still hides the dialog.
                        return checkResult(result);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResultBean>() {
                    @Override
                    public void onCompleted() {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onNext(CommonResultBean result) {
                        toastS("修改成功！");
                        // The cache is updated first because showAvatar reads the URL from it.
                        GlobalContext.getInstance().getMemberInfo().setHeaderImg(url);
                        showAvatar();
                        setResult(RESULT_OK);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error ends the stream without onCompleted, so the dialog must be
                        // hidden here as well.
                        hideLoadingDialog();
                        toastS(R.string.error_network);
                    }
                });
    }
}
