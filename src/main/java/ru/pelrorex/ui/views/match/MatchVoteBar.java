/*
 * Match-result voting panel. While voting is open it shows a title and three buttons labelled with
 * the team names; otherwise it shows only a dashboard whose VoteDashboardDrawable displays the
 * vote counts. A button click records the vote in the drawable and reports it through the
 * callback. hideVotePanel then runs two 250 ms phases one after the other. The first collapses the
 * buttons and swaps them for the dashboard; the second drives the drawable's own frames. The
 * running AnimatorSet is kept so it can be cancelled when the view leaves the window.
 */
package ru.pelrorex.ui.views.match;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import ru.pelrorex.R;
import ru.pelrorex.domain.model.MatchOnline;
import ru.pelrorex.domain.model.MatchOnlineState;
import ru.pelrorex.domain.model.MatchVotes;
import ru.pelrorex.ui.graphics.VoteDashboardDrawable;
import ru.pelrorex.ui.util.ViewCompat;
import ru.pelrorex.ui.util.Views;
import ru.pelrorex.ui.views.assist.MatchOnlineBinder;

public class MatchVoteBar extends FrameLayout implements MatchOnlineBinder {
    public interface Callback {
        void onVote(MatchVoteBar matchVoteBar, int vote);
    }

    // UI elements
    protected View mDashboard;
    protected VoteDashboardDrawable mDashboardDrawable;

    protected View mTitle;
    protected View mButtons;
    protected Button mHomeButton;
    protected Button mDrawButton;
    protected Button mGuestButton;

    // Helpers
    private AnimatorSet mAnimator;

    private Callback mCallback;

    public MatchVoteBar(Context context) {
        super(context);
        init(context);
    }

    public MatchVoteBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MatchVoteBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    private void init(Context context) {
        inflate(context, R.layout.match_vote_bar, this);

        mTitle = Views.find(this, R.id.title);
        mButtons = Views.find(this, R.id.buttons);
        mDashboard = Views.find(this, R.id.dashboard);

        mHomeButton = Views.find(mButtons, R.id.home_button);
        mDrawButton = Views.find(mButtons, R.id.draw_button);
        mGuestButton = Views.find(mButtons, R.id.guest_button);

        initButtonClickListener();

        // The drawable is attached during construction, so bind can call setVotes on it straight
        // away.
        mDashboardDrawable = new VoteDashboardDrawable(context);
        ViewCompat.setBackground(mDashboard, mDashboardDrawable);
    }

