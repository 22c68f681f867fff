// Replacement for Android-PickerView (com.bigkoo.pickerview), written for this project (not the original library).
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.bigkoo.pickerview.view.BasePickerView;

import java.util.Calendar;
import java.util.Date;

/** Picks a date (and a time when the type asks for hours or minutes); returnData() hands it to the listener. */
public class TimePickerView extends BasePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final OnTimeSelectListener listener;
    private final DatePicker datePicker;
    private TimePicker timePicker;

    private TimePickerView(Builder b) {
        super(b.context);
        listener = b.listener;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        datePicker = new DatePicker(context);
        if (b.startDate != null) datePicker.setMinDate(b.startDate.getTimeInMillis());
        if (b.endDate != null) datePicker.setMaxDate(b.endDate.getTimeInMillis());
        Calendar date = b.date != null ? b.date : Calendar.getInstance();
        datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        content.addView(datePicker);
        // Only the hour and minute flags are read. The date picker always shows year, month and
        // day, and seconds are never picked, while the library shows just the wheels the type
        // turns on.
        if (b.type[3] || b.type[4]) {
            timePicker = new TimePicker(context);
            timePicker.setIs24HourView(true);
            timePicker.setHour(date.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(date.get(Calendar.MINUTE));
            content.addView(timePicker);
        }
        setContentView(content, null, null);
    }

    @Override
    public void returnData() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        if (timePicker != null) {
            c.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
            c.set(Calendar.MINUTE, timePicker.getMinute());
        }
        listener.onTimeSelect(c.getTime(), clickView);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private Calendar date, startDate, endDate;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Which of year, month, day, hour, minute, second are picked. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        // Wheel styling and placement of the original; the platform date picker keeps its own look.
        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) { return this; }

        public Builder isCenterLabel(boolean centerLabel) { return this; }

        public Builder setDividerColor(int color) { return this; }

        public Builder setContentSize(int textSizeSp) { return this; }

        public Builder setBackgroundId(int maskColor) { return this; }

        public Builder setDecorView(ViewGroup decorView) { return this; }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
