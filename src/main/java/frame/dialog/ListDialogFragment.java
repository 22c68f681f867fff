/*
 * Shows a list of strings and reports the index the user taps. newInstance stores the array under
 * "items", and restoreArguments copies it back into the items field. onCreateDialog hands that
 * field to a platform AlertDialog. If the inherited useCustomView flag is set, it uses the base
 * dialog with an inflated layout instead. bindListener keeps a callback only when it implements
 * ItemSelectListener.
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

import com.telnetra.announce.R;

public class ListDialogFragment extends BaseDialogFragment {

    private String[] items;

    private ItemSelectListener listener;

    public static ListDialogFragment newInstance(String[] items, boolean cancelable) {
        ListDialogFragment f = new ListDialogFragment();
        Bundle args = new Bundle();
        args.putStringArray("items", items);
        putCancelable(args, cancelable);
        f.setArguments(args);
        return f;
    }

    @Override
    protected void bindListener(DialogCallback listener) {
        // The base class receives the callback as well, before this class keeps its own typed
        // reference.
        super.bindListener(listener);
        if (listener instanceof ItemSelectListener) {
            this.listener = (ItemSelectListener) listener;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // which is the zero-based position in items: for items {"A","B"}, tapping B reports 1. The
        // AlertDialog closes itself after an item is tapped.
        return !useCustomView ? new AlertDialog.Builder(getActivity()).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (null != listener) {
                    listener.onItemSelected(which);
                }
            }
        }).create() : super.onCreateDialog(savedInstanceState);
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
            view = super.onCreateView(inflater, container, savedInstanceState);
        } else {
            view = inflater.inflate(R.layout.dialog_custom_progress, container, false);
            // The title feature is dropped before DialogFragment attaches the returned view as
            // content.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            return view;
        }
        return view;
    }

    @Override
    protected void restoreArguments(Bundle args) {
        super.restoreArguments(args);
        // onCreateDialog reads this field, not the Bundle.
        items = args.getStringArray("items");
    }

    public interface ItemSelectListener extends DialogCallback {
        void onItemSelected(int which);
    }
}
