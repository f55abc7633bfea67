/*
 * Lets a member view and edit driver certification: a name row, an editable number row and a photo
 * of the document. onInitData seeds the number and name from the cached member info, builds the
 * rows, and loads the stored photo or a demo image. Results from the number editor and the image
 * chooser update driverNum or filePath and refresh the display. On submit, a picked photo is
 * handed to uploadImage; otherwise buildParams goes straight to submitInfo. onSaveSuccess copies
 * the values back into the cache.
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

public class DriverInfoActivity extends MemberInfoEditCommonActivity {
    @Bind(R.id.identityImgView)
    ImageView identityImgView;
    @Bind(R.id.tableView_identity)
    UITableView userInfoIdentity;
    @Bind(R.id.btn_submit)
    Button btn_submit;
    @Bind(R.id.view_title)
    CustomTitleView mTitle;

    private final DriverInfoClickListener infoAdapter = new DriverInfoClickListener(this);
    private UserBean user;
    String driverNum;

    /**
     * This code is package-visible while the photo code is private; both must stay distinct for
     * the switch in onActivityResult.
     */
    static final int REQUEST_DRIVER_NUM = 1001;
    private static final int REQUEST_DRIVER_PHOTO = 1002;

    public static Intent newIntent() {
        Intent intent = new Intent(GlobalContext.getInstance(), DriverInfoActivity.class);
        return intent;
    }

    /**
     * Clears the rows before adding, so repeated edits replace rows instead of appending
     * duplicates. Callers must call reload afterwards to redraw. Only the number row is built
     * with the flag set to true.
     */
    private void fillItems(String name, String driverNum) {
        userInfoIdentity.setItems(new ArrayList());
        userInfoIdentity.addItem(new InfoRowItem(-1, "姓名", null, name, false,
                "105"));
        userInfoIdentity.addItem(new InfoRowItem(-1, "证件号码", null, driverNum,
                true, "106"));
    }

    @Override
    public void onSaveSuccess() {
        // Copies the saved number and image URL into the cached member info, only once the save
        // has succeeded; with no photo picked the cached image stays.
        if (filePath != null) GlobalContext.getInstance().getMemberInfo().setDriverImage(filePath);
        GlobalContext.getInstance().getMemberInfo().setDriverNum(driverNum);
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> params = new HashMap<String, String>();

        // Relies on driverNum being non-null, which onInitData sets up. filePath may be null, and
        // HashMap stores that as a null value.
        params.put("driverNum", driverNum.toString());
        params.put("driverImageUrl", filePath);
        params.put("access_token", GlobalContext.getInstance().getToken().toString());
        return params;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results are ignored, leaving the number, path and image as they were.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_DRIVER_NUM:
                    driverNum = data.getStringExtra("content");
                    // Rebuilds both rows with the new number and redraws them; the name kept from
                    // onInitData is reused.
                    fillItems(user.getName(), driverNum);
                    userInfoIdentity.reload();
                    break;
                case REQUEST_DRIVER_PHOTO:
                    // Clears the old bitmap first. If decodeFile cannot read the path it returns
                    // null, and the view is left blank.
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
            case R.id.identityImgView:
                startActivityForResult(ImageChooserActivity.getStartIntent(), REQUEST_DRIVER_PHOTO);
                break;
            case R.id.btn_submit:
                // A null or empty path submits without a photo; otherwise uploadImage takes over
                // and submitInfo is not called here.
                if (filePath == null || filePath.equals("")) submitInfo(buildParams());
                else uploadImage();
                break;
        }
    }

    @Override
    public void onInitData(Bundle savedInstance) {
        // ButterKnife.bind needs the content view set first, and every use of a bound field below
        // needs the bind to have run.
        setContentView(R.layout.activity_home_driver_info);
        ButterKnife.bind(this);

        identityImgView.setOnClickListener(this);
        btn_submit.setOnClickListener(this);

        driverNum = GlobalContext.getInstance().getMemberInfo().getDriverNum();
        if (driverNum == null) driverNum = "";
        user = new UserBean();
        user.setName(GlobalContext.getInstance().getMemberInfo().getName());

        // The rows built here stay invisible until reload draws them. The click listener is
        // attached before that draw.
        fillItems(user.getName(), driverNum);

        userInfoIdentity.setClickListener(infoAdapter);
        userInfoIdentity.reload();

        // setup title
        mTitle.showLeftButton();
        mTitle.showLeftIcon(R.mipmap.chevron_back_red, new OnBackClickListener() {
            @Override
            public void onBackClick(View v) {
                DriverInfoActivity.this.finishActivity();
            }
        });
        mTitle.removeRightText();
        mTitle.hideRightImage();
        mTitle.setTitle("驾驶认证");

        MemberInfoBean bean = GlobalContext.getInstance().getMemberInfo();
        // A stored image URL loads with the demo card as its placeholder; without one, the demo
        // card itself is shown. Both requests are tagged with the app context, which Picasso can
        // use to pause or cancel them as a group.
        if (bean != null && !TextUtils.isEmpty(bean.getDriverImage())) {

            Picasso.with(GlobalContext.getInstance()).load(bean.getDriverImage())
                    .placeholder(R.mipmap.bgd_idcard_demo).tag(GlobalContext.getInstance()).into(identityImgView);
        } else {
            Picasso.with(GlobalContext.getInstance())
                    .load(R.mipmap.bgd_idcard_demo).tag(GlobalContext.getInstance()).into(identityImgView);

        }
    }
}
