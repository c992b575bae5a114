/*
 * Countdown that, when given a TextView, shows the remaining whole seconds on each tick and turns
 * the view back into a clickable retry label when time runs out.
 */
package com.example.chiefbusiness.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

public class TimeCount extends CountDownTimer {

    private TextView textView;

    public TimeCount(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    /**
     * Only this constructor sets textView; without it onTick and onFinish do nothing.
     */
    public TimeCount(long millisInFuture, long countDownInterval, TextView gravityTextView) {
        super(millisInFuture, countDownInterval);
        textView = gravityTextView;
    }


    @Override
    public void onTick(long millisUntilFinished) { // 计时过程中
        if (textView == null) return;
        //防止计时过程中重复点击
        textView.setClickable(false);
        // Integer division truncates: with 59,999 ms left the view shows "59 (s)".
        textView.setText(millisUntilFinished / 1000 + " (s)");

    }

    @Override
    public void onFinish() {
        if (textView == null) return;
        //重新给TextView设置文字
        textView.setText("重新获取");
        textView.setClickable(true); //设置可点击
    }
}
