/*
 * Shows a one-button reminder dialog whose text comes from the fragment arguments. newInstance
 * packs the message and cancelable flag into a Bundle, and onCreate picks the white alert style.
 * onCreateView inflates the layout, fills the text from the message key and wires the confirm
 * button. bindListener keeps the host callback only when it implements ClickCallback, and a
 * confirm tap dismisses the dialog before calling it.
 */
package frame.dialog;

import android.app.Dialog;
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

public class CharingDialogFragment extends BaseDialogFragment {

    private CharingDialogFragment.ClickCallback listener;

    private String message;

    /**
     * Arguments go into a Bundle set with setArguments, so they outlive fragment re-creation;
     * restoreArguments reads the message back through getMessage.
     */
    public static CharingDialogFragment newInstance(String message, boolean cancelable) {
        CharingDialogFragment f = new CharingDialogFragment();
        Bundle args = new Bundle();
        putMessage(args, message);
        putCancelable(args, cancelable);
        f.setArguments(args);
        return f;
    }

    @Override
    protected void bindListener(DialogCallback listener) {
        // Callbacks of any other type are ignored, which leaves listener null so the confirm
        // button only dismisses.
        if (listener instanceof ClickCallback) {
            this.listener = (ClickCallback) listener;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_group_service_free_remind, container, false);
        TextView tvFreeReadContent = (TextView) view.findViewById(R.id.txt_free_remind_content);
        tvFreeReadContent.setText(getArguments().getString("extra_dialog_message_key"));
        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, so the callback cannot rely on
                // the dialog still being shown.
                dismiss();
                if (null != listener) {
                    listener.onConfirmClick(v);
                }
            }
        });
        // This works here because DialogFragment sets the returned view as the dialog content only
        // after onCreateView returns; requesting a window feature after content is added throws.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams wlp = getDialog().getWindow().getAttributes();
        wlp.windowAnimations = R.style.dialogAnim;
        return view;
    }

    @Override
    protected void restoreArguments(Bundle args) {
        super.restoreArguments(args);
        message = getMessage();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BaseDialogFragment.STYLE_NORMAL, R.style.CommonWhiteAlertDialog);
    }

    public interface ClickCallback extends BaseDialogFragment.DialogCallback {
        void onConfirmClick(View confirm);
    }
}
