/*
 * Runs a repeating countdown whose length in seconds is stored in preferences under
 * "timerUpdateInterval", where -1 means the timer is off. Clicks on the attached menu view switch
 * between off and a 30-second countdown, and each switch is saved. Each tick of the inner
 * CountDownTimer goes through onTimerTick, which turns elapsed time into a 0–100 percentage for
 * the view and calls the listener when the remaining time reaches zero. saveState and restoreState
 * carry total and remaining milliseconds through a Bundle, so that startTimer on a controller with
 * no running timer resumes from the remaining time.
 */
package ru.pelrorex.modules.match.legacy.ui.view.match;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.util.concurrent.TimeUnit;

import ru.pelrorex.modules.core.user.AppPreferences;
import ru.pelrorex.modules.core.user.PreferencesAdapter;

public class TimerController {

	private final PreferencesAdapter prefs;

	/**
	 * Countdown length in seconds, or -1 when disabled; defaults to 30 when nothing is stored.
	 */
	private int updateInterval;
	private TimerOptionMenuView view;
	private OnTimeElapsedListener listener;
	private long totalMillis;
	private long millisUntilFinished;
	private Timer timer;

	private View.OnClickListener mClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// Turning the timer on always picks 30 s; turning it off also clears the remaining
			// time and the drawn progress.
			if (updateInterval == -1) {
				updateInterval = 30;
				startTimer();
			} else {
				updateInterval = -1;
				stopTimer();
				reset();
			}
			prefs.put("timerUpdateInterval", updateInterval);
		}
	};

	public TimerController(AppPreferences prefs) {
		this.prefs = prefs.getAdapter();
		this.updateInterval = this.prefs.get("timerUpdateInterval", 30);
	}

	public void setView(TimerOptionMenuView view) {
		this.view = view;
		this.view.setOnClickListener(mClickListener);
	}

	public void setOnTimeElapsedListener(OnTimeElapsedListener listener) {
		this.listener = listener;
	}

	public void startTimer() {
		if (updateInterval == -1) {
			reset();
		} else {
			// A running timer is cancelled and its remaining time is dropped, so restarting it
			// always begins a full countdown. Only a controller with no timer, for example after
			// restoreState, reaches the resume branch below.
			if (timer != null) {
				timer.cancel();
				totalMillis = 0;
				millisUntilFinished = 0;
				updateProgress(0);
			}
			long interval;
			// Resume case: with totalMillis 30000 and 12000 left, a 12000 ms countdown starts and
			// progress is still measured against 30000.
			if (totalMillis > 0 && millisUntilFinished > 0) {
				interval = millisUntilFinished;
			} else {
				totalMillis = TimeUnit.SECONDS.toMillis(updateInterval);
				interval = totalMillis;
			}
			// The countdown ticks every 200 ms.
			timer = new Timer(interval, 200);
			timer.start();
		}
	}

	public void stopTimer() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	public void restoreState(Bundle savedInstanceState) {
		// Expects a bundle that saveState filled under the same key.
		TimerState state = savedInstanceState.getParcelable("timer_state");
		totalMillis = state.totalTime;
		millisUntilFinished = state.timeUntilFinished;
	}

	public void saveState(Bundle outState) {
		TimerState state = new TimerState();
		state.totalTime = totalMillis;
		state.timeUntilFinished = millisUntilFinished;
		outState.putParcelable("timer_state", state);
	}

	protected void onTimerTick(long millisLeft) {
		millisUntilFinished = millisLeft;
		// Example: total 30000 and 12000 left give 18000 elapsed and 100*18000/30000 = 60.
		// Multiplying before dividing keeps the integer result exact to the percent.
		long time = totalMillis - millisLeft;
		int progress = (int) (100 * time / totalMillis);
		updateProgress(progress);

		// onFinish passes 0, which is what reaches the listener.
		if (millisLeft == 0) {
			if (listener != null) {
				listener.onTimeElapsed();
			}
		}
	}

	private void updateProgress(int progress) {
		if (view != null) {
			view.setProgress(progress);
		}
	}

	/**
	 * totalMillis is kept, but with no time left the next startTimer computes a fresh total.
	 */
	private void reset() {
		millisUntilFinished = 0;
		updateProgress(0);
	}

	/**
	 * Both longs are written and read in the same order, which the parcel format needs.
	 */
	private static class TimerState implements Parcelable {

		public static final Parcelable.Creator<TimerState> CREATOR = new Creator<TimerState>() {
			@Override
			public TimerState createFromParcel(Parcel in) {
				return new TimerState(in);
			}

			@Override
			public TimerState[] newArray(int i) {
				return new TimerState[i];
			}
		};
		long totalTime;
		long timeUntilFinished;

		public TimerState() {

		}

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

	/**
	 * A non-static inner class, so its callbacks can update the controller's fields through
	 * onTimerTick.
	 */
	private class Timer extends CountDownTimer {

		public Timer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(final long millisLeft) {
			onTimerTick(millisLeft);
		}

		@Override
		public void onFinish() {
			onTimerTick(0);
		}
	}

	public interface OnTimeElapsedListener {

		void onTimeElapsed();
	}
}
