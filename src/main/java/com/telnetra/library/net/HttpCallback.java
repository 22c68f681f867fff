/*
 * Same callback as the http package's. It is still abstract, so subclasses implement onSuccess.
 */
package com.telnetra.library.net;

public abstract class HttpCallback extends com.telnetra.library.http.HttpCallback {
}
