/*
 * Shows and dismisses dialog fragments on one FragmentManager, each kind under its own tag so that
 * kind can be found again, and records the callback of the dialog last shown in a shared
 * ListenerHolder. The constructor restores the holder's saved class name from savedInstanceState,
 * and restoreListener then reattaches the callback from the recreated host. Each show method looks
 * up any earlier fragment with the same tag, shows a new instance, runs pending transactions, then
 * stores the callback. Exceptions thrown inside a show method are swallowed, so a failure only
 * means the dialog does not appear.
 */
package frame.dialog;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.telnetra.announce.dialog.LoadingApkDialogFragment;
import com.telnetra.announce.dialog.RQCodeDialogFragment;
import com.telnetra.announce.dialog.UploadDialogFragment;
import com.telnetra.announce.dialog.UploadDialogFragment.UploadListener;

import frame.dialog.BaseDialogFragment.DialogCallback;
import frame.dialog.ConfirmDialogFragment.ConfirmCallback;

/**
 * 对话框管理
 */
public class DialogManager
{
	private static final String TAG_PROGRESS = "progress";
	private static final String TAG_CONFIRM = "confirm";
	private static final String TAG_CHARING = "charing";
    private static final String TAG_RQ_CODE = "rq_code";
	private static final String TAG_APP_UPDATE = "app_update";
	private static final String TAG_LOAD_APK = "load_apk";

	private static final String TAG_LIST = "list";

	/**
	 * Public so hosts can save and clear its state; it holds one listener at a time, so each show
	 * replaces the callback of the previous dialog.
	 */
	public ListenerHolder listenerHolder = new ListenerHolder();

	private FragmentManager fragmentManager;

	private UploadDialogFragment uploadDialog;

	/**
	 * Call restoreListener after this so that a callback named in savedInstanceState can be found
	 * again on the recreated host.
	 */
	public DialogManager( FragmentManager fragmentManager, Bundle savedInstanceState )
	{
		this.fragmentManager = fragmentManager;

		listenerHolder.restoreState( savedInstanceState );
	}

	public void restoreListener( Object target )
	{
		listenerHolder.restoreListener( target );
	}

    //进度条对话框
	public void showProgress( String message, boolean cancelable )
	{
		// Unlike the other show methods, this one returns quietly when no manager was given.
		if(fragmentManager != null)
		{
			try
			{
				FragmentTransaction ft = fragmentManager.beginTransaction();
				Fragment prev = fragmentManager.findFragmentByTag( TAG_PROGRESS );
				if(prev != null)
				{
					// The old progress fragment is removed in its own committed transaction before
					// a new one is shown under the same tag.
					ft.remove( prev ).commit();
				}
				ProgressDialogFragment.newInstance( message, cancelable ).show( fragmentManager, TAG_PROGRESS );
				// Runs the show transaction at once, so findFragmentByTag, for example in
				// dismissProgress, sees the new dialog right after this returns.
				fragmentManager.executePendingTransactions();
			}
			catch(Exception e)
			{
			}
		}
	}

	/**
	 * Does nothing when no progress dialog is found; otherwise it dismisses the dialog and also
	 * commits its removal from the manager.
	 */
	public void dismissProgress()
	{
		Fragment prev = fragmentManager.findFragmentByTag( TAG_PROGRESS );
		if(prev != null)
		{
			ProgressDialogFragment df = (ProgressDialogFragment)prev;
			df.dismiss();
			fragmentManager.beginTransaction().remove( prev ).commit();
		}
	}

	public void showConfirm( String content, String msg, String yes, String no, boolean cancelable, ConfirmCallback callback )
	{
		try
		{
			FragmentTransaction ft = fragmentManager.beginTransaction();
			Fragment prev = fragmentManager.findFragmentByTag( TAG_CONFIRM );
			if(prev != null)
			{
				ft.remove( prev );
			}
			ConfirmDialogFragment.newInstance( content, msg, yes, no, cancelable ).show( fragmentManager, TAG_CONFIRM );
			fragmentManager.executePendingTransactions();
			// Set only after the dialog is shown; if show throws, the previous listener stays.
			listenerHolder.setListener( callback );
		}
		catch(Exception e)
		{
		}
	}

    /**
     * Forwards unchanged to showConfirm, so a DialogClickListener is stored like any
     * ConfirmCallback.
     */
    public void showConfirmDialog( String content, String msg, String yes, String no, boolean cancelable, ConfirmDialogFragment.DialogClickListener callback )
    {
        showConfirm( content, msg, yes, no, cancelable, callback );
    }

