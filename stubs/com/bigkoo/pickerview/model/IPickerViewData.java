// Replacement for Android-PickerView (com.bigkoo.pickerview), written for this project (not the original library).
package com.bigkoo.pickerview.model;

/** An option that names its own text in the picker. */
public interface IPickerViewData {
    String getPickerViewText();
}
