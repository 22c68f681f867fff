/*
 * Keeps the current dialog callback and its class name, saves only the name to a Bundle, and after
 * recreation reattaches a callback from the new host whose runtime class has that name. Call
 * restoreState before restoreListener; restoring runs only while a name is known and no listener
 * is set.
 */
package frame.dialog;

import android.os.Bundle;

import java.lang.reflect.Field;

import frame.dialog.BaseDialogFragment.DialogCallback;

/**
 * 持有对话框的事件Listener,该对象持有的listener不能是非静态内部匿名类,否则会引发内存泄露
 */
public class ListenerHolder
{
	private DialogCallback listener;

	private String listenerClassName;

	public DialogCallback getListener()
	{
		return listener;
	}

	public void setListener( DialogCallback listener )
	{
		this.listener = listener;
		listenerClassName = listener == null ? null : listener.getClass().getName();
	}

	public void saveState( Bundle bundle )
	{
		if(bundle != null)
		{
			bundle.putString( "key", listenerClassName );
		}
	}

	public void restoreState( Bundle bundle )
	{
		if(bundle != null)
		{
			listenerClassName = bundle.getString( "key" );
		}
	}

	public void restoreListener( Object target )
	{
		if(target == null)
		{
			return;
		}
		if(!hasPendingListener())
		{
			return;
		}
		if(target instanceof DialogCallback)
		{
			// For example, a fragment that implements the callback is saved by class name, and the
			// recreated instance of that class matches and becomes the listener.
			if(target.getClass().getName().equals( listenerClassName ))
			{
				setListener( (DialogCallback)target );
				return;
			}
		}
		// getDeclaredFields covers only the target's own class, not its superclasses; when several
		// fields match, the last one wins because the loop does not stop.
		Field[] fields = target.getClass().getDeclaredFields();
		for(int i = 0; i < fields.length; i++)
		{
			Field field = fields[i];
			try
			{
				// Accessibility is set so that private fields can be read as well.
				field.setAccessible( true );
				if(field.get( target ) instanceof DialogCallback)
				{
					if(field.get( target ).getClass().getName().equals( listenerClassName ))
					{
						setListener( (DialogCallback)field.get( target ) );
					}
				}
			}
			catch(IllegalAccessException e)
			{
				e.printStackTrace();
			}
		}
	}

	private boolean hasPendingListener()
	{
		return listenerClassName != null && listener == null;
	}
}
