/*
 * Takes payment for one of four flows, chosen by the "type" extra. The static start methods fill
 * the intent, and initData copies the extras into fields and shows either a fixed price or an
 * editable amount. On submit, onClick picks a request from the type and the checkboxes.
 * Wallet-style requests post to the server and, on success code 1, finish and broadcast a
 * RefreshEvent. The Alipay and WeChat paths first fetch prepay data, then hand off to the payment
 * SDK, and the Alipay result returns from a worker thread through payHandler.
 */
package com.telnetra.announce.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.telnetra.announce.MApplication;
import com.telnetra.announce.R;
import com.telnetra.announce.event.RefreshEvent;
import com.telnetra.announce.entity.BaseResponse;
import com.telnetra.announce.entity.WeixinEntity;
import com.telnetra.announce.util.PayResult;
import com.telnetra.announce.mine.entity.ALIPayEntity;
import com.telnetra.library.net.HttpCallback;
import com.telnetra.library.net.JsonUtils;
import com.telnetra.library.screen.HttpUtils;
import com.telnetra.library.screen.NetworkUtil;
import com.telnetra.library.screen.ToastUtil;

import de.greenrobot.event.EventBus;

import frame.activity.BaseTitleActivity;
import frame.jump.JumpManager;

import java.util.HashMap;
import java.util.Map;

public class MyWalletPayActivity extends BaseTitleActivity {

	@Bind(R.id.tvPayName)
	TextView tvPayName;
	@Bind(R.id.tvPayPrice)
	TextView tvPayPrice;
	@Bind(R.id.cbWeixin)
	CheckBox cbWeixin;
	@Bind(R.id.cbAli)
	CheckBox cbAli;
	@Bind(R.id.btnSubmit)
	Button btnSubmit;
	@Bind(R.id.etPayPrice)
	EditText etPayPrice;


	/**
	 * Created and registered in initData, then used by payByWechat to send the payment request.
	 */
	IWXAPI wxApi;

	/**
	 * This is the only starter that supplies mai_id, which createOrder sends as seller_id.
	 */
	public static void startWithSeller(Context context, String type, String code, String mai_id, String name, String price) {
		Intent intent = new Intent(context, MyWalletPayActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("no_id", code);
		intent.putExtra("mai_id", mai_id);
		intent.putExtra("pay_name", name);
		intent.putExtra("price", price);
		context.startActivity(intent);
	}

	/**
	 * Leaves mai_id unset, so if type is 1 or 4, initData reads it as null into maiId.
	 */
	public static void startWithNoId(Context context, String type, String code, String name, String price) {
		Intent intent = new Intent(context, MyWalletPayActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("no_id", code);
		intent.putExtra("pay_name", name);
		intent.putExtra("price", price);
		context.startActivity(intent);
	}

	/**
	 * Supplies only type and name; type 3 takes its amount from etPayPrice instead of an extra.
	 */
	public static void startWithName(Context context, String type, String name) {
		Intent intent = new Intent(context, MyWalletPayActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("pay_name", name);
		context.startActivity(intent);
	}

	/**
	 * initData replaces these empty defaults only for the extras its branch reads, and
	 * getStringExtra gives null for an absent extra.
	 */
	private String payType = "";
	private String payName = "";
	private String noId = "";
	private String maiId = "";
	private String price = "";
	/**
	 * Set to a label by the checkbox clicks and stays empty until one is clicked; only createOrder
	 * sends it.
	 */
	private String payWay = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_wallet_pay);
	}

	@Override
	public int getTitleType() {
		return MODE_BACK;
	}

	@Override
	public void initTitleBar() {
		super.initTitleBar();
		setTitleText("付款");
	}

	@Override
	public void initData() {
		// Paired with the unregister in onDestroy.
		EventBus.getDefault().register(this);

		// The api must be created and registered with this app id before payByWechat calls
		// sendReq.
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		wxApi.registerApp("YOUR_WECHAT_APP_ID");

		payType = getIntent().getStringExtra("type");

		// Types 1 and 4 read every extra including mai_id, type 2 reads all but mai_id, and type 3
		// reads only the name and shows the editable amount. A missing or other type matches no
		// branch, and the fields keep their defaults.
		if (TextUtils.equals(payType, "1") || TextUtils.equals(payType, "4")) {
			payName = getIntent().getStringExtra("pay_name");
			noId = getIntent().getStringExtra("no_id");
			maiId = getIntent().getStringExtra("mai_id");
			price = getIntent().getStringExtra("price");
			tvPayPrice.setText(price);
			tvPayName.setText(payName);
			etPayPrice.setVisibility(View.GONE);
		} else if (TextUtils.equals(payType, "2")) {
			payName = getIntent().getStringExtra("pay_name");
			noId = getIntent().getStringExtra("no_id");
			price = getIntent().getStringExtra("price");
			tvPayName.setText(payName);
			tvPayPrice.setText(price);
			etPayPrice.setVisibility(View.GONE);
		} else if (TextUtils.equals(payType, "3")) {
			payName = getIntent().getStringExtra("pay_name");
			tvPayName.setText(payName);
			tvPayPrice.setVisibility(View.GONE);
			etPayPrice.setVisibility(View.VISIBLE);
		}

		etPayPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		// 首位输入小数点时补0，小数点后最多两位
		etPayPrice.setFilters(new InputFilter[]{new InputFilter() {
			@Override
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
				// A returned string replaces the typed text, "" drops it, and null accepts it
				// unchanged.
				if (source.equals(".") && dest.toString().length() == 0) {
					return "0.";
				}
				// Example: with dest "12.34", the dot is at index 2 and substring(2) is ".34"
				// (length 3). An insertion at dstart 5 is dropped, while one at dstart 1, before
				// the dot, is kept.
				if (dest.toString().contains(".")) {
					int index = dest.toString().indexOf(".");
					String num = dest.toString().substring(index);
					if (num.length() == 3 && dstart > index) {
						return "";
					}
				}
				return null;
			}
		}});
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Without this, EventBus keeps a reference to the destroyed activity and keeps delivering
		// events to it.
		EventBus.getDefault().unregister(this);
	}

