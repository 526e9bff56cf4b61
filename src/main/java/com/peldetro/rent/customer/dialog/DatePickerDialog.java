/*
 * Bottom sheet with year, month and day pickers. Builder takes zero-based start values, defaulting
 * to today, and the latest allowed year. onCreate shows each start value plus one. updateDays
 * keeps the day range right for the chosen year and month. The confirm button reports one-based
 * values; cancel, back and the cancel button all reach the listener's onCancel.
 */
package com.peldetro.rent.customer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.NumberPicker;

import com.peldetro.rent.customer.R;

import java.util.Calendar;

/*
* @desc:年月日选择框；select 值为 年-1、月-1、日-1
* */
public class DatePickerDialog extends Dialog implements View.OnClickListener, NumberPicker.OnValueChangeListener {
    /**
     * Lowest year the year picker offers.
     */
    private static final int MIN_YEAR = 1900;
    private Builder builder;
    private NumberPicker np_year, np_month, np_day;

    private DatePickerDialog(Builder builder) {
        // Uses the shared dialog style. The window is placed at the bottom and full width in
        // onCreate.
        super(builder.context, R.style.myDialogStyle);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_date_picker);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        np_year = (NumberPicker) findViewById(R.id.np_year);
        np_month = (NumberPicker) findViewById(R.id.np_month);
        np_day = (NumberPicker) findViewById(R.id.np_day);
        np_year.setMinValue(MIN_YEAR);
        np_year.setMaxValue(builder.maxYear);
        // selectYear is one less than the shown year, so Builder's default of maxYear minus one
        // opens on maxYear.
        np_year.setValue(builder.selectYear + 1);
        np_month.setMinValue(1);
        np_month.setMaxValue(12);
        np_month.setValue(builder.selectMonth + 1);
        np_day.setMinValue(1);
        // Sets the day maximum before the day value so the value can be checked against it.
        updateDays();
        // A start day past the month's end is lowered to the last day. For example, selectDay 30
        // asks for the 31st, and in a 30-day month the picker shows 30.
        np_day.setValue(Math.min(builder.selectDay + 1, np_day.getMaxValue()));
        np_year.setOnValueChangedListener(this);
        // Only year and month changes matter, because they alone decide the month length. The day
        // picker has no listener.
        np_month.setOnValueChangedListener(this);
        findViewById(R.id.tv_date_sure).setOnClickListener(this);
        findViewById(R.id.tv_date_cancel).setOnClickListener(this);
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (builder.listener != null) {
                    builder.listener.onCancel();
                }
            }
        });
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        updateDays();
    }

    /**
     * Reads the current year and month from the pickers and sets the day picker's maximum to that
     * month's length.
     */
    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        // Clearing the calendar leaves no time fields from now that could affect the computed
        // month.
        calendar.clear();
        calendar.set(np_year.getValue(), np_month.getValue() - 1, 1);
        // The month's actual length follows leap years, so February is 29 in a leap year and 28
        // otherwise.
        np_day.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_date_sure) {
            // dismiss does not trigger the cancel listener, so confirming reports only
            // onDateSelected.
            dismiss();
            if (builder.listener != null) {
                // Values are one-based: year, month from 1 to 12, and day.
                builder.listener.onDateSelected(new int[]{np_year.getValue(), np_month.getValue(), np_day.getValue()});
            }
        } else {
            // cancel, unlike dismiss, fires the OnCancelListener set in onCreate and so reaches
            // listener.onCancel.
            cancel();
        }
    }

    public static class Builder {
        private Context context;
        private OnDateSelectedListener listener;
        private int selectYear, selectMonth, selectDay, maxYear;

        /**
         * Defaults open on today. The year is stored as current minus one and the month as
         * Calendar's zero-based month. The day is the day of month minus one.
         */
        public Builder(Context context) {
            this.context = context;
            Calendar today = Calendar.getInstance();
            maxYear = today.get(Calendar.YEAR);
            selectYear = maxYear - 1;
            selectMonth = today.get(Calendar.MONTH);
            selectDay = today.get(Calendar.DAY_OF_MONTH) - 1;
        }

        public Builder setOnDateSelectedListener(OnDateSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setSelectYear(int selectYear) {
            this.selectYear = selectYear;
            return this;
        }

        public Builder setSelectMonth(int selectMonth) {
            this.selectMonth = selectMonth;
            return this;
        }

        public Builder setSelectDay(int selectDay) {
            this.selectDay = selectDay;
            return this;
        }

        public Builder setMaxYear(int maxYear) {
            this.maxYear = maxYear;
            return this;
        }

        public DatePickerDialog create() {
            return new DatePickerDialog(this);
        }
    }

    /**
     * Receives the picked date as a three-element array, or a cancel.
     */
    public interface OnDateSelectedListener {
        void onDateSelected(int[] dates);

        void onCancel();
    }
}