    private void initButtonClickListener() {
        final OnClickListener listener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback set, a click does nothing, and the vote is not marked in the
                // drawable either.
                if (mCallback != null) {
                    // 1 = home team, 3 = draw, 2 = guest team
                    final int vote;
                    if (v == mHomeButton) {
                        vote = 1;
                    } else if (v == mDrawButton) {
                        vote = 3;
                    } else {
                        vote = 2;
                    }
                    mDashboardDrawable.setUserVote(vote);
                    mCallback.onVote(MatchVoteBar.this, vote);
                }
            }
        };
        mHomeButton.setOnClickListener(listener);
        mDrawButton.setOnClickListener(listener);
        mGuestButton.setOnClickListener(listener);
    }

    @Override
    public void bind(MatchOnline match, MatchOnlineState matchState) {
        MatchVotes votes = matchState.getVotes();
        // A user vote of 0 means the user has not voted yet, which is the value isVotingAvaiable
        // checks for.
        mDashboardDrawable.setVotes(votes.homeTeam, votes.draw, votes.guestTeam, matchState.getUserVote());
        // The open branch only sets the button labels and changes no visibility. It therefore
        // relies on the title and buttons still being visible from the layout.
        if (isVotingAvaiable(match, matchState)) {
            mHomeButton.setText(match.getHomeTeam().getName());
            mGuestButton.setText(match.getGuestTeam().getName());
        } else {
            mTitle.setVisibility(GONE);
            mButtons.setVisibility(GONE);
            mDashboard.setVisibility(VISIBLE);
            // In the closed case the dashboard jumps straight to its finished state, with no
            // animation.
            mDashboardDrawable.setFinished(true);
        }
    }

    /**
     * Voting is open only before the match starts, while it has not ended, and while the user vote
     * is still 0.
     */
    private boolean isVotingAvaiable(MatchOnline match, MatchOnlineState matchState) {
        return !match.isStarted() && !match.isEnded() && matchState.getUserVote() == 0;
    }

    public void hideVotePanel() {
        // Phase1Listener is constructed in this method, so its starting height, margins and weight
        // are captured at call time. Call this while the buttons still have their expanded layout.
        final ValueAnimator phase1 = ValueAnimator.ofFloat(0, 1);
        phase1.setDuration(250);
        phase1.setInterpolator(new LinearInterpolator());
        phase1.addUpdateListener(new Phase1Listener());
        phase1.addListener(new AnimatorListenerAdapter() {
            // When phase 1 starts, the buttons become flat coloured bars with no text and the
            // title is hidden, so only the bars collapse.
            @Override
            public void onAnimationStart(Animator animation) {
                Resources res = getResources();
                mHomeButton.setBackgroundColor(res.getColor(R.color.vote_home_start));
                mHomeButton.setText(null);
                mDrawButton.setBackgroundColor(res.getColor(R.color.vote_draw_start));
                mDrawButton.setText(null);
                mGuestButton.setBackgroundColor(res.getColor(R.color.vote_guest_start));
                mGuestButton.setText(null);
                mTitle.setVisibility(GONE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mDashboard.setVisibility(VISIBLE);
                mButtons.setVisibility(GONE);
            }
        });
        final ValueAnimator phase2 = ValueAnimator.ofFloat(0, 1);
        phase2.setDuration(250);
        phase2.setInterpolator(new LinearInterpolator());
        phase2.addUpdateListener(new Phase2Listener());
        mAnimator = new AnimatorSet();
        // Phase 2 starts only after phase 1 ends, for 500 ms in total.
        mAnimator.playSequentially(phase1, phase2);
        mAnimator.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling stops further updates to detached views. Clearing the field makes a later
        // detach do nothing.
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    private class Phase1Listener implements ValueAnimator.AnimatorUpdateListener {
        /**
         * The height is interpolated as a number, so the buttons container must have a fixed pixel
         * height in its layout params.
         */
        private final int startContainerHeight = mButtons.getLayoutParams().height;
        private final int endContainerHeight = mButtons.getResources().getDimensionPixelSize(R.dimen.vote_bar_buttons_collapse_height);
        private final Rect homeButtonMargins = getMargins(mHomeButton);
        private final Rect drawButtonMargins = getMargins(mDrawButton);
        private final Rect guestButtonMargins = getMargins(mGuestButton);
        private final float startDrawButtonWeight;

        public Phase1Listener() {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mDrawButton.getLayoutParams();
            startDrawButtonWeight = params.weight;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            final float progress = animation.getAnimatedFraction();
            // A linear step from the start height to the collapsed height. For example, from 120
            // to 40 at progress 0.5 gives 120 - 40 = 80.
            mButtons.getLayoutParams().height = startContainerHeight - (int) ((startContainerHeight - endContainerHeight) * progress);
            updateMargins(mHomeButton, homeButtonMargins, progress);
            updateMargins(mDrawButton, drawButtonMargins, progress);
            updateMargins(mGuestButton, guestButtonMargins, progress);
            LinearLayout.LayoutParams params;
            params = (LinearLayout.LayoutParams) mDrawButton.getLayoutParams();
            // The draw button's weight grows by exactly 1 over the phase, for example from 1 to 2,
            // so it widens relative to the other buttons.
            params.weight = startDrawButtonWeight + progress;
            // Layout params edited in place have no effect until requestLayout is called.
            mButtons.requestLayout();
        }

        /**
         * Margins shrink linearly to 0. At progress 0.25, a 16 px margin becomes 12.
         */
        private void updateMargins(View view, Rect startMargins, float progress) {
            progress = 1 - progress;
            ViewGroup.MarginLayoutParams params = (MarginLayoutParams) view.getLayoutParams();
            params.rightMargin = (int) (startMargins.right * progress);
            params.topMargin = (int) (startMargins.top * progress);
            params.leftMargin = (int) (startMargins.left * progress);
            params.bottomMargin = (int) (startMargins.bottom * progress);
        }

        private Rect getMargins(View view) {
            ViewGroup.MarginLayoutParams params = (MarginLayoutParams) view.getLayoutParams();
            return new Rect(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin);
        }
    }

    private class Phase2Listener implements ValueAnimator.AnimatorUpdateListener {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // Phase 2's fraction, from 0 to 1, is passed straight to the drawable.
            mDashboardDrawable.onAnimationFrame(animation.getAnimatedFraction());
        }
    }
}
