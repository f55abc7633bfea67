/*
 * Lets a member view and edit real-name certification: name, document type, document number and a
 * document photo. onInitData starts from a default type and an empty number, overrides them from
 * the cached member info, builds the rows, and loads the stored photo or a demo image. The type
 * and number editors and the image chooser return through onActivityResult, which updates
 * certifyType, certifyNum or filePath and redraws. Submitting hands a picked photo to uploadImage,
 * or sends buildParams straight to submitInfo. onSaveSuccess writes the type, number and image
 * back to the cached member info.
 */
package com.fendatix.dk.ui.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fendatix.dk.app.GlobalContext;
import com.fendatix.dk.bean.CommonSelectBean;
import com.fendatix.dk.bean.MemberInfoBean;
import com.fendatix.dk.bean.UserBean;
import com.fendatix.dk.ui.widget.CustomTitleView;
import com.fendatix.dk.ui.widget.InfoRowItem;
import com.fendatix.dk.ui.widget.OnBackClickListener;
import com.fendatix.dk.ui.widget.UITableView;
import com.fendatix.jac.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 实名认证
 */

public class IdentityInfoActivity extends MemberInfoEditCommonActivity {
    @Bind(R.id.identityImgView)
    ImageView identityImgView;
    @Bind(R.id.tableView_identity)
    UITableView userInfoIdentity;
    @Bind(R.id.btn_submit)
    Button btn_submit;
    @Bind(R.id.view_title)
    CustomTitleView mTitle;

    private final IdentityInfoClickListener infoAdapter = new IdentityInfoClickListener(this);
    /**
     * Selected document type: its id is sent and cached, and its name is shown in the type row.
     */
    CommonSelectBean certifyType;
    String certifyNum;

    private UserBean user;

    /**
     * REQUEST_ID_TYPE and REQUEST_ID_NUMBER are package-visible while the photo code is private.
     * All three must stay distinct for the switch in onActivityResult.
     */
    static final int REQUEST_ID_TYPE = 1000;
    static final int REQUEST_ID_NUMBER = 1001;
    private static final int REQUEST_ID_PHOTO = 1002;

    public static Intent newIntent() {
        Intent intent = new Intent(GlobalContext.getInstance(), IdentityInfoActivity.class);
        return intent;
    }

    /**
     * Clears the rows before adding, so each edit replaces all three rows. The name row is built
     * with the flag false, while the type and number rows use true. Callers must call reload
     * afterwards.
     */
    private void fillItems(String name, String idType, String idNum) {
        userInfoIdentity.setItems(new ArrayList());

        userInfoIdentity.addItem(new InfoRowItem(-1, "姓名", null, name, false,
                "105"));
        userInfoIdentity.addItem(new InfoRowItem(-1, "证件类型", null, idType, true,
                "106"));
        userInfoIdentity.addItem(new InfoRowItem(-1, "证件号码", null, idNum, true,
                "107"));
    }

