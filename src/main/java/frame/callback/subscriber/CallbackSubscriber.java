package frame.callback.subscriber;

import android.util.Log;

import frame.callback.Callback;
import frame.util.helper.LogHelper;

import rx.Subscriber;

/**
 * Passes each item to the callback's onSuccess and reports completion through onFinish.
 */
public class CallbackSubscriber<T> extends Subscriber<T> {

    protected Callback callback;

    /**
     * Stored for subclasses; nothing in this class reads it.
     */
    protected int retryCount = 1;

    protected CallbackSubscriber(Callback callback) {
        this.callback = callback;
    }

    protected CallbackSubscriber(Callback callback, int retryCount) {
        this.callback = callback;
        this.retryCount = retryCount;
    }

    @Override
    public void onCompleted() {
        if (callback != null)
            callback.onFinish();
    }

    @Override
    public void onError(Throwable e) {
        Log.d("veber", " onError  " + e.toString());
        // The toast is shown even when callback is null.
        LogHelper.show("网络异常");
        if (callback != null) {
            callback.onFailure(e);
            callback.onFinish();
        }
    }

    @Override
    public void onNext(T t) {
        if (callback != null) {
            // Each item is delivered to onSuccess; stream completion triggers onFinish.
            callback.onSuccess(t);
        }
    }
}
