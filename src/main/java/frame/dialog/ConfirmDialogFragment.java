/*
 * Builds a two-button confirm dialog in one of two forms, chosen by the inherited useCustomView
 * flag. The newInstance factories store the title, message, button labels, cancelable flag and
 * optionally a content gravity in the argument Bundle. Without a custom view, onCreateDialog
 * builds a platform AlertDialog from the title and message fields. With one, the base dialog is
 * used and onCreateView fills a CommonRemindView from the same argument keys. Taps on that view
 * reach the ConfirmCallback bound through bindListener, with the clicked view id passed as the
 * which value.
 */
package frame.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.telnetra.announce.R;

import frame.view.CommonRemindView;

public class ConfirmDialogFragment extends BaseDialogFragment {

    private String message;
    private ConfirmCallback listener;

    public static ConfirmDialogFragment newInstance(String title, String message, String confirmContent, String cancelContent, boolean cancelable) {
        ConfirmDialogFragment f = new ConfirmDialogFragment();
        Bundle args = new Bundle();
        putTitle(args, title);
        putMessage(args, message);
        putCancelable(args, cancelable);
        putConfirmContent(args, confirmContent);
        putCancelContent(args, cancelContent);
        f.setArguments(args);
        return f;
    }

    /**
     * Adds a content gravity value, which onCreateView passes straight to
     * CommonRemindView.setContentGravity.
     */
    public static ConfirmDialogFragment newInstance(String title, String message, int contentGravity, String confirmContent, String cancelContent, boolean cancelable) {
        ConfirmDialogFragment f = new ConfirmDialogFragment();
        Bundle args = new Bundle();
        putTitle(args, title);
        putMessage(args, message);
        putCancelable(args, cancelable);
        putConfirmContent(args, confirmContent);
        putCancelContent(args, cancelContent);
        putContentGravity(args, contentGravity);
        f.setArguments(args);
        return f;
    }


    @Override
    protected void bindListener(DialogCallback listener) {
        if (listener instanceof ConfirmCallback) {
            this.listener = (ConfirmCallback) listener;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog;
        if (!useCustomView) {
            // A null title falls back to the app name and a null message to a single space, so
            // neither is passed to the builder as null.
            dialog = new AlertDialog.Builder(getActivity()).
                    setTitle(title == null ? getString(R.string.app_name) : title).
                    setMessage(message == null ? " " : message).
                    setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).
                    setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).create();
            // Only the platform-dialog branch sets the animation here; the custom branch sets it
            // in onCreateView instead.
            WindowManager.LayoutParams wlp = dialog.getWindow().getAttributes();
            wlp.windowAnimations = R.style.dialogAnim;
        } else {
            dialog = super.onCreateDialog(savedInstanceState);
        }

        return dialog;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view;
        if (!useCustomView) {
            // The AlertDialog supplies its own content, so the base implementation's view is used
            // unchanged.
            view = super.onCreateView(inflater, container, savedInstanceState);
        } else {
            CommonRemindView remindView = new CommonRemindView(getActivity());
            view = remindView;
            remindView.setTitle(getArguments().getString("extra_dialog_title_key"));
            remindView.setContent(getArguments().getString("extra_dialog_message_key"));
            remindView.setConfirmText(getArguments().getString("extra_dialog_confirm_content"));
            remindView.setCancelText(getArguments().getString("extra_dialog_cancel_content"));
            // The shorter factory stores no gravity, so getInt returns its default of 0 here.
            remindView.setContentGravity(getArguments().getInt("extra_dialog_content_gravity"));
            // One listener serves the whole remind view, and the tapped view's id is reported as
            // which, as DialogClickListener expects. The callback runs before dismiss, so it
            // receives the dialog while it is still shown.
            remindView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        listener.onClick(getDialog(), v.getId());
                    }
                    dismiss();
                }
            });
            // This must run before the view is placed in the dialog, which DialogFragment does
            // only after this method returns.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            WindowManager.LayoutParams wlp = getDialog().getWindow().getAttributes();
            wlp.windowAnimations = R.style.dialogAnim;
            return view;
        }
        return view;
    }


    @Override
    protected void restoreArguments(Bundle args) {
        super.restoreArguments(args);
        // message feeds only the AlertDialog branch of onCreateDialog; the custom branch reads the
        // Bundle directly.
        message = getMessage();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CommonWhiteAlertDialog);
    }

    /**
     * Combines the platform click interface with DialogCallback, so one object can be passed to
     * bindListener and receive onClick(dialog, which).
     */
    public interface ConfirmCallback extends DialogInterface.OnClickListener, DialogCallback {
    }

    /**
     * Callback of DialogManager.showConfirmDialog; which is the id of the tapped button.
     */
    public interface DialogClickListener extends ConfirmCallback {
    }
}
