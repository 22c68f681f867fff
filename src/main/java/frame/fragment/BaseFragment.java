/*
 * Requires the host to implement UriCallback and keeps it as the listener from onAttach to
 * onDetach; subclasses hand a Uri to it through deliverUri. Views bound with ButterKnife are
 * unbound when the view is destroyed.
 */
package frame.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import frame.fragment.callback.UriCallback;

/**
 * Fragment基类
 */
public class BaseFragment extends Fragment
{

	protected UriCallback listener;


	public BaseFragment()
	{
	}


	@Override
	public void onCreate( @Nullable Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );

	}

	@Nullable
	@Override
	public View onCreateView( LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState )
	{
		// Returns the base Fragment result, which is null, so subclasses that show a view override
		// this.
		return super.onCreateView( inflater, container, savedInstanceState );
	}


	@Override
	public void onAttach( Context context )
	{
		super.onAttach( context );

		if(!(context instanceof UriCallback))
		{
			throw new RuntimeException( context.toString() + " must implement OnFragmentInteractionListener" );
		}
		listener = (UriCallback)context;
	}

	public void deliverUri( Uri uri )
	{
		// After onDetach the listener is null and the Uri is dropped.
		if(listener != null)
		{
			listener.onUriSelected( uri );
		}
	}

	@Override
	public void onDetach()
	{
		super.onDetach();

		listener = null;
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		ButterKnife.unbind( this );
	}


}