	/**
	 * EventBus calls onEventMainThread methods on the UI thread; a refresh value of true triggers
	 * jump 37.
	 */
	public void onEventMainThread(RefreshEvent event) {
		if (event.isRefresh())
			JumpManager.getInstance().jump(37, null);
	}


	/**
	 * Sends the notice id, seller id and payWay label. If the body parses, the server message is
	 * toasted whether or not code is 1.
	 */
	private void createOrder() {
		if (!NetworkUtil.isNetworkAvailable(this)) {
			ToastUtil.show(this, "当前网络不给力，请稍后再试");
		} else {
			Map<String, String> map = new HashMap<>();
			map.put("notice_id", noId);
			map.put("seller_id", maiId);
			map.put("pay_way", payWay);
			HttpUtils.request("http://api.example/home/Order/createOrder", map, new HttpCallback() {
				@Override
				public void onSuccess(String s) {
					BaseResponse response = JsonUtils.parse(s, BaseResponse.class);
					if (response != null) {
						if (response.getCode() == 1) {
							MyWalletPayActivity.this.finish();
							EventBus.getDefault().post(new RefreshEvent(true));
						}
						ToastUtil.show(MyWalletPayActivity.this, response.getMsg());
					}
				}

				@Override
				public void onFailure(Exception ex) {

				}
			});
		}

	}

