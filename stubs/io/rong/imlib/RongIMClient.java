// Stand-in for RongCloud IM's RongIMClient (a cloud messaging service), written for this project:
// the connect callback and its error codes (there is no network; see io.rong.imkit.RongIM.connect).
package io.rong.imlib;

public class RongIMClient {

    public abstract static class ConnectCallback {
        /** userId: the IM user id the token belongs to. */
        public abstract void onSuccess(Object userId);

        public abstract void onTokenIncorrect();

        public abstract void onError(ErrorCode errorCode);
    }

    public enum ErrorCode {
        /**
         * Only UNKNOWN here; RongCloud defines many error codes.
         */
        UNKNOWN(-1);

        private final int value;

        ErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
