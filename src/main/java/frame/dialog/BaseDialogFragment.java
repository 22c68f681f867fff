package frame.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;

import frame.activity.BaseActivity;
import frame.dialog.fragment.BaseFragment;

/**
 * Base of the DialogManager dialogs: reads title, message and cancelable from the arguments, and
 * gets its callback from the host's DialogManager (see ListenerHolder).
 */
public class BaseDialogFragment extends DialogFragment {
    /**
     * Only title, message and cancelable are read in this class.
     */
    private static final String KEY_MESSAGE = "extra_dialog_message_key";
    private static final String KEY_TITLE = "extra_dialog_title_key";
    private static final String KEY_CONFIRM = "extra_dialog_confirm_content";
    private static final String KEY_CANCEL = "extra_dialog_cancel_content";
    private static final String KEY_GRAVITY = "extra_dialog_content_gravity";
    private static final String KEY_CANCELABLE = "extra_dialog_cancelable";

    /**
     * The app's own layouts (CommonRemindView, loading layout) are used; false falls back to the
     * platform dialogs.
     */
    protected boolean useCustomView = true;
    protected String title;
    /**
     * false until the arguments are read.
     */
    protected boolean cancelable;
    private String message;

    public static void putMessage(Bundle args, String message) {
        args.putString(KEY_MESSAGE, message);
    }

    public static void putTitle(Bundle args, String title) {
        args.putString(KEY_TITLE, title);
    }

    public static void putConfirmContent(Bundle args, String confirm) {
        args.putString(KEY_CONFIRM, confirm);
    }

    public static void putCancelContent(Bundle args, String cancel) {
        args.putString(KEY_CANCEL, cancel);
    }

    public static void putCancelable(Bundle args, boolean cancelable) {
        args.putBoolean(KEY_CANCELABLE, cancelable);
    }

    public static void putContentGravity(Bundle args, int gravity) {
        args.putInt(KEY_GRAVITY, gravity);
    }

    public String getMessage() {
        return message;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog must be given arguments before it is shown; they are read without a null
        // check.
        restoreArguments(getArguments());
        // Without putCancelable(true) the dialog can't be dismissed with Back or by touching
        // outside it.
        setCancelable(cancelable);
        // DialogManager stores the callback in its ListenerHolder only after show() has run this
        // fragment's creation, so the callback is fetched on the next turn of the main loop.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                DialogManager manager = null;
                // A parent BaseFragment's manager comes first, so a dialog shown from a fragment
                // uses that fragment's holder.
                if (getParentFragment() instanceof BaseFragment) {
                    manager = ((BaseFragment) getParentFragment()).dialogManager;
                } else if (getActivity() instanceof BaseActivity) {
                    manager = ((BaseActivity) getActivity()).dialogManager;
                }
                // With neither host type no callback is bound.
                if (manager != null) {
                    bindListener(manager.listenerHolder.getListener());
                }
            }
        });
    }

    protected void restoreArguments(Bundle args) {
        title = args.getString(KEY_TITLE);
        message = args.getString(KEY_MESSAGE);
        // Absent means false.
        cancelable = args.getBoolean(KEY_CANCELABLE);
    }

    /**
     * Subclasses keep the callback when it is of their own type.
     */
    protected void bindListener(DialogCallback listener) {
    }

    /**
     * Marker of a callback kept by ListenerHolder.
     */
    public interface DialogCallback {
    }

    /**
     * Adds nothing to DialogCallback.
     */
    public interface Callback extends DialogCallback {
    }
}
