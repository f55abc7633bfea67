package com.fendatix.dk.ui.home;

import android.view.View;

import c.d.b_2;
import c.d.p;
import c.i.j;
import c.n;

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

    private static String uploadUrl = "http://pic.example/commonUpload.do";

    public static String filePath = null;

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onItemSelected(int position, String selected) {
        if (position == 1) {
            Gson gson = new Gson();

            try {
                selected = new String(selected.getBytes(), "utf-8");

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            Map<String, String> resultList = gson.fromJson(selected, new TypeToken<Map<String, String>>() {
            }.getType());
            submitInfo(buildParams());
        } else {
            toastS("图片上传失败！请重试或联系系统管理员。");
        }
    }

    public abstract Map<String, String> buildParams();

    protected void submitInfo(Map<String, String> params) {
        ApiHolder.getOfficialApi().updateMemberInfo(params)
                .d(j.e())
                .b(new b_2() {
                    @Override
                    public void call() {
                        showLoadingHintView(R.id.layout_loadingHint);
                    }
                })
                .j(new p() {
                    @Override
                    public Object call(Object o) {
                        return isResultOk((CommonResultBean) o);
                    }
                })
                .a(c.a.b.a_2.a())
                .b(new n<CommonResultBean>() {
                    @Override
                    public void a() {
                        closeLoadingHintView(R.id.layout_loadingHint);
                    }

                    @Override
                    public void a(CommonResultBean commonResultBean) {
                        try {
                            closeLoadingHintView(R.id.layout_loadingHint);
                            if(commonResultBean.getSuccess()){
                                toastS("修改成功！");
                                onSaveSuccess();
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
                    public void a(Throwable e) {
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

        UploadUtil util = UploadUtil.getInstance();
        util.setUploadListener(this);

        Map<String, String> params = new HashMap<String, String>();
        params.put("app", "memberinfo_edit");
        util.uploadFile(filePath, "file", uploadUrl, params);
    }

}
