/*
 * Robolectric tests for the member screens: user info with its avatar upload, identity and driver
 * certification, the type picker, the number editor, and the image chooser that crops camera or
 * gallery pictures. Child screens are not run to completion. The test either builds them from the
 * intent the parent started and hands back their recorded result with answer, or fakes the
 * chooser's reply with answerPhoto and a file path. member signs in and stores the server's member
 * info first, because the screens read it on start. Outcomes are checked on the test server's
 * member record through field, which yields null for anything never saved.
 */
package com.fendatix.jac.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;

import com.fendatix.dk.api.MemberApiProvider;
import com.fendatix.dk.ui.home.DriverInfoActivity;
import com.fendatix.dk.ui.home.IdentityInfoActivity;
import com.fendatix.dk.ui.home.IdentityNumberEditActivity;
import com.fendatix.dk.ui.home.ImageChooserActivity;
import com.fendatix.dk.ui.home.SelectIdentityTypeActivity;
import com.fendatix.dk.ui.user.UserInfoActivity;
import com.fendatix.jac.AppTestBase;
import com.fendatix.jac.R;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

public class MemberInfoTest extends AppTestBase {

    /** Signs in and loads the member info as the home tab does before the member screens open. */
    private void member(String user) {
        signIn(user);
        // Blocks on the first emission, so the info is saved before any screen starts. Only the
        // map entry of the response data is stored.
        app.saveMemberInfo(MemberApiProvider.getInstance().getMemberInfo(app.getToken()).toBlocking().first().getData().get("map"));
    }

    private String photo() throws Exception {
        // A three-byte temporary file with a .jpg suffix. It is not a real image, only an existing
        // file, which is what separates it from the missing path in the failure test.
        File f = File.createTempFile("photo", ".jpg");
        Files.write(f.toPath(), new byte[]{1, 2, 3});
        return f.getPath();
    }

    private Uri image() {
        // Inserts an empty row into the media store and returns its content URI, used as the image
        // picked from the gallery.
        return app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
    }

    /**
     * Clicks the tagged row like a plain tag click, but returns the intent the click started, so
     * the caller can check its target or build the child from it.
     */
    private Intent clickRow(Activity screen, int table, String tag) {
        screen.findViewById(table).findViewWithTag(tag).performClick();
        idle();
        return nextStarted();
    }

    /** The result a started child screen returns, handed back to the screen that started it. */
    private void answer(Activity screen, Intent started, Activity child) {
        // The child must already have set its result. Its code and data reach the parent's result
        // handler exactly as recorded.
        shadowOf(screen).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    private void answerPhoto(Activity screen, Intent started, String path) {
        // The started intent must target the image chooser. Its reply is then faked as RESULT_OK
        // with a photo_path extra, without running the chooser.
        assertEquals(ImageChooserActivity.class.getName(), started.getComponent().getClassName());
        shadowOf(screen).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("photo_path", path));
        idle();
    }

    private static String field(JsonObject m, String key) {
        // Absent keys give null, so tests can assert a value was never saved; present keys are
        // read as strings.
        return m.has(key) ? m.get(key).getAsString() : null;
    }

