/*
 * Listener contract for an async operation's start, finish, success result and failure.
 */
package frame.callback;

public interface Callback<T> {

    void onStart();

    void onFinish();

    void onSuccess(T t);

    void onFailure(Throwable e);

}
