/*
 * Shared base for member-info edit screens that upload an image and then save the form. A subclass
 * puts a local file path in filePath and calls uploadImage. UploadUtil reports back through
 * onItemSelected, where position 1 carries the JSON reply, whose "url" replaces filePath.
 * submitInfo then sends the subclass's buildParams to saveDriverInfo; on success it calls
 * onSaveSuccess, clears filePath and closes the screen.
 */
package com.fendatix.dk.ui.home;

import android.view.View;

import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.Observer;

import com.fendatix.dk.api.ApiHolder;
import com.fendatix.dk.app.DkBaseActivity;
import com.fendatix.dk.bean.CommonResultBean;
import com.fendatix.dk.log.Logger;
import com.fendatix.dk.util.ActionListener;
import com.fendatix.dk.util.UploadUtil;
import com.fendatix.jac.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public abstract class MemberInfoEditCommonActivity extends DkBaseActivity implements View.OnClickListener, ActionListener {

    private static String uploadUrl = "https://pic.example/commonUpload.do";

    /**
     * Holds the local path before the upload, the uploaded image's URL after it, and null after a
     * successful save.
     */
    public String filePath = null;

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onItemSelected(int position, String selected) {
        // Any position other than 1 is treated as a failed upload.
        if (position == 1) {
            Gson gson = new Gson();

            try {
                // Re-encodes through the platform default charset and decodes as UTF-8. On Android
                // the default is UTF-8, so the text comes out unchanged; if the exception is
                // thrown, the original string is used.
                selected = new String(selected.getBytes(), "utf-8");

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // The reply is read as a flat string-to-string map; without a "url" key, filePath
            // becomes null.
            Map<String, String> resultList = gson.fromJson(selected, new TypeToken<Map<String, String>>() {
            }.getType());
            // 提交上传返回的图片地址
            filePath = resultList.get("url");
            // buildParams runs only after filePath holds the URL, so it can include it in the
            // form.
            submitInfo(buildParams());
        } else {
            toastS("图片上传失败！请重试或联系系统管理员。");
        }
    }

    public abstract Map<String, String> buildParams();

    protected void submitInfo(Map<String, String> params) {
        // The request runs on the IO scheduler. Because doOnSubscribe sits downstream of
        // subscribeOn, the loading hint is shown on the thread that calls submitInfo.
        ApiHolder.getOfficialApi().saveDriverInfo(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showLoadingHintView(R.id.layout_loadingHint);
                    }
                })
                .filter(new Func1() {
                    // Results for which checkResult returns false are dropped, so onNext is
                    // skipped and only onCompleted closes the hint.
                    @Override
                    public Object call(Object o) {
                        return checkResult((CommonResultBean) o);
                    }
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResultBean>() {
                    @Override
                    public void onCompleted() {
                        closeLoadingHintView(R.id.layout_loadingHint);
                    }

                    @Override
                    public void onNext(CommonResultBean commonResultBean) {
                        try {
                            closeLoadingHintView(R.id.layout_loadingHint);
                            // On failure the server's text is shown and the screen stays open,
                            // keeping the uploaded URL in filePath for another try.
                            if(commonResultBean.getSuccess()){
                                toastS("修改成功！");
                                onSaveSuccess();
                                filePath = null;
                                finishActivity();
                            }else{
                                toastS(commonResultBean.getText());
                            }
                        } catch (Exception e) {
                            Logger.logWarn(e.getMessage());
                        }finally{
                            closeLoadingHintView(R.id.layout_loadingHint);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        toastS(R.string.error_network);
                        closeLoadingHintView(R.id.layout_loadingHint);
                    }
                });
    }

    public abstract void onSaveSuccess();

    @Override
    public void onIndexChanged(int position) {

    }

    @Override
    public void onIndexReset(int position) {

    }

    protected void uploadImage() {

        // Registers this activity as the listener so the upload result arrives in onItemSelected;
        // filePath must hold a local path before this call.
        UploadUtil util = UploadUtil.getInstance();
        util.setUploadListener(this);

        Map<String, String> params = new HashMap<String, String>();
        params.put("app", "memberinfo_edit");
        // Sends the file under the field name "file", together with app=memberinfo_edit.
        util.uploadFile(filePath, "file", uploadUrl, params);
    }

}
