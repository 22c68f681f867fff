/*
 * Turns each server response into callback calls. Every emitted response is checked by its code.
 * Code 1 hands the response's data to onSuccess. Any other code produces a failure Throwable and
 * shows a fixed toast message for that code. Stream errors show a network-error message, then call
 * onFailure and onFinish in that order. Since handleResponse calls onCompleted first, onFinish
 * runs once before each result and once more when the stream completes.
 */
package frame.callback.subscriber;

import android.util.Log;

import com.telnetra.announce.R;

import frame.callback.Callback;
import frame.callback.entity.ShowApiResponse;
import frame.util.helper.LogHelper;

import rx.Subscriber;

public class ShowApiSubscriber<T extends ShowApiResponse> extends Subscriber<T> {
    /**
     * May be null; every callback call below is guarded, so a null callback turns each event into
     * logging and toasts only.
     */
    protected Callback callback;

    protected ShowApiSubscriber(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onCompleted() {
        if (callback != null)
            callback.onFinish();
    }

    @Override
    public void onError(Throwable e) {
        Log.d("veber", " onError  " + e.toString());
        // The message is shown before the callback is told, and onFailure always comes before
        // onFinish.
        LogHelper.show(R.string.Network_error);
        if (callback != null) {
            callback.onFailure(e);
            callback.onFinish();
        }
    }

    @Override
    public void onNext(T t) {
        handleResponse(t);
    }

    public void handleResponse(T response) {
        if (callback != null) {
            // This calls onFinish on the callback before onSuccess or onFailure below, and the
            // normal stream completion calls it again later.
            onCompleted();
            // The log prints the code, whether status equals 1, and the message, but the branch
            // below decides on the code alone, not the status.
            Log.e("onNext", response.getCode() + "--->" + (1 == response.getStatus()) + "---" + response.getMsg());
            if (1 == (response.getCode())) {
                // The callback gets getData(), not the wrapper, so onSuccess receives the
                // unwrapped payload.
                callback.onSuccess(response.getData());
            } else {
                // The message is the code, two spaces, then the server message; for example code
                // 20103 with msg "bad" gives "20103  bad". The failure is reported before any
                // toast is shown.
                callback.onFailure(new Throwable(response.getCode() + "  " + response.getMsg()));
                // Each listed code maps to one fixed user-facing message; the codes are compared
                // one by one in this order.
                if (500 == response.getCode()) {
                    LogHelper.show("服务器发生错误");
                } else if (10101 == response.getCode()) {
                    LogHelper.show("验证码发送失败");
                } else if (10103 == response.getCode()) {
                    LogHelper.show("请求方法错误");
                } else if (10104 == response.getCode()) {
                    LogHelper.show("请检查各输入项是否已填写");
                } else if (10106 == response.getCode()) {
                    LogHelper.show("更新失败");
                } else if (10108 == response.getCode()) {
                    LogHelper.show("上传失败");
                } else if (20101 == response.getCode()) {
                    LogHelper.show("手机格式不符");
                } else if (20102 == response.getCode()) {
                    LogHelper.show("手机号未注册");
                } else if (20103 == response.getCode()) {
                    LogHelper.show("密码错误");
                } else if (20105 == response.getCode()) {
                    LogHelper.show("注册失败");
                } else if (20107 == response.getCode()) {
                    LogHelper.show("手机已被注册");
                } else if (20108 == response.getCode()) {
                    LogHelper.show("验证码错误");
                } else if (20109 == response.getCode()) {
                    LogHelper.show("验证码过期,请重新获取");
                } else if (20110 == response.getCode()) {
                    LogHelper.show("两次输入密码不一致");
                } else if (20112 == response.getCode()) {
                    LogHelper.show("密码修改失败");
                } else if (20113 == response.getCode()) {
                    LogHelper.show("新密码不能与旧密码一样");
                } else if (20115 == response.getCode()) {
                    LogHelper.show("token过期，请重新登录");
                } else if (20116 == response.getCode()) {
                    LogHelper.show("请勿重复获取验证码");
                } else if (20118 == response.getCode()) {
                    LogHelper.show("用户编号为空");
                } else if (20201 == response.getCode()) {
                    LogHelper.show("必要信息未填写完整");
                } else if (30101 == response.getCode()) {
                    LogHelper.show("已申请过该艺人类型");
                } else if (30102 == response.getCode()) {
                    LogHelper.show("只能申请一种艺人类型");
                } else if (30104 == response.getCode()) {
                    LogHelper.show("申请艺人失败");
                } else if (40101 == response.getCode()) {
                    LogHelper.show("不符合通告条件");
                } else if (40102 == response.getCode()) {
                    LogHelper.show("你已经报名");
                } else if (40104 == response.getCode()) {
                    LogHelper.show("报名失败");
                } else if (40105 == response.getCode()) {
                    LogHelper.show("通告过期");
                } else if (40106 == response.getCode()) {
                    LogHelper.show("人数超出通告要求");
                } else if (40107 == response.getCode()) {
                    LogHelper.show("通告报名截至时间不能小于通告开始服务时间");
                } else if (40108 == response.getCode()) {
                    LogHelper.show("通告编号为空");
                } else if (40110 == response.getCode()) {
                    LogHelper.show("创建通告失败");
                } else if (40111 == response.getCode()) {
                    LogHelper.show("选择艺人失败");
                } else {
                    LogHelper.show("操作失败");
                }
            }
        }
    }
}
