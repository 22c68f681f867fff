/*
 * Common activity base that ties each screen into the app's navigation registry, activity
 * registry, swipe-back gesture and dialog handling. onCreate registers the activity with
 * JumpManager under its route id and with BaseApplication, and finish, onDestroy and the back key
 * undo that registration. PopupDialogs shown through this class are kept in pendingDialogs so the
 * back key dismisses the oldest open one first and onDestroy dismisses all of them. Subclasses opt
 * into press-back-twice-to-exit by overriding isBackInterceptable.
 */
package frame.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import frame.dialog.DialogCallback;
import com.widget.popup.DialogContent;
import com.widget.popup.OnDialogCancelListener;
import com.widget.popup.OnDialogDismissListener;
import com.widget.popup.PopupDialog;
import com.widget.popup.PopupDialogBuilder;
import com.telnetra.announce.MApplication;
import com.telnetra.announce.R;

import frame.app.BaseApplication;
import frame.dialog.BaseDialogFragment;
import frame.dialog.DebugBoardDialog;
import frame.dialog.DialogManager;
import frame.jump.JumpIndicator;
import frame.jump.JumpManager;
import frame.jump.RouteTable;
import frame.util.ui.LogHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.Utils;
import me.imid.swipebacklayout.lib.app.SwipeBackActivityBase;
import me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper;

/**
 * 基类活动
 */
public class BaseActivity extends AppCompatActivity implements JumpIndicator, SwipeBackActivityBase {
    private static final int REQUEST_CODE = 110;
    /**
     * Static, so the two-second exit window is shared by every instance; it is set on the UI
     * thread and cleared from a Timer thread.
     */
    private static Boolean exitPending = false;
    /**
     * Dialogs shown by this activity in the order they were added; the back key dismisses index 0
     * and each dialog's dismiss listener removes itself.
     */
    private List<PopupDialog> pendingDialogs = new ArrayList<PopupDialog>();
    /**
     * Navigation mode reported through getJumpMode; 0 until setJumpMode changes it.
     */
    private int currentMode = 0;
    protected ProgressDialog progressDialog;
    private DebugBoardDialog dialogHelper;
    /**
     * handle swipe back
     */
    private SwipeBackActivityHelper swipeBackHelper;
    public DialogManager dialogManager;
    protected InputMethodManager inputMethodManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registration is keyed by getJumpId, so two live instances of the same class report the
        // same id.
        JumpManager.getInstance().register(getJumpId(), this);
        BaseApplication.addActivity(this);
        super.onCreate(savedInstanceState);

        // The saved state passed here is what onSaveInstanceState wrote through listenerHolder,
        // letting restoreListener reattach dialog callbacks after recreation.
        dialogManager = new DialogManager(getSupportFragmentManager(), savedInstanceState);
        dialogManager.restoreListener(this);

