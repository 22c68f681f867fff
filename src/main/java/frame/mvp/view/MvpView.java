/*
 * Gives a view many optional callbacks for one request, each carrying the caller's request id.
 * They fall into data callbacks (onResult typed by T, the others by Object, plus one for app
 * version info), start and loading callbacks, an empty callback, error and failure callbacks, and
 * finish or hide-loading callbacks. Each default body is empty, so a view overrides only the ones
 * its presenter calls and ignores the rest.
 */
package frame.mvp.view;

import com.telnetra.announce.common.entity.APPInfoEntity;

/**
 * View side of a request: presenters report each outcome with the request id the caller passed,
 * so one view can tell its requests apart. Every callback is optional.
 */
public interface MvpView<T> {

    /**
     * Only callback typed by T; the other data callbacks take Object, so an override of those must
     * cast.
     */
    default void onResult(T data, int requestId) {
    }

    default void onResponse(Object data, int requestId) {
    }

    default void onSuccess(Object data, int requestId) {
    }

    default void onDataLoaded(Object data, int requestId) {
    }

    default void onRequestSuccess(Object data, int requestId) {
    }

    default void showData(Object data, int requestId) {
    }

    /**
     * Typed by APPInfoEntity instead of T, so version info can reach a view whose T is some other
     * type.
     */
    default void showAppVersionInfo(APPInfoEntity info, int requestId) {
    }

    default void onStart(int requestId) {
    }

    default void onLoadStart(int requestId) {
    }

    default void onRequestStart(int requestId) {
    }

    default void showLoading(int requestId) {
    }

    default void onEmpty(int requestId) {
    }

    default void onError(int requestId) {
    }

    default void onFailure(int requestId) {
    }

    default void onDataError(int requestId) {
    }

    default void onRequestError(int requestId) {
    }

    default void onRequestFailure(int requestId) {
    }

    default void onRequestFailed(int requestId) {
    }

    default void showError(int requestId) {
    }

    default void onFinish(int requestId) {
    }

    default void onLoadComplete(int requestId) {
    }

    default void onDataComplete(int requestId) {
    }

    default void onRequestFinish(int requestId) {
    }

    default void onRequestFinished(int requestId) {
    }

    default void onRequestEnd(int requestId) {
    }

    default void onRefreshComplete(int requestId) {
    }

    default void hideLoading(int requestId) {
    }

    default void hideProgress(int requestId) {
    }
}
