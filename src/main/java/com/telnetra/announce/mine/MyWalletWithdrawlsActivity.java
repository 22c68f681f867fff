/*
 * Lets the user request a withdrawal from the wallet. startWithMoney passes the balance, and
 * initData shows it and attaches a filter and a text watcher to the amount field. The watcher
 * keeps canWithdraw in step with whether the typed amount exceeds the balance, and submitWithdraw
 * reads that flag instead of comparing again. A valid form goes to MinePresenter with action id 1,
 * which onRequestSuccess matches.
 */
package com.telnetra.announce.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.telnetra.announce.MApplication;
import com.telnetra.announce.R;
import com.telnetra.announce.mine.presenter.MinePresenter;
import com.telnetra.library.screen.NetworkUtil;
import com.telnetra.library.screen.ToastUtil;

import frame.activity.BaseTitleActivity;
import frame.jump.JumpManager;
import frame.mvp.view.MvpView;

import java.util.HashMap;
import java.util.Map;

public class MyWalletWithdrawlsActivity extends BaseTitleActivity implements MvpView {

	@Bind(R.id.etPrice)
	EditText etPrice;
	@Bind(R.id.et_phone)
	EditText et_phone;
	@Bind(R.id.et_wx)
	EditText et_wx;
	@Bind(R.id.et_ali)
	EditText et_ali;
	@Bind(R.id.btnSubmit)
	Button btnSubmit;
	@Bind(R.id.tvBalance)
	TextView tvBalance;

	public static void startWithMoney(Context context, String money) {
		Intent intent = new Intent(context, MyWalletWithdrawlsActivity.class);
		intent.putExtra("money", money);
		context.startActivity(intent);
	}

	private String amount = "";
	private String phone;
	private String wechatAccount;
	private String aliAccount;

	private String money;

	/**
	 * Starts true, and only the amount watcher changes it.
	 */
	private boolean canWithdraw = true;

	@Override
	protected MinePresenter newPresenter() {
		return new MinePresenter(this);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_wallet_withdrawls);
	}

	@Override
	public int getTitleType() {
		return MODE_BACK;
	}

	@Override
	public void initTitleBar() {
		super.initTitleBar();
		setTitleText("提现");
	}

	@Override
	public void initData() {
		// The balance must parse as a double, since the watcher parses it on each amount change.
		money = getIntent().getExtras().getString("money");
		tvBalance.setText("可用余额:" + money);

		etPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		// 首位输入小数点时补0，小数点后最多两位
		etPrice.setFilters(new InputFilter[]{new InputFilter() {
			@Override
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
				// Same rules as the amount filter on the pay screen: a leading "." becomes "0.",
				// and typing is blocked once two decimals follow the dot.
				if (source.equals(".") && dest.toString().length() == 0) {
					return "0.";
				}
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
		etPrice.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Example with a balance of "100.5": typing "200" sets the flag false and toasts,
				// and deleting back to "20" sets it true. Empty or unparsable text leaves the flag
				// as it was.
				if (s.length() > 0) {
					double temp;
					try {
						temp = Double.parseDouble(s.toString());
					} catch (NumberFormatException e) {
						return;
					}
					if (temp > Double.parseDouble(money)) {
						canWithdraw = false;
						ToastUtil.show(MyWalletWithdrawlsActivity.this, "提现金额不能大于钱包余额");
					} else {
						canWithdraw = true;
					}
				}
			}
		});

	}

	@Override
	public void showLoading(int actionId) {

	}

	@Override
	public void hideLoading(int actionId) {

	}

	@Override
	public void onRequestSuccess(Object result, int actionId) {
		// Action id 1 is the one submitWithdraw passes with the withdraw request.
		switch (actionId) {
			case 1:
				ToastUtil.show(this, "申请成功，工作人员会尽快处理！");
				JumpManager.getInstance().jump(14, null);
				break;
		}
	}

	@Override
	@OnClick(R.id.btnSubmit)
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btnSubmit:
				submitWithdraw();
				break;
			case R.id.ivLeft:
				MyWalletWithdrawlsActivity.this.finish();
				break;
		}
	}

	private void submitWithdraw() {
		amount = etPrice.getText().toString().trim();
		wechatAccount = et_wx.getText().toString().trim();
		aliAccount = et_ali.getText().toString().trim();
		phone = et_phone.getText().toString().trim();
		// Checks run in order: phone, at least one of the WeChat or Alipay accounts, amount, the
		// balance flag, then network; only the first failure is toasted.
		if (TextUtils.isEmpty(phone)) {
			ToastUtil.show(this, "请输入手机号");
		} else if (TextUtils.isEmpty(wechatAccount) && TextUtils.isEmpty(aliAccount)) {
			ToastUtil.show(this, "请输入微信号或支付宝号");
		} else if (TextUtils.isEmpty(amount)) {
			ToastUtil.show(this, "请输入提现金额");
		} else if (!canWithdraw) {
			ToastUtil.show(this, "提现金额不能大于钱包余额");
			// Clearing the field fires afterTextChanged with empty text, which keeps canWithdraw
			// false until a new amount is typed.
			etPrice.setText("");
		} else if (!NetworkUtil.isNetworkAvailable(this)) {
			ToastUtil.show(this, "当前网络不给力，请稍后再试");
		} else {
			Map<String, String> map = new HashMap<>();
			map.put("usercode", MApplication.userPrefs.getString("usercode", ""));
			map.put("totalAmount", amount);
			map.put("wechat", wechatAccount);
			map.put("alipay", aliAccount);
			map.put("phone", phone);
			// Each submit builds a new MinePresenter bound to this view, and the result comes back
			// to onRequestSuccess with action id 1.
			newPresenter().withdraw(map, 1);
		}
	}
}
