/*
 * Stand-in for the Aries SNS SDK's WeChat share (the SDK is not served): a dialog whose Share answers
 * the callback "istrue" and Cancel "isfalse".
 */
package com.ariesgames.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class AriesGamesShareFragment {

	private static AriesGamesSharCallBack callBack;
	private static String bitmap;

	public static void setSharCallBack(AriesGamesSharCallBack sharCallBack) {
		callBack = sharCallBack;
	}

	/** The picture to share, as the game encodes it. */
	public static void setBitmap(String bytesString) {
		bitmap = bytesString;
	}

	static void share(Activity activity) {
		DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (callBack != null) {
					callBack.getSharCallBack(which == DialogInterface.BUTTON_POSITIVE ? "istrue" : "isfalse");
				}
			}
		};
		new AlertDialog.Builder(activity).setTitle("Share to WeChat")
				.setMessage(bitmap == null ? "Link" : "Picture, " + bitmap.length() + " characters")
				.setPositiveButton("Share", answer).setNegativeButton("Cancel", answer).show();
	}
}
