package com.renrerel.eha.ehargamelibrary.view;

import android.view.View;

/**
 * One item on a reel: the view it shows.
 */
public interface ReelSlot {

    /**
     * Asked once per slot in setSlotItems; WheelView then reuses that same view on every redraw.
     */
    View getView();
}