        swipeBackHelper = new SwipeBackActivityHelper(this);
        swipeBackHelper.onActivityCreate();
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        swipeBackHelper.onPostCreate();
    }

    @Override
    public View findViewById(int id) {
        View v = super.findViewById(id);
        // swipeBackHelper is null until onCreate assigns it, so earlier lookups return the plain
        // result; afterwards views missing from the content are searched in the swipe-back layout.
        if (v == null && swipeBackHelper != null) {
            return swipeBackHelper.findViewById(id);
        }
        return v;
    }

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        // Valid only after onCreate has created the helper.
        return swipeBackHelper.getSwipeBackLayout();
    }

    @Override
    public void setSwipeBackEnable(boolean isGestureEnabled) {
        getSwipeBackLayout().setEnableGesture(isGestureEnabled);
    }

    @Override
    public void scrollToFinishActivity() {
        // The window is made translucent before the slide so the activity underneath can show
        // while this one scrolls away.
        Utils.convertActivityToTranslucent(this);
        getSwipeBackLayout().scrollToFinishActivity();
    }

    @Override
    public int getJumpId() {
        // Looked up by fully qualified class name, so each subclass maps to its own route entry.
        return RouteTable.getIdByClassName(getClass().getName());
    }

    @Override
    public View getIndicatorView() {
        return findViewById(android.R.id.content);
    }

    @Override
    public int getJumpStatus() {
        return RouteTable.getStatusById(getJumpId());
    }

    @Override
    public int getJumpMode() {
        return currentMode;
    }

    @Override
    public void setJumpMode(int currentMode) {
        this.currentMode = currentMode;
    }

    protected void unregisterJump() {
        // Clears every registration in JumpManager, not only this activity's; used on the plain
        // back-key exit path.
        JumpManager.getInstance().clearAll();
    }

    /**
     * Only the given view is touched: its background is cleared and, for a group, its direct
     * children are detached without recursing into them.
     */
    public void unbindDrawables(View view) {
        if (view != null) {
            view.setBackgroundDrawable(null);
        }
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).removeAllViews();
        }
    }

    public String getStringRes(int id) {
        return getResources().getString(id);
    }

    @Override
    public Resources getResources() {
        // Every call resets the shared Resources to a default Configuration (for example font
        // scale 1), so all lookups, including getStringRes, see those defaults rather than the
        // device settings.
        Resources resources = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        return resources;
    }


    @Override
    protected void onDestroy() {
        // clear
        for (int i = 0; i < pendingDialogs.size(); i++) {
            PopupDialog dialog = pendingDialogs.get(i);
            if (dialog != null) {
                dialog.dismiss();
            }
        }
        pendingDialogs.clear();
        // Once this is null, later addDialog or showDialog calls throw NullPointerException;
        // removeDialog, onKeyDown and the dismiss listeners check for null.
        pendingDialogs = null;
        // Unbinding runs inside try/catch so a failure there cannot stop the JumpManager removal
        // and super.onDestroy below.
        BaseApplication.removeActivity(this);
        if (getIndicatorView() != null) {
            try {
                unbindDrawables(getIndicatorView());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        JumpManager.getInstance().remove(getJumpId());
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the DialogManager constructor in onCreate, which reads this state back.
        dialogManager.listenerHolder.saveState(outState);
    }

    protected void showProgressDialog(String mess) {
        // One spinner dialog is reused across calls until dismissLoading drops it; it cannot be
        // cancelled by back or by an outside touch, so it must be dismissed in code.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(mess);
        progressDialog.show();
    }

    protected void dismissLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Nulled so the next showProgressDialog builds a fresh dialog.
            progressDialog = null;
        }
    }

    public void dismissAllDialogs() {
        // Only detaches the dialog manager's callback by setting it to null; dialogs in
        // pendingDialogs are untouched.
        dialogManager.listenerHolder.setListener((BaseDialogFragment.Callback) null);
    }

    @Override
    public void finish() {
        JumpManager.getInstance().remove(getJumpId());
        super.finish();
    }

    @Override
    protected void onResume() {
        // Keeps the application's static reference on whichever BaseActivity resumed last.
        BaseApplication.currentActivity = this;
        super.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance refreshes its JumpManager entry and skips the transition animation.
        JumpManager.getInstance().update(getJumpId());
        overridePendingTransition(0, 0);
    }

    // dis/able keyboard
    protected void hideKeyboard(View view) {
        // Hides only when the window is not set to start hidden and something has focus; the token
        // comes from the passed view, not the focused one.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                && getCurrentFocus() != null)
            inputMethodManager.hideSoftInputFromWindow(
                    view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    protected void showKeyboard(View view) {
        // The inverse test of hideKeyboard: forces the keyboard only for windows configured to
        // start hidden.
        if (getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                && getCurrentFocus() != null)
            inputMethodManager.showSoftInput(view,
                    InputMethodManager.SHOW_FORCED);
    }

    public void showLoading() {
        // Uses the DialogManager progress, separate from progressDialog; onPause calls hideLoading
        // so it never outlives a pause.
        dialogManager.showProgress(getResources().getString(R.string.loading), true);
    }

    public void hideLoading() {
        dialogManager.dismissProgress();
    }

    protected void addDialog(PopupDialog dialog) {
        // Tracks without showing, so the caller must show the dialog itself.
        pendingDialogs.add(dialog);
    }

    protected PopupDialog createDialog(
            DialogContent customView, int style,
            DialogCallback callback) {
        // Centered, non-cancellable dialog whose cancel callback dismisses it and whose dismiss
        // callback untracks it; it is shown and tracked through showDialog before being returned.
        PopupDialog customDialog = PopupDialog.newDialog(this).setContent(customView)
                .setInAnimation(R.anim.anim_021_in)
                .setOutAnimation(R.anim.anim_120_out).setGravity(Gravity.CENTER)
                .setCancelable(false).setExpanded(false).setStyle(style)
                .setCallback(callback)
                .setOnCancelListener(new OnDialogCancelListener() {
                    @Override
                    public void onCancel(PopupDialog dialog) {
                        if (dialog != null)
                            dialog.dismiss();
                    }
                })
                .setOnDismissListener(new OnDialogDismissListener() {
                    @Override
                    public void onDismiss(PopupDialog dialog) {
                        // The null check covers dismissals that arrive after onDestroy has dropped
                        // the list.
                        if (pendingDialogs != null) {
                            pendingDialogs.remove(dialog);
                        }
                    }
                }).create();
        showDialog(customDialog);
        return customDialog;
    }

    public void removeDialog(PopupDialog dialog) {
        if (pendingDialogs != null && dialog != null) {
            pendingDialogs.remove(dialog);
            dialog.dismiss();
        }
    }

    public void showDialog(PopupDialog dialog) {
        pendingDialogs.add(dialog);
        dialog.show();
    }

    protected PopupDialog createDialogWithDuration(
            DialogContent customView, int style, int dismissDuration, DialogCallback callback) {
        // Same setup as createDialog plus an automatic dismiss duration; here the dialog is shown
        // before it is tracked.
        PopupDialog customDialog = PopupDialog.newDialog(this).setContent(customView)
                .setInAnimation(R.anim.anim_021_in)
                .setOutAnimation(R.anim.anim_120_out).setGravity(Gravity.CENTER)
                .setCancelable(false).setExpanded(false).setDismissDuration(dismissDuration)
                .setStyle(style).setCallback(callback)
                .setOnCancelListener(new OnDialogCancelListener() {
                    @Override
                    public void onCancel(PopupDialog dialog) {
                        if (dialog != null)
                            dialog.dismiss();
                    }
                })
                .setOnDismissListener(new OnDialogDismissListener() {
                    @Override
                    public void onDismiss(PopupDialog dialog) {
                        if (pendingDialogs != null) {
                            pendingDialogs.remove(dialog);
                        }
                    }
                }).create();
        customDialog.show();
        pendingDialogs.add(customDialog);
        return customDialog;
    }

    protected PopupDialogBuilder createDialogBuilder(
            DialogContent customView, int align, boolean cancelable, int style,
            DialogCallback callback) {
        // Returns an unbuilt builder with no cancel or dismiss listeners, so nothing is shown or
        // tracked until the caller builds it and passes it to showDialog.
        return PopupDialog.newDialog(this)
                .setContent(customView).setInAnimation(R.anim.anim_021_in)
                .setOutAnimation(R.anim.anim_120_out).setGravity(align)
                .setCancelable(cancelable).setExpanded(false).setStyle(style).setCallback(callback);
    }

    /**
     * Subclasses return true to turn the back key into the press-twice-to-exit behaviour.
     */
    protected boolean isBackInterceptable() {
        return false;
    }

    @Override
    protected void onPause() {
        hideLoading();
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key order: double-back exit if enabled, else close the oldest tracked dialog, else
        // clear navigation registrations and let the framework handle back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isBackInterceptable()) {
                exitOnDoubleBack();
            } else {
                if (pendingDialogs != null && pendingDialogs.size() > 0) {
                    pendingDialogs.get(0).dismiss();
                } else {
                    unregisterJump();
                    return super.onKeyDown(keyCode, event);
                }
            }
        }
        // Reached for every key other than an unhandled back press, reporting it unhandled without
        // calling super.
        return false;
    }

    protected String getTrimmedText(TextView textView) {
        if (textView == null) {
            return null;
        } else {
            // Surrounding whitespace is stripped; a null view gives null rather than an empty
            // string.
            return textView.getText().toString().trim();
        }
    }

    protected int getTextLength(TextView textView) {
        if (textView == null) {
            return 0;
        } else {
            // Counts characters after trimming, so "  ab " gives 2 and a null view gives 0.
            return textView.getText().toString().trim().length();
        }
    }

    private void exitOnDoubleBack() {
        // First press arms the flag and shows the hint; a second press within 2000 ms takes the
        // else branch and exits.
        if (!exitPending) {
            exitPending = true;
            LogHelper.show(getStringRes(R.string.touch_again_to_exit));
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    exitPending = false;
                }
            }, 2000);
        } else {
            finish();
            MApplication.finishAllActivities();
            // The Handler is bound to the calling thread's looper, so the process exit runs 500 ms
            // later on the UI thread, giving the finish calls time to start.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    System.exit(0);
                }
            }, 500);
        }
    }

    protected Intent createAppSettingsIntent() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings",
                    "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName",
                    getPackageName());
        }
        // The returned intent is the one built from here: the application-details settings screen
        // with a package URI for this app.
        intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        return intent;
    }
}