    @Override
    public void onSaveSuccess() {
        // certifyType ids are Long values, narrowed with intValue for the cache. The image is only
        // overwritten when a photo was picked, so with no new photo the cached value stays.
        GlobalContext.getInstance().getMemberInfo().setCertifyType(certifyType.getId().intValue());
        GlobalContext.getInstance().getMemberInfo().setCertifyNum(certifyNum);
        if (filePath != null) GlobalContext.getInstance().getMemberInfo().setCertifyImage(filePath);
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> params = new HashMap<String, String>();

        // Keys are sent exactly as written and must match what the server reads. filePath is
        // the URL the upload returned, or null when no photo was picked.
        params.put("certifyType", certifyType.getId().toString());
        params.put("certifyNubmer", certifyNum.toString());
        params.put("certifyImageUrl", filePath);
        params.put("access_token", GlobalContext.getInstance().getToken().toString());
        return params;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_ID_TYPE:
                    certifyType = data.getParcelableExtra("identityType");
                    // Each edit rebuilds all three rows from the current name, type and number, so
                    // the field not being edited keeps its last value.
                    fillItems(user.getName(), certifyType.getName(), certifyNum);
                    userInfoIdentity.reload();
                    break;
                case REQUEST_ID_NUMBER:
                    certifyNum = data.getStringExtra("content");
                    fillItems(user.getName(), certifyType.getName(), certifyNum);
                    userInfoIdentity.reload();
                    break;

                case REQUEST_ID_PHOTO:
                    // Clears the old bitmap first. decodeFile returns null for an unreadable path,
                    // which leaves the view blank.
                    identityImgView.setImageBitmap(null);
                    filePath = data.getStringExtra(ImageChooserActivity.PHOTO_PATH_KEY);
                    Bitmap bitmap1 = BitmapFactory.decodeFile(filePath);
                    identityImgView.setImageBitmap(bitmap1);
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_submit:
                // A null or empty path means no new photo, so the form submits directly; otherwise
                // uploadImage is used.
                if (filePath == null || filePath.equals("")) submitInfo(buildParams());
                else uploadImage();
                break;
            case R.id.identityImgView:
                startActivityForResult(ImageChooserActivity.getStartIntent(), REQUEST_ID_PHOTO);
                break;

        }
    }


    @Override
    public void onInitData(Bundle savedInstance) {
        setContentView(R.layout.activity_home_identity_info);
        ButterKnife.bind(this);

        identityImgView.setOnClickListener(this);
        btn_submit.setOnClickListener(this);

        // These are the defaults used when there is no member info or no matching type: type id 1
        // and an empty number. They give fillItems and buildParams non-null values to start from.
        certifyType = new CommonSelectBean();
        certifyType.setId(1L);
        certifyType.setName("公务员证");
        certifyNum =
                "";

        user = new UserBean();
        user.setName("");

        // 姓名与号码只取会员已有的，证件类型取会员的或第一种
        MemberInfoBean member = GlobalContext.getInstance().getMemberInfo();
        if (member != null) {
            if (!TextUtils.isEmpty(member.getName())) user.setName(member.getName());
            if (!TextUtils.isEmpty(member.getCertifyNum())) certifyNum = member.getCertifyNum();
            for (CommonSelectBean type : SelectIdentityTypeActivity.buildIdentityTypes()) {
                // type.getId() is a Long, unboxed here for a numeric compare with the cached type.
                // With no match the default type stays; if two entries matched, the later one
                // would win.
                if (type.getId() == member.getCertifyType()) certifyType = type;
            }
        }

        fillItems(user.getName(), certifyType.getName(), certifyNum);

        // The click listener is attached before reload draws the rows that fillItems just built.
        userInfoIdentity.setClickListener(infoAdapter);
        userInfoIdentity.reload();

        // setup title
        mTitle.showLeftButton();
        mTitle.showLeftIcon(R.mipmap.chevron_back_red, new OnBackClickListener() {
            @Override
            public void onBackClick(View v) {
                IdentityInfoActivity.this.finishActivity();
            }
        });
        mTitle.removeRightText();
        mTitle.hideRightImage();
        mTitle.setTitle("实名认证");

        MemberInfoBean bean = GlobalContext.getInstance().getMemberInfo();
        // Loads the stored image with the demo card as both placeholder and error image, so a
        // failed download falls back to it. With no stored image, the demo card is loaded
        // directly.
        if (bean != null && !TextUtils.isEmpty(bean.getCertifyImage())) {

            Picasso.with(GlobalContext.getInstance()).load(bean.getCertifyImage())
                    .placeholder(R.mipmap.bgd_idcard_demo).error(R.mipmap.bgd_idcard_demo).into(identityImgView);
        } else {
            Picasso.with(GlobalContext.getInstance())
                    .load(R.mipmap.bgd_idcard_demo).into(identityImgView);

        }
    }
}
