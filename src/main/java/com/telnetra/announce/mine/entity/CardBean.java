package com.telnetra.announce.mine.entity;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * One option of a number picker (height, weight): its value and the text shown.
 */
public class CardBean implements IPickerViewData {
    private int id;
    private String text;

    /**
     * id is the value the option stands for, e.g. a height; text is only its label.
     */
    public CardBean(int id, String text) {
        this.id = id;
        this.text = text;
    }

    @Override
    public String getPickerViewText() {
        return text;
    }
}
