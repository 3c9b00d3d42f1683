/*
 * Shows short toasts through one shared Toast, so a new message replaces the text of the one
 * currently shown instead of queuing another toast.
 */
package com.elterel.sheducloud.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast的帮助类
 */
public class ToastUtils {

	/**
	 * Created with the first caller's context and kept for the life of the process. Later calls
	 * reuse it, whatever context they pass.
	 */
	private static Toast toast;

	/**
	 * 显示自定义Toast
	 * 
	 * @param context 上下文
	 * @param messageResource  Toast文本信息
	 */
	public static Toast showToast(Context context, int messageResource) {

		if (null == toast) {

			toast = Toast.makeText(context, messageResource, Toast.LENGTH_SHORT);
		} else {

			toast.setText(messageResource);
		}
		toast.show();
		return toast;
	}

	/**
	 * 显示自定义Toast
	 * 
	 * @param context 上下文
	 * @param message  Toast文本信息
	 */
	public static Toast showToast(Context context, CharSequence message) {

		if (null == toast) {

			toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
		} else {

			toast.setText(message);
		}
		toast.show();
		return toast;
	}
}
