/*
 * Slot-machine style picker over a group's member list. onCreate reads the members as JSON from
 * the launching intent, sizes three reels to the screen and splits the members across them with
 * fillSlots. A spin, started by the button or by a shake routed through spinHandler, disables the
 * button and scrolls every non-empty reel to a random item. It then schedules resultHandler to
 * re-enable the button once the animation ends. The accelerometer listener is registered only
 * between onResume and onPause. The activity handles the same bus logoff events as BaseActivity,
 * with its own registration and dialog.
 */
package com.renrerel.eha.ehargamelibrary;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.renrerel.eha.ehargamelibrary.entity.GroupMemberDo;
import com.renrerel.eha.ehargamelibrary.view.ReelSlot;
import com.renrerel.eha.ehargamelibrary.view.WheelView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MainActivity extends AppCompatActivity {

	private static final String TAG_USER_REMOVED_MAIN="userRemoved";

	private static final String TAG_LOGIN_OTHER_DEVICE_MAIN="userloginanotherdevice";

	/**
	 * The builder is kept so the dialog's ok handler can clear it; logoffShown makes the dialog
	 * one-shot, and logoffDialogShown records that it was actually shown.
	 */
	private AlertDialog.Builder logoffDialog;
	public boolean logoffDialogShown = false;
	private boolean logoffShown;

	private AlertDialog.Builder unusedDialog;
	private boolean unusedFlag = false;
	private boolean unusedShown;

	/* Linear layout that holds the 3 reels */
	LinearLayout reelContainer;
	/* Reels */
	WheelView leftWheel, middleWheel, rightWheel;

	/* Status TextView */
	TextView resultText;
	/* Items of each reel */
	List<ReelSlot> leftSlots, middleSlots, rightSlots;
	/* Random generator */
	Random random;
	/* The last random selection made for a wheel */
	int selectedIndex;

	/**
	 * Parsed from the launch intent; ReelItem reads avatars and names from this list by 1-based
	 * member number.
	 */
	List<GroupMemberDo> members;

	/* Animation duration in msec, min and max selection amount */
	private int spinDuration = 2500;
	private final int minSelection = 0;
	private final int maxSelection = 1;
	/* The start button */
	Button spinButton;
	/* Sounds used */
	MediaPlayer startSound, threeSound;

	/**
	 * Message code that spinHandler answers by clicking the spin button.
	 */
	private static final int SPIN_MESSAGE = 10;

	/**
	 * Index at which each reel last stopped, written by the scroll-finished listeners.
	 */
	private int leftStop, middleStop, rightStop,unusedStop;

	private SensorManager sensorManager;
	private Vibrator vibrator;

	/**
	 * Bound to the looper of the thread that creates the activity. Clicking only while the button
	 * is enabled means shakes during a running spin are ignored.
	 */
	Handler spinHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case SPIN_MESSAGE:
					if (spinButton.isEnabled()) {
						spinButton.performClick();
					}
					break;
			}
		}
	};

	private SensorEventListener shakeListener = new SensorEventListener() {
		@Override
		public void onSensorChanged(SensorEvent event) {
			float x = event.values[SensorManager.DATA_X];
			float y = event.values[SensorManager.DATA_Y];
			float z = event.values[SensorManager.DATA_Z];

			// Any axis beyond 19 m/s², about twice gravity, counts as a shake. Each such reading
			// vibrates for 200 ms and posts one SPIN_MESSAGE.
			if (Math.abs(x) > 19 || Math.abs(y) > 19 || Math.abs(z) > 19) {
				vibrator.vibrate(200);
				Message msg = new Message();
				msg.what = SPIN_MESSAGE;
				spinHandler.sendMessage(msg);
			}
		}

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {

		}
	};

	/**
	 * Called when the activity is first created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity_layout);
		RxBus.get().register(this);
		Intent intent = getIntent();
		if (intent != null) {
			// The member list arrives as a JSON array string under key_GroupMember_list. members
			// must be set here, because the duration tiers and fillSlots below read its size.
			members = JSON.parseArray(intent.getExtras().getString("key_GroupMember_list"), GroupMemberDo.class);
		}
		random = new Random();


		/* Load the sounds, but play later */
		startSound = MediaPlayer.create(this, R.raw.startshot);
		threeSound = MediaPlayer.create(this, R.raw.three);

		/* The reels */
		leftWheel = (WheelView) findViewById(R.id.wheel1);
		middleWheel = (WheelView) findViewById(R.id.wheel2);
		rightWheel = (WheelView) findViewById(R.id.wheel3);
		reelContainer = (LinearLayout) findViewById(R.id.slotReels);
		/* Status text */
		resultText = (TextView) findViewById(R.id.resultTxt);

		/* Create the items list of each reel */
		leftSlots = new ArrayList<>();
		middleSlots = new ArrayList<>();
		rightSlots = new ArrayList<>();
		// Bigger groups get longer spins. For example, 250 members is over 200 but not over 300,
		// so spinDuration is 6000 ms and the button comes back after 7000 ms.
		if (members.size() > 400) {
			spinDuration = 9000;
		} else if (members.size() > 300) {
			spinDuration = 8000;
		} else if (members.size() > 200) {
			spinDuration = 6000;
		} else if (members.size() > 100) {
			spinDuration = 4000;
		} else {
			spinDuration = 2500;
		}
		// fillSlots needs the three reel lists created just above.
		fillSlots(members);
		leftWheel.setNumberOfVisibleItems(3);
		middleWheel.setNumberOfVisibleItems(3);
		rightWheel.setNumberOfVisibleItems(3);
		/* Remember where each reel stops, and play a sound when the left one does */
		leftWheel.setScrollFinishedListener(new WheelView.OnScrollFinishedListener() {
			@Override
			public void onScrollFinished(int index) {
				leftStop = index;
				threeSound.start();
			}
		});
		middleWheel.setScrollFinishedListener(new WheelView.OnScrollFinishedListener() {
			@Override
			public void onScrollFinished(int index) {
				middleStop = index;
			}
		});
		rightWheel.setScrollFinishedListener(new WheelView.OnScrollFinishedListener() {
			@Override
			public void onScrollFinished(int index) {
				rightStop = index;
			}
		});

		/* The spin button */
		spinButton = (Button) findViewById(R.id.spin);
		spinButton.setOnClickListener(new View.OnClickListener() {
			/*  Spin button was pressed */
			@Override
			public void onClick(View v) {
				/* Start sound */
				startSound.start();
				// The button stays disabled until resultHandler's delayed message, so neither a
				// tap nor a shake can start a second spin mid-animation.
				spinButton.setEnabled(false);
				// nextInt throws if a reel list is empty; fillSlots leaves the lists empty when
				// there are fewer than three members, so an empty reel is not spun.
				if (!leftSlots.isEmpty()) {
					selectedIndex = random.nextInt(leftSlots.size());
					// The scroll amount is the random index times 100 plus a fixed 4000 (index 5
					// gives 4500), and all three reels share spinDuration.
					leftWheel.scroll(selectedIndex * 100 + 4000, spinDuration);
				}
				if (!middleSlots.isEmpty()) {
					selectedIndex = random.nextInt(middleSlots.size());
					middleWheel.scroll(selectedIndex * 100 + 4000, spinDuration);
				}
				if (!rightSlots.isEmpty()) {
					selectedIndex = random.nextInt(rightSlots.size());
					rightWheel.scroll(selectedIndex * 100 + 4000, spinDuration);
				}

				// what 0, sent one second after the animation time, is resultHandler's signal to
				// re-enable the button.
				Message msg = Message.obtain();
				msg.what = 0;
				resultHandler.sendMessageDelayed(msg, spinDuration + 1000);

			}
		});

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int screenHeight = metrics.heightPixels;
		int screenWidth = metrics.widthPixels;
		// 循环转盘
		final float scale = getResources().getDisplayMetrics().density;
		// Five dp converted to pixels and rounded; for example, density 3.0 gives (int)(15.5) = 15
		// px.
		int _gap = (int)(5 * scale + 0.5f);

		int _reelContainerWidth = 0;
		int _reelContainerHeight = 0;

		// Landscape takes 72% of the width and 90% of the height; portrait takes 90% and 60%. For
		// example, a 1080x1920 portrait screen with a 15 px gap gives a container 972 - 30 = 942
		// px wide and 1152 px high.
		if(screenWidth > screenHeight) {
			_reelContainerWidth = screenWidth * 72/ 100;
			_reelContainerHeight = screenHeight * 90/ 100;
		} else {
			_reelContainerWidth = screenWidth * 90/ 100;
			_reelContainerHeight = screenHeight * 60/ 100;
		}
		_reelContainerWidth -= _gap * 2;

		RelativeLayout.LayoutParams _reelContainerParams = (RelativeLayout.LayoutParams)reelContainer.getLayoutParams();
		_reelContainerParams.width = _reelContainerWidth;
		_reelContainerParams.height = _reelContainerHeight;

		// Eleven gaps come off before splitting into thirds, leaving room for the middle and right
		// left margins. With the numbers above, each wheel is (942 - 165) / 3 = 259 px wide and as
		// tall as the container.
		int _wheelWidth = (_reelContainerParams.width - _gap * 11) / 3;
		int _wheelHeight = _reelContainerParams.height;

		LinearLayout.LayoutParams _leftWheelParams = (LinearLayout.LayoutParams) leftWheel.getLayoutParams();
		_leftWheelParams.width = _wheelWidth;
		_leftWheelParams.height = _wheelHeight;

		LinearLayout.LayoutParams _middleWheelParams = (LinearLayout.LayoutParams) middleWheel.getLayoutParams();
		_middleWheelParams.width = _wheelWidth;
		_middleWheelParams.height = _wheelHeight;
		_middleWheelParams.leftMargin = _gap;

		LinearLayout.LayoutParams _rightWheelParams = (LinearLayout.LayoutParams) rightWheel.getLayoutParams();
		_rightWheelParams.width = _wheelWidth;
		_rightWheelParams.height = _wheelHeight;
		_rightWheelParams.leftMargin = _gap;

		// 摇一摇
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE); //震动

		// Tapping the status text opens the rules screen.
		resultText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(MainActivity.this,GameRuleActivity.class);
				startActivity(intent);
			}
		});

	}

	/* Holds the details of one slot item of a reel */
	class ReelItem implements ReelSlot {
		/* Which reel this item belongs to (1 left, 2 middle, 3 right) */
		int type;
		/**
		 * 1-based member number as produced by fillSlots, so getView subtracts one before indexing
		 * members.
		 */
		int slotIndex;

		public ReelItem(int type, int slotIndex) {
			this.type = type;
			this.slotIndex = slotIndex;
		}
		@Override
		public View getView() {
			// Each call inflates a new view and loads the avatar with Glide, skipping the memory
			// cache and showing the launcher icon while loading or on error. The three type
			// branches do the same work.
			View contentView = getLayoutInflater().inflate(R.layout.slot_item_layout, null, false);
			ImageView imageView = (ImageView) contentView.findViewById(R.id.itemImage);
			TextView textView = (TextView) contentView.findViewById(R.id.itemTxt);
			getResources();
			if(type == 1) {
				Glide.with(MainActivity.this).load(members.get(slotIndex-1).getAvatar()).thumbnail(0.1f).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.RESULT).placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(imageView);
				textView.setText(members.get(slotIndex-1).getDisplay_name());
			} else if(type == 2) {
				Glide.with(MainActivity.this).load(members.get(slotIndex-1).getAvatar()).thumbnail(0.1f).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.RESULT).placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(imageView);
				textView.setText(members.get(slotIndex-1).getDisplay_name());
			} else if(type == 3) {
				Glide.with(MainActivity.this).load(members.get(slotIndex-1).getAvatar()).thumbnail(0.1f).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.RESULT).placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(imageView);
				textView.setText(members.get(slotIndex-1).getDisplay_name());
			}
			return contentView;
		}

	}

	/**
	 * Numbers the members 1..n and cuts that range into three consecutive sublists: left and
	 * middle get n/3 numbers each, and the right reel gets n/3 plus the remainder. In each reel's
	 * loop, a sublist of two or three is added whole on every pass, so it repeats. For example,
	 * with 10 members the left reel gets 1,2,3 three times, the middle 4,5,6 three times, and the
	 * right 7 to 10 once each. A single number is added four times per pass.
	 */
	public void fillSlots(List<GroupMemberDo> members) {
		List<Integer> memberNos = new ArrayList<>();
		int sizeNo = members.size();
		for (int i =1;i<=sizeNo;i++) {
			memberNos.add(i);
		}
		// With fewer than three members wheelsGap is 0, so the left and middle sublists are empty
		// and all members land on the right reel. For example, 2 members give the right reel
		// numbers 1 and 2, each twice.
		int wheelsGap = memberNos.size()/3;
		int remainderNum = memberNos.size()%3;

		for (int i=0;i<3;i++) {
			List<Integer> temp = new ArrayList<>();
			if(i == 2) {
				// subList returns views backed by memberNos, which is not changed while temp is
				// read.
				temp = memberNos.subList(i*wheelsGap,(i+1)*wheelsGap+remainderNum);
				for(int x=0;x<temp.size();x++) {
					if(temp.size() < 4) {
						if(temp.size() == 3) {
							rightSlots.add(new ReelItem(3,temp.get(0)));
							rightSlots.add(new ReelItem(3,temp.get(1)));
							rightSlots.add(new ReelItem(3,temp.get(2)));
						} else if(temp.size() == 2) {
							rightSlots.add(new ReelItem(3,temp.get(0)));
							rightSlots.add(new ReelItem(3,temp.get(1)));
						} else {
							rightSlots.add(new ReelItem(3,temp.get(x)));
							rightSlots.add(new ReelItem(3,temp.get(x)));
							rightSlots.add(new ReelItem(3,temp.get(x)));
							rightSlots.add(new ReelItem(3,temp.get(x)));
						}
					} else {
						rightSlots.add(new ReelItem(3,temp.get(x)));
					}
				}
				// Each reel receives its list once, after all its items are added.
				rightWheel.setSlotItems(rightSlots);
			} else {
				temp = memberNos.subList(i*wheelsGap,(i+1)*wheelsGap);
				if(i == 0) {
					for(int x=0;x<temp.size();x++) {
						if(temp.size() < 4) {
							if(temp.size() == 3) {
								leftSlots.add(new ReelItem(1, temp.get(0)));
								leftSlots.add(new ReelItem(1, temp.get(1)));
								leftSlots.add(new ReelItem(1, temp.get(2)));
							} else if(temp.size() == 2) {
								leftSlots.add(new ReelItem(1, temp.get(0)));
								leftSlots.add(new ReelItem(1, temp.get(1)));
							} else {
								leftSlots.add(new ReelItem(1, temp.get(x)));
								leftSlots.add(new ReelItem(1, temp.get(x)));
								leftSlots.add(new ReelItem(1, temp.get(x)));
								leftSlots.add(new ReelItem(1, temp.get(x)));
							}
						} else {
							leftSlots.add(new ReelItem(1, temp.get(x)));
						}
					}
					leftWheel.setSlotItems(leftSlots);
				} else if(i == 1) {
					for(int x=0;x<temp.size();x++) {
						if(temp.size() < 4) {
							if(temp.size() == 3) {
								middleSlots.add(new ReelItem(2, temp.get(0)));
								middleSlots.add(new ReelItem(2, temp.get(1)));
								middleSlots.add(new ReelItem(2, temp.get(2)));
							} else if(temp.size() == 2) {
								middleSlots.add(new ReelItem(2, temp.get(0)));
								middleSlots.add(new ReelItem(2, temp.get(1)));
							} else {
								middleSlots.add(new ReelItem(2, temp.get(x)));
								middleSlots.add(new ReelItem(2, temp.get(x)));
								middleSlots.add(new ReelItem(2, temp.get(x)));
								middleSlots.add(new ReelItem(2, temp.get(x)));
							}
						} else {
							middleSlots.add(new ReelItem(2, temp.get(x)));
						}
					}
					middleWheel.setSlotItems(middleSlots);
				}

			}
		}
	}

	/* Re-enables the spin button, or spins a single reel again */
	Handler resultHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// what 0 re-enables the button. what 1 with an int "Selection" of 2 or 3 re-spins only
			// the middle or right reel with the same distance rule. Other values do nothing.
			if(msg.what == 0) {
				spinButton.setEnabled(true);
			} else if(msg.what == 1) {
				int index = msg.getData().getInt("Selection");
				if(index == 2) {
					selectedIndex = random.nextInt(middleSlots.size());
					middleWheel.scroll(selectedIndex * 100 + 4000, spinDuration);
				} else if(index == 3) {
					selectedIndex = random.nextInt(rightSlots.size());
					rightWheel.scroll(selectedIndex * 100 + 4000, spinDuration);
				}

			}
		}
	};


	@Override
	protected void onResume() {
		super.onResume();
		// The listener is active only while the activity is in the foreground, so shakes are not
		// read in the background.
		if (sensorManager != null) {
			sensorManager.registerListener(shakeListener,
					sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
					SensorManager.SENSOR_DELAY_NORMAL);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (sensorManager != null) {
			sensorManager.unregisterListener(shakeListener);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releasing the players frees their native resources; neither may be started afterwards.
		startSound.release();
		threeSound.release();
		// This class does not extend BaseActivity, so it undoes its own bus registration here.
		RxBus.get().unregister(this);
	}


	/**
	 * Same tag strings as BaseActivity, so the same posted events reach this screen.
	 */
	@Subscribe(tags = {@Tag(TAG_LOGIN_OTHER_DEVICE_MAIN)})
	public void onUserLoginAnotherDevice(String event) {
		showLogoffDialog();
	}

	@Subscribe(tags = {@Tag(TAG_USER_REMOVED_MAIN)})
	public void onUserRemove(String event) {
		showLogoffDialog();
	}

	public void showLogoffDialog() {
		// The one-shot guard is set before the finishing check, so repeated events never stack
		// dialogs.
		if(!logoffShown) {
			logoffShown = true;
			String title= getResources().getString(R.string.Logoff_notification);
			if(!this.isFinishing()) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						try {
							if(logoffDialog == null) {
								logoffDialog = new AlertDialog.Builder(MainActivity.this);
							}
							logoffDialog.setTitle(title);
							logoffDialog.setMessage(R.string.connect_conflict);
							logoffDialog.setPositiveButton("ok", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									logoffDialog = null;
									Intent intent = new Intent();
									intent.setAction("com.jpw.ehar.login");
									startActivity(intent);
									finish();
								}
							});
							// Non-cancelable, so only ok closes it. An exception while building or
							// showing is caught and ignored, and the guard stays set.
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