	private void payByWechat() {
		if (!NetworkUtil.isNetworkAvailable(this)) {
			ToastUtil.show(this, "当前网络不给力，请稍后再试");
		} else {
			Map<String, String> map = new HashMap<>();
			// Both values come from userPrefs, defaulting to "" when not stored.
			map.put("token", MApplication.userPrefs.getString("token", ""));
			map.put("usercode", MApplication.userPrefs.getString("usercode", ""));
			map.put("noticeCode", noId);
			map.put("tradeWay", "WECHAT_PAY");
			HttpUtils.request("https://pay.example/Pay/noticePay", map, new HttpCallback() {
				@Override
				public void onSuccess(String s) {
					WeixinEntity entity = JsonUtils.parse(s, WeixinEntity.class);
					// Copies the server's prepay fields into PayReq; packageValue is the fixed
					// value the WeChat SDK expects for app payment.
					if (entity != null && entity.getCode() == 1) {
						PayReq req = new PayReq();
						req.appId = entity.getData().getPrePayInfo().getAppid();
						req.partnerId = entity.getData().getPrePayInfo().getMch_id();
						req.prepayId = entity.getData().getPrePayInfo().getPrepay_id();
						req.packageValue = "Sign=WXPay";
						req.nonceStr = entity.getData().getPrePayInfo().getNonce_str();
						req.timeStamp = entity.getData().getPrePayInfo().getTimestamp();
						req.sign = entity.getData().getPrePayInfo().getSign();
						// sendReq only reports whether the request was handed to WeChat, so false
						// shows the failure toast; the final payment outcome does not come back
						// through this callback.
						if (!wxApi.sendReq(req)) {
							Toast.makeText(MyWalletPayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
						}
						Log.d("WalletPay", "发起微信支付申请");
					}
				}

				@Override
				public void onFailure(Exception ex) {

				}
			});
		}

	}

	/**
	 * Makes the same request as payByWechat but with tradeWay ALI_PAY; here getPrePayInfo is the
	 * order string passed directly to payV2.
	 */
	private void payByAli() {
		if (!NetworkUtil.isNetworkAvailable(this)) {
			ToastUtil.show(this, "当前网络不给力，请稍后再试");
		} else {
			Map<String, String> map = new HashMap<>();
			map.put("token", MApplication.userPrefs.getString("token", ""));
			map.put("usercode", MApplication.userPrefs.getString("usercode", ""));
			map.put("noticeCode", noId);
			map.put("tradeWay", "ALI_PAY");
			HttpUtils.request("https://pay.example/Pay/noticePay", map, new HttpCallback() {
				@Override
				public void onSuccess(String s) {
					final ALIPayEntity aliEntity = JsonUtils.parse(s, ALIPayEntity.class);
					if (aliEntity != null && aliEntity.getCode() == 1) {
						// payV2 blocks until the payment flow ends, so it runs on a worker thread.
						// The runnable sends its result map as what = 1 to payHandler, which
						// handles it on the main thread.
						Runnable payRunnable = new Runnable() {
							@Override
							public void run() {
								// 构造PayTask 对象
								PayTask alipay = new PayTask(MyWalletPayActivity.this);
								// 调用支付接口，获取支付结果
								Map<String, String> result = alipay.payV2(aliEntity.getData().getPrePayInfo(), true);
								Message msg = new Message();
								msg.what = 1;
								msg.obj = result;
								payHandler.sendMessage(msg);
							}
						};
						// 在新线程中调用支付接口
						Thread payThread = new Thread(payRunnable);
						payThread.start();
					}
				}

				@Override
				public void onFailure(Exception ex) {
				}
			});
		}
	}

	/**
	 * Sends noId as yueta_id with the price from the intent; success handling matches createOrder.
	 */
	private void payByWallet() {
		if (!NetworkUtil.isNetworkAvailable(this)) {
			ToastUtil.show(this, "当前网络不给力，请稍后再试");
		} else {
			Map<String, String> map = new HashMap<>();
			map.put("yueta_id", noId);
			map.put("price", price);
			HttpUtils.request("http://api.example/home/Yueta/payByWallet", map, new HttpCallback() {
				@Override
				public void onSuccess(String s) {
					BaseResponse response = JsonUtils.parse(s, BaseResponse.class);
					if (response != null) {
						if (response.getCode() == 1) {
							MyWalletPayActivity.this.finish();
							EventBus.getDefault().post(new RefreshEvent(true));
						}
						ToastUtil.show(MyWalletPayActivity.this, response.getMsg());
					}
				}

				@Override
				public void onFailure(Exception ex) {
				}
			});
		}
	}

	/**
	 * price is overwritten with the typed text. The filter allows "0." (from a leading dot), which
	 * passes the empty check and is sent as is.
	 */
	private void payForLove() {
		price = etPayPrice.getText().toString();
		if (TextUtils.isEmpty(price)) {
			ToastUtil.show(this, "请输入价格");
		} else if (!NetworkUtil.isNetworkAvailable(this)) {
			ToastUtil.show(this, "当前网络不给力，请稍后再试");
		} else {
			Map<String, String> map = new HashMap<>();
			// pay_way is always the wallet label, whatever checkbox is set.
			map.put("pay_way", "钱包");
			map.put("price", price);
			HttpUtils.request("http://api.example/home/Love/payForLove", map, new HttpCallback() {
				@Override
				public void onSuccess(String s) {
					BaseResponse response = JsonUtils.parse(s, BaseResponse.class);
					if (response != null) {
						if (response.getCode() == 1) {
							MyWalletPayActivity.this.finish();
							EventBus.getDefault().post(new RefreshEvent(true));
						}
						ToastUtil.show(MyWalletPayActivity.this, response.getMsg());
					}
				}

				@Override
				public void onFailure(Exception ex) {
				}
			});
		}
	}

	/**
	 * 通告押金: paid from the wallet.
	 */
	private void payDeposit() {
		if (!NetworkUtil.isNetworkAvailable(this)) {
			ToastUtil.show(this, "当前网络不给力，请稍后再试");
		} else {
			Map<String, String> map = new HashMap<>();
			map.put("price", price);
			HttpUtils.request("http://api.example/home/Wallet/payDeposit", map, new HttpCallback() {
				@Override
				public void onSuccess(String s) {
					BaseResponse response = JsonUtils.parse(s, BaseResponse.class);
					if (response != null) {
						// On success this only finishes; unlike the other wallet requests, it
						// posts no RefreshEvent.
						if (response.getCode() == 1) {
							MyWalletPayActivity.this.finish();
						}
						ToastUtil.show(MyWalletPayActivity.this, response.getMsg());
					}
				}

				@Override
				public void onFailure(Exception ex) {
				}
			});
		}
	}

	/**
	 * Reached for type 2 or 3 when cbAli is not checked.
	 */
	private void payUnsupported() {
		ToastUtil.show(this, "暂不支持该支付方式");
	}

	/**
	 * A Handler built without a looper binds to the constructing thread; as a field initializer,
	 * that is the main thread that creates the activity.
	 */
	private Handler payHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1: {
					// msg.obj is the map from payV2; the cast holds because only payRunnable sends
					// what = 1.
					PayResult payResult = new PayResult((Map<String, String>) msg.obj);
					payResult.getResult();
					String resultStatus = payResult.getResultStatus();
					// 判断resultStatus 为9000则代表支付成功
					if (TextUtils.equals(resultStatus, "9000")) {
						Toast.makeText(MyWalletPayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
						JumpManager.getInstance().jump(37, null);
					} else {
						Toast.makeText(MyWalletPayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
					}
					break;
				}
				default:
					break;
			}
		}
	};

