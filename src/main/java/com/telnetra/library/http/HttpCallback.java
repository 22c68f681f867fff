package com.telnetra.library.http;

/**
 * Answer of an HttpUtils request, given on the main thread. A failure goes to onFailure, which
 * passes it on to onError unless overridden.
 */
public abstract class HttpCallback {

    public abstract void onSuccess(String response);

    /**
     * Override this to replace the hand-off to onError.
     */
    public void onFailure(Exception e) {
        onError(e);
    }

    /**
     * Does nothing by default, so failures are dropped unless a subclass overrides this or
     * onFailure.
     */
    public void onError(Exception e) {
    }
}
