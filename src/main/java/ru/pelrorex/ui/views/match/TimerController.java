/*
 * Runs a countdown and reports its progress to a TimerView. The interval in seconds is read from
 * preferences, with a default of 30, and -1 means off. Tapping the view flips between 30 and -1,
 * saves the choice, and starts or stops the countdown. startTimer creates a CountDownTimer that
 * ticks every 200 ms into onTimerTick, which turns the remaining time into a 0 to 100 percentage
 * for the view and calls the listener when it reaches zero. saveState and restoreState carry the
 * total and remaining time through a Bundle, so a later start can resume.
 */
package ru.pelrorex.ui.views.match;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.util.concurrent.TimeUnit;

import ru.pelrorex.modules.core.user.AppPreferences;
import ru.pelrorex.modules.core.user.PreferencesAdapter;

public class TimerController {
    private TimerView view;
    private final PreferencesAdapter prefs;

    /**
     * Length of the current countdown in ms; together with millisUntilFinished it is what gets
     * saved and restored.
     */
    private long totalMillis;
    private long millisUntilFinished;
    /**
     * Countdown length in seconds, kept in sync with the timerUpdateInterval preference by the
     * click listener.
     */
    private int updateInterval;

    private OnTimeElapsedListener listener;
    private Timer timer;

    // Toggles the timer on and off; -1 means the timer is disabled
    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (updateInterval == -1) {
                updateInterval = 30;
                startTimer();
            } else {
                updateInterval = -1;
                stopTimer();
                reset();
            }
            // Saved on every toggle; the constructor reads this key, so the choice carries over to
            // a new controller.
            prefs.put("timerUpdateInterval", updateInterval);
        }
    };

    public TimerController(AppPreferences prefs) {
        this.prefs = prefs.getAdapter();
        updateInterval = this.prefs.get("timerUpdateInterval", 30);
    }

    /**
     * Also makes the view the on/off toggle. Progress sent before a view is set is dropped by
     * updateProgress.
     */
    public void setView(TimerView view) {
        this.view = view;
        view.setOnClickListener(mClickListener);
    }

    public void setOnTimeElapsedListener(OnTimeElapsedListener listener) {
        this.listener = listener;
    }

    public void startTimer() {
        if (updateInterval == -1) {
            reset();
        } else {
            // Starting while a countdown already exists discards it and any remaining time, so the
            // new run covers the full interval.
            if (timer != null) {
                timer.cancel();

                totalMillis = 0;
                millisUntilFinished = 0;
                updateProgress(0);
            }

            long millisInFuture;
            // Both values are positive only after a stop or restore partway through. For example,
            // a total of 30000 with 12000 remaining resumes for 12 s.
            if (totalMillis > 0 && millisUntilFinished > 0) {
                millisInFuture = millisUntilFinished;
            } else {
                totalMillis = TimeUnit.SECONDS.toMillis(updateInterval);
                millisInFuture = totalMillis;
            }

            timer = new Timer(millisInFuture, 200);
            timer.start();
        }
    }

    /**
     * Leaves totalMillis and millisUntilFinished as they are, so a later startTimer resumes
     * instead of restarting.
     */
    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Expects a state written by saveState under timer_state, since the result is used without a
     * null check. Call it before startTimer for the countdown to resume.
     */
    public void restoreState(Bundle state) {
        TimerState timerState = state.getParcelable("timer_state");
        totalMillis = timerState.totalTime;
        millisUntilFinished = timerState.timeUntilFinished;
    }

    public void saveState(Bundle state) {
        TimerState timerState = new TimerState();
        timerState.totalTime = totalMillis;
        timerState.timeUntilFinished = millisUntilFinished;
        state.putParcelable("timer_state", timerState);
    }

    protected void onTimerTick(long millisUntilFinished) {
        this.millisUntilFinished = millisUntilFinished;
        long millisUntilPassed = totalMillis - millisUntilFinished;
        // Elapsed share in percent. For example, a total of 30000 with 12000 remaining gives 18000
        // * 100 / 30000 = 60; multiplying before dividing keeps integer precision.
        int progress = (int) ((millisUntilPassed * 100) / totalMillis);
        updateProgress(progress);

        // Zero arrives through onFinish, which passes 0 and so also draws 100 percent.
        if (millisUntilFinished == 0 && listener != null) {
            listener.onTimeElapsed();
        }
    }

    private void reset() {
        // totalMillis is kept; clearing the remaining time is enough to make the next start use
        // the full interval.
        millisUntilFinished = 0;
        updateProgress(0);
    }

    private void updateProgress(int progress) {
        if (view != null) {
            view.setProgress(progress);
        }
    }

    private class Timer extends CountDownTimer {
        public Timer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            onTimerTick(millisUntilFinished);
        }

        @Override
        public void onFinish() {
            onTimerTick(0);
        }
    }

    private static class TimerState implements Parcelable {
        public static final Creator<TimerState> CREATOR = new Creator<TimerState>() {
            @Override
            public TimerState createFromParcel(Parcel source) {
                return new TimerState(source);
            }

            @Override
            public TimerState[] newArray(int size) {
                return new TimerState[size];
            }
        };

        long totalTime;
        long timeUntilFinished;

        public TimerState() {}

        /**
         * Reads the two longs in the same order writeToParcel writes them; changing only one of
         * the two orders would swap the values.
         */
        public TimerState(Parcel in) {
            totalTime = in.readLong();
            timeUntilFinished = in.readLong();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(totalTime);
            dest.writeLong(timeUntilFinished);
        }
    }

    public interface OnTimeElapsedListener {
        void onTimeElapsed();
    }
}