	@Override
	@OnClick({R.id.cbWeixin, R.id.cbAli, R.id.btnSubmit})
	public void onClick(View v) {
		// The submit branch uses both payType and cbAli, while checkbox clicks only keep the two
		// boxes exclusive and set payWay.
		switch (v.getId()) {
			case R.id.btnSubmit:
				// For type 1, a checked cbAli goes to Alipay and anything else goes to WeChat,
				// including when neither box is checked.
				if (TextUtils.equals(payType, "1")) {
					if (cbAli.isChecked()) {
						payByAli();
					} else {
						payByWechat();
					}
				} else if (TextUtils.equals(payType, "2")) {
					// Types 2 and 3 go ahead only when cbAli is checked; otherwise the unsupported
					// toast is shown.
					if (cbAli.isChecked()) {
						payByWallet();
					} else {
						payUnsupported();
					}
				} else if (TextUtils.equals(payType, "3")) {
					if (cbAli.isChecked()) {
						payForLove();
					} else {
						payUnsupported();
					}
				} else if (TextUtils.equals(payType, "4")) {
					// Type 4 ignores both checkboxes.
					payDeposit();
				}
				break;
			case R.id.ivLeft:
				MyWalletPayActivity.this.finish();
				break;
			// Unchecking the other box keeps at most one checked, and the label becomes what
			// createOrder sends as pay_way.
			case R.id.cbWeixin:
				cbWeixin.isChecked();
				cbAli.setChecked(false);
				payWay = "微信";
				break;
			case R.id.cbAli:
				cbAli.isChecked();
				cbWeixin.setChecked(false);
				payWay = "支付宝";
				break;
		}

	}

}
