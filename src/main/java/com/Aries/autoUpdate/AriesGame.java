/*
 * Shows a dialog on the caller's thread, so it needs a thread with a Looper. The positive button
 * starts download. download copies the URL's body to savePath on a new thread, then posts the
 * outcome to the main looper. There it shows a failure toast or starts the installer intent.
 */
package com.Aries.autoUpdate;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Offers an update, downloads it and hands it to the package installer.
 */
public class AriesGame {

	/**
	 * @param timeout seconds to connect and between reads
	 * @param force the player cannot decline
	 */
	public static void autoUpdate(final Context context, final String url, final int timeout, boolean force, final String savePath) {
		// With force true, setCancelable(false) and the missing negative button leave Update as
		// the only way to close the dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(context)
				.setTitle("Update")
				.setMessage("A new version is ready.")
				.setCancelable(!force)
				.setPositiveButton("Update", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						download(context, url, timeout, savePath);
					}
				});
		// A button with a null listener still dismisses the dialog, so Later only closes it.
		if (!force) {
			builder.setNegativeButton("Later", null);
		}
		builder.show();
	}

	private static void download(final Context context, final String url, final int timeout, final String savePath) {
		// Created here on the calling thread but bound to the main looper, so the Toast and
		// startActivity below run on the UI thread.
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				final File file = new File(savePath);
				boolean saved = false;
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					// timeout is in seconds, so 30 gives 30000 ms for the connect and for each
					// read; 0 means no limit.
					conn.setConnectTimeout(timeout * 1000);
					conn.setReadTimeout(timeout * 1000);
					// try-with-resources closes both streams before saved is set, so an error
					// while closing also counts as a failure. An HTTP error status makes
					// getInputStream throw IOException.
					try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
						byte[] buffer = new byte[8192];
						int n;
						while ((n = in.read(buffer)) > 0) {
							out.write(buffer, 0, n);
						}
					}
					saved = true;
				} catch (IOException e) {
					e.printStackTrace();
					// Removes a partial file so the installer never gets it; if the file was never
					// opened, delete returns false and nothing else happens.
					file.delete();
				}
				final boolean ok = saved;
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (!ok) {
							Toast.makeText(context, "Update download failed", Toast.LENGTH_LONG).show();
							return;
						}
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
						// Needed because context may be a non-Activity context, which cannot start
						// an activity without a new task.
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent);
					}
				});
			}
		}).start();
	}
}
