/*
 * Builds a loading dialog: inflates include_loading_dialog, puts its dialog_view LinearLayout as
 * content of a Dialog styled DialogLoading and sized to fill, and disables back-key cancelling.
 * The dialog is returned unshown, so the caller must show it and later dismiss it.
 */
package com.fendatix.dk.util;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fendatix.jac.R;

/**
 * 用于加载中对话框样式的工具类
 */
public class LoadingDialogFactory {
    public static Dialog createLoadingDialog(Context context) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.include_loading_dialog,
                null);// 得到加载view
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);// 加载布局

        Dialog loadingDialog = new Dialog(context, R.style.DialogLoading);// 创建自定义样式dialog
        loadingDialog.setCancelable(false);// 不可用“返回键”取消
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT));// 设置布局

        return loadingDialog;
    }
}
