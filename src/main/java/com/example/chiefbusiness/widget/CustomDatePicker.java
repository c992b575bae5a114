package com.example.chiefbusiness.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.example.chiefbusiness.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time picker dialog. Start, end and the time passed to show are "yyyy-MM-dd HH:mm", and
 * the handler always gets the full "yyyy-MM-dd HH:mm" even when columns are hidden; a hidden part
 * keeps the value given to show.
 */
public class CustomDatePicker {
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    private ResultHandler handler;
    private Dialog dialog;
    private DatePicker datePicker;
    private TimePicker timePicker;
    private boolean isLoop;

    public CustomDatePicker(Context context, String title, ResultHandler resultHandler, String startDate, String endDate) {
        this.handler = resultHandler;
        View view = LayoutInflater.from(context).inflate(R.layout.custom_date_picker_layout, null);
        TextView tvTitle = view.findViewById(R.id.tv_custom_date_picker_title);
        datePicker = view.findViewById(R.id.dp_custom_date_picker);
        timePicker = view.findViewById(R.id.tp_custom_date_picker);
        timePicker.setIs24HourView(true);
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
        }
        // 选择范围 startDate ~ endDate
        datePicker.setMinDate(parse(startDate).getTimeInMillis());
        datePicker.setMaxDate(parse(endDate).getTimeInMillis());

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        view.findViewById(R.id.tv_custom_date_picker_cancel).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.tv_custom_date_picker_confirm).setOnClickListener(v -> {
            Calendar calendar = Calendar.getInstance();
            calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                    timePicker.getHour(), timePicker.getMinute(), 0);
            dialog.dismiss();
            handler.handle(format.format(calendar.getTime()));
        });
    }

    /**
     * Opens the dialog preselected at time ("yyyy-MM-dd HH:mm").
     */
    public void show(String time) {
        Calendar calendar = parse(time);
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(calendar.get(Calendar.MINUTE));
        dialog.show();
    }

    /**
     * 是否显示时和分
     */
    public void showSpecificTime(boolean show) {
        timePicker.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 是否显示年月日
     */
    public void showYearMonthDay(boolean show) {
        datePicker.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 是否允许循环滚动. The platform spinners wrap on their own, so the flag is only kept.
     */
    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
    }

    // An unparseable string falls back to the current time.
    private Calendar parse(String time) {
        Calendar calendar = Calendar.getInstance();
        try {
            Date date = format.parse(time);
            calendar.setTime(date);
        } catch (ParseException e) {
            calendar.setTime(new Date());
        }
        return calendar;
    }

    public interface ResultHandler {
        void handle(String time);
    }
}
