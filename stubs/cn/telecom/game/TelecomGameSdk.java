/*
 * Stand-in for the China Telecom channel's game SDK (billing, exit dialog, more games), which is not
 * served. Billing answers unpaid; only code among the tests may set it paid.
 */
package cn.telecom.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

public class TelecomGameSdk {

	/** Fault code of an unpaid request. */
	public static final int ERROR_UNPAID = -1;

	static boolean paid;
	static String lastPayCode;

	public interface PayListener {
		void paySuccess(String payCode);

		void payFailed(String payCode, int errorCode);
	}

	public interface ExitListener {
		void onExit(boolean exit);
	}

	public static void pay(Activity activity, String payCode, PayListener listener) {
		System.out.println("TelecomGameSdk pay " + payCode + (paid ? " paid" : " unpaid"));
		lastPayCode = payCode;
		if (paid) {
			listener.paySuccess(payCode);
		} else {
			listener.payFailed(payCode, ERROR_UNPAID);
		}
	}

	public static void exit(Activity activity, final ExitListener listener) {
		DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				listener.onExit(which == DialogInterface.BUTTON_POSITIVE);
			}
		};
		new AlertDialog.Builder(activity).setTitle("Exit the game?").setCancelable(false)
				.setPositiveButton("Yes", answer).setNegativeButton("No", answer).show();
	}

	public static void moreGame(Activity activity) {
		Toast.makeText(activity, "China Telecom more games", Toast.LENGTH_SHORT).show();
	}
}
