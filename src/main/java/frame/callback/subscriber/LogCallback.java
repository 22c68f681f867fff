/*
 * Implements the callback contract by writing one debug log line per event under a fixed tag, and
 * does nothing else with results or errors.
 */
package frame.callback.subscriber;

import android.util.Log;

import frame.callback.Callback;

public class LogCallback<T> implements Callback<T> {

    @Override
    public void onStart() {
        Log.d("yqy", "onStart");
    }

    @Override
    public void onFinish() {
        Log.d("yqy", "onFinish");
    }

    @Override
    public void onSuccess(T t) {
        Log.d("yqy", "onSuccess");
    }

    @Override
    public void onFailure(Throwable e) {
        Log.d("yqy", "onFailure  " + e);
    }

}
