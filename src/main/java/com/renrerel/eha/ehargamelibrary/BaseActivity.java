/*
 * Registers the activity on the RxBus event bus from onCreate until onDestroy. A "user removed" or
 * "logged in on another device" event shows a one-time, non-cancelable logoff dialog. The dialog's
 * button opens the login screen and finishes the activity. Unregistering before the rest of
 * teardown stops events from reaching a destroyed activity.
 */
package com.renrerel.eha.ehargamelibrary;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

public class BaseActivity extends AppCompatActivity {

	private static final String TAG_USER_REMOVED="userRemoved";

	private static final String TAG_LOGIN_OTHER_DEVICE="userloginanotherdevice";

	private AlertDialog.Builder logoffDialog;
	public boolean logoffDialogShown = false;
	private boolean logoffShown;

	private AlertDialog.Builder unusedDialog;
	private boolean unusedFlag = false;
	private boolean unusedShown;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RxBus.get().register(this);
	}

	@Override
	protected void onDestroy() {
		RxBus.get().unregister(this);
		super.onDestroy();
	}

	@Subscribe(tags = {@Tag(TAG_LOGIN_OTHER_DEVICE)})
	public void onUserLoginAnotherDevice(String event) {
		showLogoffDialog();
	}

	@Subscribe(tags = {@Tag(TAG_USER_REMOVED)})
	public void onUserRemove(String event) {
		showLogoffDialog();
	}

	public void showLogoffDialog() {
		// The guard is set before the finishing check, so a later event never shows a dialog, even
		// when the first call found the activity finishing and showed none.
		if(!logoffShown) {
			logoffShown = true;
			if(!this.isFinishing()) {
				// Posting to the UI thread lets a caller on any thread request the dialog.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						try {
							if(logoffDialog == null) {
								logoffDialog = new AlertDialog.Builder(BaseActivity.this);
							}
							logoffDialog.setTitle("下线通知");
							logoffDialog.setMessage("sdfsdfsdfsdf");
							logoffDialog.setPositiveButton("ok", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									// Dropping the builder means a later build starts fresh.
									logoffDialog = null;
									Intent intent = new Intent();
									intent.setAction("com.jpw.ehar.login");
									startActivity(intent);
									finish();
								}
							});
							// Non-cancelable, so back or outside taps cannot close it; only ok
							// leaves.
							logoffDialog.setCancelable(false);
							logoffDialog.create().show();
							logoffDialogShown = true;
						} catch(Exception e) {

						}
					}
				});
			}
		}
	}
}