    public void showDialog( String content, String msg, String yes, String no, boolean cancelable, ConfirmCallback callback )
    {
        showConfirm( content, msg, yes, no, cancelable, callback );
    }

    // 扫一扫弹框
    public void showRqCode(String content, String msg, String yes, boolean cancelable, ConfirmCallback callback )
    {
        try
        {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            Fragment prev = fragmentManager.findFragmentByTag( TAG_RQ_CODE );
            if(prev != null)
            {
                ft.remove( prev );
            }
            RQCodeDialogFragment.newInstance(content, msg, yes, cancelable ).show( fragmentManager, TAG_RQ_CODE );
            fragmentManager.executePendingTransactions();
            listenerHolder.setListener( callback );
        }
        catch(Exception e)
        {
        }
    }

    /**
     * Returns null until showAppUpdate has created an update dialog, and after that the most
     * recent one.
     */
    public UploadDialogFragment getUploadDialog()
	{
		return uploadDialog;
	}


	//更新弹框
	public void showAppUpdate( String content, boolean cancelable, UploadListener callback )
	{
		try
		{
			FragmentTransaction ft = fragmentManager.beginTransaction();
			Fragment prev = fragmentManager.findFragmentByTag( TAG_APP_UPDATE );
			if(prev != null)
			{
				ft.remove( prev );
			}
			// The callback goes to the fragment and, below, also to the listener holder.
			uploadDialog=UploadDialogFragment.newInstance( content, cancelable,callback );
			uploadDialog.show( fragmentManager, TAG_APP_UPDATE );
			fragmentManager.executePendingTransactions();
			listenerHolder.setListener( callback );
		}
		catch(Exception e)
		{
		}
	}


	public void showLoadApk( int content, boolean cancelable )
	{
		try
		{
			FragmentTransaction ft = fragmentManager.beginTransaction();
			Fragment prev = fragmentManager.findFragmentByTag( TAG_LOAD_APK );
			if(prev != null)
			{
				ft.remove( prev );
			}
			LoadingApkDialogFragment.newInstance( content, cancelable ).show( fragmentManager, TAG_LOAD_APK );
			fragmentManager.executePendingTransactions();
			// This dialog has no callback, so the held listener is cleared and no earlier callback
			// is restored on recreation.
			listenerHolder.setListener( (DialogCallback)null );
		}
		catch(Exception e)
		{
		}
	}

	public void showCharing( String content, boolean cancelable, ConfirmCallback callback )
	{
		try
		{
			FragmentTransaction ft = fragmentManager.beginTransaction();
			Fragment prev = fragmentManager.findFragmentByTag( TAG_CHARING );
			if(prev != null)
			{
				ft.remove( prev );
			}
			CharingDialogFragment.newInstance( content, cancelable ).show( fragmentManager, TAG_CHARING );
			fragmentManager.executePendingTransactions();
			listenerHolder.setListener( callback );
		}
		catch(Exception e)
		{
		}
	}

    public void showConfirmWithIcon(String content, String msg,int resId, String yes, String no, boolean cancelable, ConfirmCallback callback )
    {
        try
        {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            // Shares TAG_CONFIRM with showConfirm, so either kind is found under the same tag.
            Fragment prev = fragmentManager.findFragmentByTag( TAG_CONFIRM );
            if(prev != null)
            {
                ft.remove( prev );
            }
            ConfirmDialogFragment.newInstance( content, msg,resId, yes, no, cancelable ).show( fragmentManager, TAG_CONFIRM );
            fragmentManager.executePendingTransactions();
            listenerHolder.setListener( callback );
        }
        catch(Exception e)
        {
        }
    }

	public void showList( String[] content, boolean cancelable, ListDialogFragment.ItemSelectListener callback )
	{
		try
		{
			FragmentTransaction ft = fragmentManager.beginTransaction();
			Fragment prev = fragmentManager.findFragmentByTag( TAG_LIST );
			if(prev != null)
			{
				ft.remove( prev );
			}
			// The callback is not given to the fragment here; it is only stored in the listener
			// holder.
			ListDialogFragment.newInstance( content, cancelable ).show( fragmentManager, TAG_LIST );
			fragmentManager.executePendingTransactions();
			listenerHolder.setListener( callback );
		}
		catch(Exception e)
		{
		}
	}



}
