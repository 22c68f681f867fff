// Replacement for Android-PickerView (com.bigkoo.pickerview), written for this project (not the original library).
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.model.IPickerViewData;
import com.bigkoo.pickerview.view.BasePickerView;

import java.util.List;

/** Up to three wheels of options; returnData() hands the selected indexes to the listener. */
public class OptionsPickerView extends BasePickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final OnOptionsSelectListener listener;
    private final int[] selectOptions;
    private final NumberPicker[] wheels = new NumberPicker[3];

    private OptionsPickerView(Builder b) {
        super(b.context);
        listener = b.listener;
        selectOptions = b.selectOptions;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        View header = null;
        if (b.layoutRes != 0) {
            // The layout becomes a header above the three wheels this stub adds itself, whereas in
            // the library the custom layout replaces the whole picker and must hold the wheels.
            header = LayoutInflater.from(context).inflate(b.layoutRes, content, false);
            content.addView(header);
            b.customListener.customLayout(header);
        }
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            wheels[i] = new NumberPicker(context);
            wheels[i].setVisibility(View.GONE);
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        content.addView(row);
        setContentView(content, header, b.titleText);
    }

    public void setPicker(List<?> options) {
        setNPicker(options, null, null);
    }

    /** Three independent wheels (a null list leaves its wheel out). */
    public void setNPicker(List<?> options1, List<?> options2, List<?> options3) {
        List<?>[] lists = {options1, options2, options3};
        for (int i = 0; i < 3; i++) {
            if (lists[i] == null || lists[i].isEmpty()) continue;
            String[] texts = new String[lists[i].size()];
            for (int j = 0; j < texts.length; j++) {
                Object o = lists[i].get(j);
                texts[j] = o instanceof IPickerViewData ? ((IPickerViewData) o).getPickerViewText() : String.valueOf(o);
            }
            wheels[i].setDisplayedValues(null);
            wheels[i].setMinValue(0);
            wheels[i].setMaxValue(texts.length - 1);
            wheels[i].setDisplayedValues(texts);
            wheels[i].setValue(Math.min(selectOptions[i], texts.length - 1));
            wheels[i].setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void returnData() {
        listener.onOptionsSelect(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue(), clickView);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private int layoutRes;
        private CustomListener customListener;
        private final int[] selectOptions = new int[3];
        private String titleText;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** A header layout shown above the wheels, handed to customListener once inflated. */
        public Builder setLayoutRes(int res, CustomListener customListener) {
            layoutRes = res;
            this.customListener = customListener;
            return this;
        }

        public Builder setSelectOptions(int option1) {
            return setSelectOptions(option1, 0, 0);
        }

        public Builder setSelectOptions(int option1, int option2, int option3) {
            selectOptions[0] = option1;
            selectOptions[1] = option2;
            selectOptions[2] = option3;
            return this;
        }

        public Builder setTitleText(String text) {
            titleText = text;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
