/*
 * Shows a loading indicator as a fragment dialog in one of two forms, chosen by the inherited
 * useCustomView flag. newInstance stores the message and cancelable flag in the arguments. Without
 * a custom view, onCreateDialog builds a platform ProgressDialog from them. Otherwise the base
 * dialog hosts the loading layout, which onCreateView inflates and labels.
 */
package frame.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.telnetra.announce.R;

public class ProgressDialogFragment extends BaseDialogFragment {


    public static ProgressDialogFragment newInstance(String message, boolean cancelable) {
        ProgressDialogFragment f = new ProgressDialogFragment();
        Bundle args = new Bundle();
        putMessage(args, message);
        putCancelable(args, cancelable);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate because DialogFragment applies it when it creates the
        // dialog, which happens later.
        setStyle(STYLE_NORMAL, R.style.CommonAlertDialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog;
        if (!useCustomView) {
            dialog = new ProgressDialog(getActivity());
            ((ProgressDialog) dialog).setMessage(getMessage());
            dialog.setCancelable(cancelable);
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
            // The ProgressDialog draws its own content, so the base implementation's view is used.
            view = super.onCreateView(inflater, container, savedInstanceState);
        } else {
            view = inflater.inflate(R.layout.common_loading_dialog_layout, container, false);

            TextView tvMsg = (TextView) view.findViewById(R.id.tv_loading_dialog_msg);
            // The loading string resource is used only when the message key has no value (absent
            // or null); an empty string is shown as it is.
            String msg = getArguments().getString("extra_dialog_message_key", getActivity().getResources().getString(R.string.alert_dialog_loading_str));
            tvMsg.setText(msg);
            // This is requested before DialogFragment installs the returned view, while the window
            // still accepts features.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            WindowManager.LayoutParams wlp = getDialog().getWindow().getAttributes();
            wlp.windowAnimations = R.style.dialogAnim;
            return view;
        }
        return view;
    }
}
