/*
 * Picks a photo for the caller from the camera or the gallery, crops it and returns the file path
 * of the crop. A camera shot is written into a new empty MediaStore row and then cropped back onto
 * that same row. A gallery pick is cropped into another new row, leaving the picked image
 * untouched. imageUri always holds the row the crop writes to and cropSource holds the crop's
 * input, so onActivityResult can tell the two paths apart. When the crop finishes, the row's file
 * path is read back and put on the launching intent under PHOTO_PATH_KEY as an OK result.
 */
package com.fendatix.dk.ui.home;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fendatix.dk.app.GlobalContext;
import com.fendatix.jac.R;
import com.velvaro.quick.android.app.BaseActivity;

public class ImageChooserActivity extends BaseActivity implements View.OnClickListener {


    /**
     * 请求相机
     */
    public static final int REQUEST_CAMERA = 0x01;
    /**
     * 请求相册
     */
    public static final int REQUEST_GALLERY = 0x02;
    /**
     * 请求截取
     */
    private static final int REQUEST_CROP = 0x03;
    /**
     * Extra key that carries the chosen file path back to the caller.
     */
    public static final String PHOTO_PATH_KEY = "photo_path";

    @Bind(R.id.btn_camera)
    Button btn_camera;
    @Bind(R.id.btn_fromphoto)
    Button btn_fromphoto;
    @Bind(R.id.btn_cancel)
    Button btnLoginCancel;
    @Bind(R.id.layout_dialog )
    LinearLayout dialogLayout;


    public static Intent getStartIntent() {
        Intent intent = new Intent(GlobalContext.getInstance(), ImageChooserActivity.class);
        return intent;
    }


    /**
     * Filesystem path read from the crop's output row and handed back to the caller.
     */
    private String photoPath;
    /**
     * MediaStore row that the current crop writes to; set by openCamera or by the gallery branch
     * of onActivityResult.
     */
    private Uri imageUri;
    /**
     * Input of the last crop. It equals imageUri only on the camera path, where the crop
     * overwrites the shot.
     */
    private Uri cropSource;
    /**
     * The launching intent, reused as the result intent so the caller's own extras come back along
     * with the path.
     */
    private Intent requestIntent;

    /**
     * 获取地址
     */
    private void resolvePhotoPath(int requestCode, Intent data) {
        // Queries the DATA column of the crop's output row. A missing column (index -1) or an
        // empty cursor leaves photoPath as it was.
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(imageUri, proj, null, null, null);
        if (cursor != null) {
            int index = cursor.getColumnIndex(proj[0]);
            if (index != -1 && cursor.moveToFirst()) photoPath = cursor.getString(index);
            cursor.close();
        }
        // Without a path, the chooser stays open with an error toast so the user can try again.
        if (photoPath != null) {
            requestIntent.putExtra(PHOTO_PATH_KEY, photoPath);
            setResult(RESULT_OK, requestIntent);
            finish();
        } else {
            Toast.makeText(this, "选择文件不正确!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 剪裁图片
     *
     * @param imageUri     图片路径
     * @param outputUri    截取结果的保存路径
     * @param outputWidth  输出图片宽
     * @param outputHeight 输出图片高
     * @param requestCode  请求码
     */
    private void cropImage(Uri imageUri, Uri outputUri, int outputWidth, int outputHeight, int requestCode) {
        // Recorded so that a cancelled crop can be matched against its source in onActivityResult.
        cropSource = imageUri;
        // Uses the camera app's crop action. Because return-data is false, the result is written
        // to outputUri rather than returned as a bitmap.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(imageUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", outputWidth);
        intent.putExtra("outputY", outputHeight);
        intent.putExtra("outputFormat", "JPEG");//图片格式
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 针对外部存储的处理
     * <p/>
     * 获取应用图片的外部存储空间
     */
    private Uri getExternalImageUri() {
        return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    }


    /**
     * 打开相机
     */
    private void openCamera() {
        // The shot is saved through the external image store, so the camera is only offered when
        // external storage is mounted.
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {// 判断是否有SD卡
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);// 启动图像捕获
            ContentValues values = new ContentValues();
            // An empty row is inserted first so the camera has a content URI to write the
            // full-size image into.
            imageUri = getContentResolver().insert(getExternalImageUri(), values);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, REQUEST_CAMERA);
        } else {
            Toast.makeText(this, "内存卡不存在", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * 相册选择
     */
    private void openGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, ImageChooserActivity.REQUEST_GALLERY);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On any non-OK result, the fallback branch deletes the pending row when the camera was
        // cancelled, or when a crop was cancelled whose output differs from its input. Because &&
        // binds tighter than ||, the cropSource check applies only to REQUEST_CROP. As a result, a
        // cancelled crop of a camera shot keeps the shot's row.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA:
                    // The crop reads from and writes back to the same row, so afterwards
                    // cropSource == imageUri.
                    cropImage(imageUri, imageUri, 150, 120, REQUEST_CROP);
                    break;
                case REQUEST_GALLERY:
                    if (data != null) {
                        Uri picked = data.getData();
                        if (picked != null) {
                            // the crop goes to a new image row, the picked photo stays as it is
                            imageUri = getContentResolver().insert(getExternalImageUri(), new ContentValues());
                            cropImage(picked, imageUri, 150, 120, REQUEST_CROP);
                        } else {
                            Toast.makeText(this, "选择图片文件出错", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(this, "选择图片文件出错", Toast.LENGTH_LONG).show();
                    }
                    break;
                case REQUEST_CROP:
                    // Both paths end here, with imageUri pointing at the cropped image.
                    resolvePhotoPath(requestCode, data);
                    break;
            }
        } else if (imageUri != null && (requestCode == REQUEST_CAMERA || requestCode == REQUEST_CROP && imageUri != cropSource)) {
            // a cancelled camera, or a cancelled crop of a gallery photo, leaves the new image row empty
            getContentResolver().delete(imageUri, null, null);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the camera and gallery buttons keep the chooser open; the cancel button, the dialog
        // background and any other view close it.
        switch (view.getId()) {
            case R.id.btn_camera:
                openCamera();
                break;
            case R.id.btn_fromphoto:
                openGallery();
                break;
            case R.id.btn_cancel:
                finishActivity();
                break;
            case R.id.layout_dialog:
                finishActivity();
                break;
            default:
                finishActivity();
                break;

        }
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_home_uploadimg_layout);
        ButterKnife.bind(this);

        btn_camera.setOnClickListener(this);
        btn_fromphoto.setOnClickListener(this);
        btnLoginCancel.setOnClickListener(this);
        dialogLayout.setOnClickListener(this);

        // Kept for resolvePhotoPath, which sends it back as the result.
        requestIntent = getIntent();
    }


    /**
     * dialog windows touch outside dismiss
     * <p/>
     * 点击外部使dialog消失
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Closes on every touch event that reaches the activity, including the first ACTION_DOWN,
        // before the default handling runs.
        finishActivity();
        return super.onTouchEvent(event);
    }
}
