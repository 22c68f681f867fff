// Replacement for Android-PickerView (com.bigkoo.pickerview), written for this project (not the original library).
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Given the inflated custom header (setLayoutRes) to wire its own confirm and cancel views. */
public interface CustomListener {
    void customLayout(View v);
}
