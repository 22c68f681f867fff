/*
 * Wraps each item view in a MaterialRippleLayout so that it shows a ripple on touch, and binds
 * annotated fields against the unwrapped view.
 */
package frame.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import frame.view.layout.MaterialRippleLayout;

/**
 * RecyclerView的ViewHolder基类.可以点击后产生效果
 */
public class RippleViewHolder extends RecyclerView.ViewHolder
{
	protected View rootView;

	public RippleViewHolder( View itemView )
	{
		super( MaterialRippleLayout.on( itemView )
				.rippleOverlay( true )
				.rippleAlpha( 0.2f )
				.rippleColor( 0xFF585858 )
				.rippleHover( true )
				.create() );
		// The holder's itemView is the ripple wrapper; rootView keeps the view that was passed in.
		this.rootView = itemView;
		ButterKnife.bind( this, itemView );
	}

	/**
	 * Shows one item; subclasses fill their views from it.
	 */
	public void bindData( Object data )
	{
	}
}
