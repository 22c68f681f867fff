/*
 * Rules screen that shows rule artwork chosen by the device language, with a back button that just
 * finishes. It also overrides the inherited logoff handling. Its subscribers reuse BaseActivity's
 * tag strings, and the bus registration itself happens in BaseActivity.onCreate. Its dialog takes
 * the title and message from string resources and clears the task before opening the login screen.
 */
package com.renrerel.eha.ehargamelibrary;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.util.Locale;

public class GameRuleActivity extends BaseActivity {

	private static final String TAG_USER_REMOVED_RULE="userRemoved";

	private static final String TAG_LOGIN_OTHER_DEVICE_RULE="userloginanotherdevice";

	private AlertDialog.Builder logoffDialog2;
	public boolean logoffDialogShown2 = false;
	private boolean logoffShown2;

	private AlertDialog.Builder unusedDialog2;
	private boolean unusedFlag2 = false;
	private boolean unusedShown2;

	private RelativeLayout rootLayout;
	private Button backButton;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game_rule);
		rootLayout=(RelativeLayout) findViewById(R.id.activity_game_rule);
		backButton=(Button)findViewById(R.id.btn_back);
		// Any default language other than "zh" gets the English artwork; for example "en" or "fr"
		// select rule_en and rule_back_en.
		if(!"zh".equals(Locale.getDefault().getLanguage())) {
			rootLayout.setBackgroundResource(R.drawable.rule_en);
			backButton.setBackgroundResource(R.drawable.rule_back_en);
		}
		else {
			rootLayout.setBackgroundResource(R.drawable.rule);
			backButton.setBackgroundResource(R.drawable.back);
		}
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

	}
	/**
	 * Overriding the base subscriber keeps one handler per tag and routes it to this class's
	 * showLogoffDialog.
	 */
	@Override
	@Subscribe(tags = {@Tag(TAG_LOGIN_OTHER_DEVICE_RULE)})
	public void onUserLoginAnotherDevice(String event) {
		showLogoffDialog();
	}
	@Override
	@Subscribe(tags = {@Tag(TAG_USER_REMOVED_RULE)})
	public void onUserRemove(String event) {
		showLogoffDialog();
	}
	@Override
	public void showLogoffDialog() {
		// This class keeps its own one-shot guard, separate from the base class's. It sets the
		// guard before the finishing check, so later events are ignored even when no dialog was
		// shown.
		if(!logoffShown2) {
			logoffShown2 = true;
			// The title is read here, outside the Runnable, and captured by it.
			String title= getResources().getString(R.string.Logoff_notification);
			if(!this.isFinishing()) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						try {
							if(logoffDialog2 == null) {
								logoffDialog2 = new AlertDialog.Builder(GameRuleActivity.this);
							}
							logoffDialog2.setTitle(title);
							logoffDialog2.setMessage(R.string.connect_conflict);
							logoffDialog2.setPositiveButton("ok", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									logoffDialog2 = null;
									Intent intent = new Intent();
									intent.setAction("com.jpw.ehar.login");
									// NEW_TASK with CLEAR_TASK starts the login screen in a fresh
									// task and removes the existing back stack, so back from login
									// cannot return to this screen.
									intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
									startActivity(intent);
									finish();
								}
							});
							logoffDialog2.setCancelable(false);
							logoffDialog2.create().show();
							logoffDialogShown2 = true;
						} catch(Exception e) {

						}
					}
				});
			}
		}
	}
}