    @Test
    public void userInfoShowsMemberOpensCertificationsAndSavesUploadedAvatar() throws Exception {
        member("lisi");
        UserInfoActivity screen = start(UserInfoActivity.class, UserInfoActivity.createIntent());
        // The shown text doubles as the assertion message, so a failure prints what the screen
        // displayed.
        assertTrue(shown(screen), shown(screen).contains("李四\n") && shown(screen).contains("实名认证\n已认证")
                && shown(screen).contains("驾驶认证\n未认证"));
        // Tag 105 opens identity certification and tag 106 opens driver certification.
        assertEquals(IdentityInfoActivity.class.getName(), clickRow(screen, R.id.tableView_contacts, "105").getComponent().getClassName());
        assertEquals(DriverInfoActivity.class.getName(), clickRow(screen, R.id.tableView_contacts, "106").getComponent().getClassName());

        answerPhoto(screen, clickRow(screen, R.id.tableView_userInfoAvatar, "101"), photo());
        waitForToast("修改成功！");
        // The saved header image is an address under the test server's upload prefix, and the
        // screen also records RESULT_OK.
        assertTrue(field(server.member("lisi"), "headerImg").startsWith("http://pic.example/upload/"));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void avatarUploadFailureIsToldAndNothingSaved() {
        member("lisi");
        UserInfoActivity screen = start(UserInfoActivity.class, UserInfoActivity.createIntent());
        // The path names no file, so the upload fails. The failure toast appears and the member
        // never gets a header image.
        answerPhoto(screen, clickRow(screen, R.id.tableView_userInfoAvatar, "101"), "/no/such/photo.jpg");
        waitForToast("图片上传失败！请重试或联系系统管理员。");
        assertEquals(null, field(server.member("lisi"), "headerImg"));
    }

    @Test
    public void identityShowsMemberValuesAndSavesPickedTypeNumberAndUploadedPhoto() throws Exception {
        member("lisi");
        IdentityInfoActivity screen = start(IdentityInfoActivity.class, IdentityInfoActivity.newIntent());
        // The certified member's name, type label and number appear in this order.
        assertTrue(shown(screen), shown(screen).contains("李四\n证件类型\n居民身份证\n证件号码\n330102198502020022"));

        Intent typeIntent = clickRow(screen, R.id.tableView_identity, "106");
        SelectIdentityTypeActivity select = start(SelectIdentityTypeActivity.class, typeIntent);
        ListView list = (ListView) select.findViewById(R.id.listview_selectIdentityType);
        // Position 2 of the type list is clicked; as asserted below, it is saved as certifyType 3.
        list.performItemClick(list.getChildAt(2), 2, 2);
        // The picker's result is delivered back, so the identity screen holds the new type before
        // submit. The number from the editor returns the same way.
        answer(screen, typeIntent, select);

        Intent numberIntent = clickRow(screen, R.id.tableView_identity, "107");
        IdentityNumberEditActivity edit = start(IdentityNumberEditActivity.class, numberIntent);
        setText(edit, R.id.edit_identityNumber, "H01234567");
        click(edit, R.id.btn_submit);
        answer(screen, numberIntent, edit);

        // Tapping the image view opens the chooser. The faked photo is uploaded on submit together
        // with the type and number.
        click(screen, R.id.identityImgView);
        answerPhoto(screen, nextStarted(), photo());
        click(screen, R.id.btn_submit);
        waitForToast("修改成功！");
        JsonObject m = server.member("lisi");
        assertEquals("3", field(m, "certifyType"));
        assertEquals("H01234567", field(m, "certifyNum"));
        assertTrue(field(m, "certifyImage").startsWith("http://pic.example/upload/"));

        IdentityInfoActivity again = start(IdentityInfoActivity.class, IdentityInfoActivity.newIntent());
        // A fresh screen reads the saved member info back and shows the new type label and number.
        assertTrue(shown(again), shown(again).contains("港澳台通行证\n证件号码\nH01234567"));
        // a save without a new photo keeps the stored one
        click(again, R.id.btn_submit);
        // The screen finishing marks the save as done before the stored image is compared.
        waitFor(again::isFinishing);
        assertEquals(field(m, "certifyImage"), app.getMemberInfo().getCertifyImage());
    }

    @Test
    public void uncertifiedMemberSeesNoSampleNumberAndAnEmptyNumberIsRefused() {
        member("wangwu");
        IdentityInfoActivity identity = start(IdentityInfoActivity.class, IdentityInfoActivity.newIntent());
        // For the uncertified member the number line is blank, so the submit text follows the
        // label directly and no sample number appears.
        assertTrue(shown(identity), shown(identity).contains("王五\n证件类型\n公务员证\n证件号码\n提交"));
        DriverInfoActivity driver = start(DriverInfoActivity.class, DriverInfoActivity.newIntent());
        // Submitting with no number is refused by a toast, and nothing reaches the server.
        click(driver, R.id.btn_submit);
        waitForToast("请填写证件号码");
        assertEquals(null, field(server.member("wangwu"), "driverNum"));
    }

    @Test
    public void driverSubmitDoesNotUploadAPhotoAbandonedOnTheIdentityScreen() throws Exception {
        member("lisi");
        IdentityInfoActivity identity = start(IdentityInfoActivity.class, IdentityInfoActivity.newIntent());
        // A photo is chosen on the identity screen, which is then closed without submitting.
        click(identity, R.id.identityImgView);
        answerPhoto(identity, nextStarted(), photo());
        identity.finish();

        DriverInfoActivity driver = start(DriverInfoActivity.class, DriverInfoActivity.newIntent());
        Intent numberIntent = clickRow(driver, R.id.tableView_identity, "106");
        IdentityNumberEditActivity edit = start(IdentityNumberEditActivity.class, numberIntent);
        setText(edit, R.id.edit_identityNumber, "330102198502020022");
        click(edit, R.id.btn_submit);
        answer(driver, numberIntent, edit);
        click(driver, R.id.btn_submit);
        // The driver number arrives, but the driver image stays absent. The photo left on the
        // identity screen was therefore not carried into this save.
        waitFor(() -> "330102198502020022".equals(field(server.member("lisi"), "driverNum")));
        assertEquals(null, field(server.member("lisi"), "driverImage"));
    }

    @Test
    public void pickersPreselectAndReturnOnlyWhatWasChosen() {
        member("lisi");
        SelectIdentityTypeActivity select = start(SelectIdentityTypeActivity.class,
                SelectIdentityTypeActivity.createIntentWithType("居民身份证"));
        ListView list = (ListView) select.findViewById(R.id.listview_selectIdentityType);
        View second = list.getChildAt(1).findViewById(R.id.list_identity_item);
        // The preset type is row 1 and shows the selected background.
        assertEquals(R.drawable.selector_identity_type_item_selected, shadowOf(second.getBackground()).getCreatedFromResId());
        // Rebinding row 1's view for position 0 must switch back to the plain background, so a
        // reused view does not keep the selected look.
        list.getAdapter().getView(0, list.getChildAt(1), list);
        assertEquals(R.drawable.selector_identity_type_item, shadowOf(second.getBackground()).getCreatedFromResId());

        IdentityNumberEditActivity edit = start(IdentityNumberEditActivity.class,
                IdentityNumberEditActivity.getStartIntentWithContent("123"));
        // Clearing the preset content and submitting finishes with RESULT_CANCELED, so an empty
        // number is never passed back.
        setText(edit, R.id.edit_identityNumber, "");
        click(edit, R.id.btn_submit);
        assertTrue(edit.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(edit).getResultCode());
    }

    @Test
    public void imageChooserCropsCameraPhotoAndReturnsItsPath() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

        ImageChooserActivity chooser = start(ImageChooserActivity.class, ImageChooserActivity.getStartIntent());
        click(chooser, R.id.btn_camera);
        Intent camera = nextStarted();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera reply carries no data, so the chooser must rely on the output URI it gave the
        // camera. The crop then reads that same URI.
        shadowOf(chooser).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = nextStarted();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT), crop.getData());
        shadowOf(chooser).receiveResult(crop, Activity.RESULT_OK, new Intent());
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        assertTrue(shadowOf(chooser).getResultIntent().getStringExtra("photo_path").endsWith(".jpg"));
    }

    @Test
    public void imageChooserRefusesGalleryAnswerWithoutImage() {
        ImageChooserActivity chooser = start(ImageChooserActivity.class, ImageChooserActivity.getStartIntent());
        click(chooser, R.id.btn_fromphoto);
        Intent gallery = nextStarted();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // An OK gallery reply without an image URI is refused by a toast, and the chooser stays
        // open for another try.
        shadowOf(chooser).receiveResult(gallery, Activity.RESULT_OK, new Intent());
        assertEquals("选择图片文件出错", lastToast());
        assertFalse(chooser.isFinishing());

        // nor does a crop whose image is gone end the screen
        click(chooser, R.id.btn_fromphoto);
        shadowOf(chooser).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().setData(image()));
        Intent crop = nextStarted();
        // The crop's output row is deleted before the crop replies, so the chooser finds no image
        // to return.
        app.getContentResolver().delete(crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT), null, null);
        shadowOf(chooser).receiveResult(crop, Activity.RESULT_OK, new Intent());
        assertEquals("选择文件不正确!", lastToast());
        assertFalse(chooser.isFinishing());
    }

    @Test
    public void imageChooserCropsAGalleryPhotoIntoANewImage() {
        Uri picked = image();
        ImageChooserActivity chooser = start(ImageChooserActivity.class, ImageChooserActivity.getStartIntent());
        click(chooser, R.id.btn_fromphoto);
        shadowOf(chooser).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = nextStarted();
        // The crop reads the picked image but writes to a separate output URI.
        assertEquals(picked, crop.getData());
        assertNotEquals(picked, crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        shadowOf(chooser).receiveResult(crop, Activity.RESULT_OK, new Intent());
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
    }
}
