package com.example.chiefbusiness.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Countdown written into a TextView as HH:mm:ss every countDownInterval ms, ending on "00:00:00".
 * A new instance cancels the timer last created for the same TextView, so a recycled row is only
 * written by its current order.
 */
public class TimeCountUtil extends CountDownTimer {
    private static final Map<TextView, TimeCountUtil> TIMERS = new WeakHashMap<>();
    private TextView textView;

    /**
     * type and extra are kept for the callers' signature; every caller passes 2 and "".
     */
    public TimeCountUtil(Context context, long millisInFuture, long countDownInterval, TextView textView, int type, String extra) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        TimeCountUtil old = TIMERS.put(textView, this);
        if (old != null) {
            old.cancel();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setText(format(millisUntilFinished));
    }

    @Override
    public void onFinish() {
        textView.setText("00:00:00");
        if (TIMERS.get(textView) == this) {
            TIMERS.remove(textView);
        }
    }

    // 毫秒转 HH:mm:ss，例如 1,080,000 ms 为 00:18:00
    private static String format(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
