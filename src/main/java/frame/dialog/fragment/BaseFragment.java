/*
 * Gives a fragment its own DialogManager on the child fragment manager. The manager is created in
 * onActivityCreated and then asked to reattach a saved dialog callback from this fragment. The
 * held listener's class name is saved with the fragment's state.
 */
package frame.dialog.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import frame.activity.BaseActivity;
import frame.dialog.BaseDialogFragment;
import frame.dialog.DialogManager;

/**
 * 普通Fragment基类
 */
public abstract class BaseFragment extends Fragment
{
	protected BaseActivity activity;

	/**
	 * Null until onActivityCreated, so clearListener and onSaveInstanceState depend on that
	 * callback having already run.
	 */
	public DialogManager dialogManager;

	public void clearListener()
	{
		dialogManager.listenerHolder.setListener( (BaseDialogFragment.DialogCallback)null );
	}

	@Override
	public void onSaveInstanceState( Bundle outState )
	{
		super.onSaveInstanceState( outState );
		dialogManager.listenerHolder.saveState( outState );
	}

	@Override
	public void onActivityCreated( Bundle savedInstanceState )
	{
		super.onActivityCreated( savedInstanceState );
		dialogManager = new DialogManager( getChildFragmentManager(), savedInstanceState );
		dialogManager.restoreListener( this );
	}

	@Override
	public void onAttach( Activity activity )
	{
		super.onAttach( activity );

		if(activity instanceof BaseActivity)
		{
			// Stays null when the host is not a BaseActivity.
			this.activity = (BaseActivity)activity;
		}
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}
}
