package com.example.chiefbusiness.widget;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.example.chiefbusiness.utils.system.AppManager;

/**
 * Shows the seconds left in tvCountDown and closes the activity through AppManager when the time is up,
 * as the return button of that screen does.
 */
public class TimeCountdown5s extends CountDownTimer {
    private Activity activity;
    private TextView textView;

    public TimeCountdown5s(Activity activity, long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setText(millisUntilFinished / 1000 + " (s)");
    }

    @Override
    public void onFinish() {
        textView.setText("0 (s)");
        AppManager.finishActivity(activity);
    }
}
