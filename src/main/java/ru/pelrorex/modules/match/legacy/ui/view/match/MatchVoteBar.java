/*
 * Builds a voting panel from an inflated layout, sends a vote code to a Callback when one of three
 * buttons is tapped, and keeps a shared VoteDashboardDrawable showing the vote split. bind copies
 * server votes into the drawable and either labels the buttons with team names or, once voting is
 * closed, jumps straight to the dashboard without animation. hideVotePanel runs the animated
 * switch instead: a layout phase collapses the buttons into a bar, then a drawable phase feeds the
 * fraction to the dashboard. Clicks, bind and the second phase all write the same drawable.
 */
package ru.pelrorex.modules.match.legacy.ui.view.match;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.api.model.MatchOnline;
import ru.pelrorex.modules.match.legacy.api.model.MatchOnlineState;
import ru.pelrorex.modules.match.legacy.api.model.MatchVotes;
import ru.pelrorex.modules.match.legacy.ui.drawable.VoteDashboardDrawable;
import ru.pelrorex.modules.match.legacy.ui.view.assist.MatchOnlineBinder;
import ru.pelrorex.modules.utils.ui.ViewCompat;
import ru.pelrorex.modules.utils.ui.Views;

/**
 * Pre-match voting panel: three vote buttons that animate into a dashboard showing vote shares
 * once the user has voted or voting has closed.
 */
public class MatchVoteBar extends FrameLayout implements MatchOnlineBinder {
    /**
     * Receives the same vote code the dashboard was given a moment earlier; it is the only way a
     * vote leaves this view.
     */
    public interface Callback {
        void onVote(MatchVoteBar voteBar, int result);
    }

    /**
     * Also gates vote recording: while it is null, button clicks neither reach a callback nor
     * update the dashboard.
     */
    private Callback mCallback;

    /**
     * Background of mDashboard; written by clicks, by bind and by the second animation phase, so
     * all three share one vote state.
     */
    protected VoteDashboardDrawable mDashboardDrawable;

    protected View mTitle;
    protected View mButtons;
    protected View mDashboard;

    protected Button mHomeButton;
    protected Button mDrawButton;
    protected Button mGuestButton;

    /**
     * Held only so onDetachedFromWindow can cancel the running set; each hideVotePanel call
     * replaces it with a new set.
     */
    private AnimatorSet mAnimator;

    /**
     * Every constructor runs init, so the view works both when built in code and when inflated
     * from XML.
     */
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

    /**
     * The three buttons are looked up inside mButtons, so the layout must nest them in that
     * container.
     */
    private void init(Context context) {
        inflate(context, R.layout.include_match_vote_bar, this);

        mTitle = Views.find(this, R.id.match_vote_title);
        mButtons = Views.find(this, R.id.match_vote_buttons);
        mDashboard = Views.find(this, R.id.match_vote_dashboard);

        mHomeButton = Views.find(mButtons, R.id.vote_button_home);
        mDrawButton = Views.find(mButtons, R.id.vote_button_draw);
        mGuestButton = Views.find(mButtons, R.id.vote_button_guest);

        initButtonClickListener();

        mDashboardDrawable = new VoteDashboardDrawable(context);
        ViewCompat.setBackground(mDashboard, mDashboardDrawable);
    }

    private void initButtonClickListener() {
        // Vote codes: 1 = home, 3 = draw, 2 = guest
        OnClickListener listener = view -> {
            if (mCallback != null) {
                int result;

                if (view == mHomeButton) {
                    result = 1;
                } else if (view == mDrawButton) {
                    result = 3;
                } else {
                    // Only the three vote buttons carry this listener, so a view that is neither
                    // home nor draw is the guest button.
                    result = 2;
                }

                // The dashboard records the vote before the callback runs, so it reflects the
                // choice even if the callback hides or rebinds the bar.
                mDashboardDrawable.setUserVote(result);

                mCallback.onVote(MatchVoteBar.this, result);
            }
        };

        mHomeButton.setOnClickListener(listener);
        mDrawButton.setOnClickListener(listener);
        mGuestButton.setOnClickListener(listener);
    }

    @Override
    public void bind(MatchOnline match, MatchOnlineState state) {
        // The stored user vote goes to the dashboard on every bind, whether or not voting is still
        // open.
        MatchVotes votes = state.getVotes();
        mDashboardDrawable.setVotes(votes.homeTeam, votes.draw, votes.guestTeam, state.getUserVote());

        boolean voteAvailable = isVotingAvaiable(match, state);

        // When voting is open only the button labels are set; the closed case shows the finished
        // dashboard at once, with no animation.
        if (voteAvailable) {
            mHomeButton.setText(match.getHomeTeam().getName());
            mGuestButton.setText(match.getGuestTeam().getName());
        } else {
            mTitle.setVisibility(GONE);
            mButtons.setVisibility(GONE);
            mDashboard.setVisibility(VISIBLE);

            mDashboardDrawable.setFinished(true);
        }
    }

    /**
     * Two 250 ms linear phases run back to back, 500 ms in total: first the buttons shrink into
     * the dashboard bar, then the dashboard fills in.
     */
    public void hideVotePanel() {
        // Both phases run from 0 to 1, and the listeners read getAnimatedFraction, so each frame
        // sees the linear progress of its own phase.
        ValueAnimator phase1 = ValueAnimator.ofFloat(0, 1);
        phase1.setDuration(250);
        phase1.setInterpolator(new LinearInterpolator());
        phase1.addUpdateListener(new Phase1Listener());
        // Colours and text are swapped at the start so the buttons already look like bar segments
        // while they shrink; the dashboard is shown only after the layout phase ends, just before
        // phase2 starts drawing into it.
        phase1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                getResources();

                mHomeButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.team_home));
                mHomeButton.setText(null);

                mDrawButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.match_voting_draw));
                mDrawButton.setText(null);

                mGuestButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.team_guest));
                mGuestButton.setText(null);

                mTitle.setVisibility(GONE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mDashboard.setVisibility(VISIBLE);
                mButtons.setVisibility(GONE);
            }
        });

        ValueAnimator phase2 = ValueAnimator.ofFloat(0, 1);
        phase2.setDuration(250);
        phase2.setInterpolator(new LinearInterpolator());
        phase2.addUpdateListener(new Phase2Listener());

        mAnimator = new AnimatorSet();
        // playSequentially starts phase2 only after phase1 ends, so the onAnimationEnd above has
        // made the dashboard visible first.
        mAnimator.playSequentially(phase1, phase2);
        mAnimator.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // The null check covers a view that is detached without hideVotePanel ever having run.
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    private boolean isVotingAvaiable(MatchOnline match, MatchOnlineState state) {
        // Voting is open only before the start, before the end, and while the user vote is 0,
        // which means no vote yet.
        return !match.isStarted() && !match.isEnded() && state.getUserVote() == 0;
    }

    private class Phase2Listener implements ValueAnimator.AnimatorUpdateListener {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // Receives fractions from 0 to 1 over the second 250 ms and passes them unchanged to
            // the drawable.
            mDashboardDrawable.onAnimationFrame(animation.getAnimatedFraction());
        }
    }

    /**
     * Start values are captured once, when hideVotePanel builds the listener, so every frame
     * interpolates from the pre-animation layout.
     */
    private class Phase1Listener implements ValueAnimator.AnimatorUpdateListener {
        private final int startContainerHeight;
        private final int endContainerHeight;
        private final Rect homeButtonMargins;
        private final Rect drawButtonMargins;
        private final Rect guestButtonMargins;
        private final float startDrawButtonWeight;

        Phase1Listener() {
            // Reads the height from the layout params, so this is the value assigned in the
            // layout, not the measured height.
            startContainerHeight = mButtons.getLayoutParams().height;
            endContainerHeight = mButtons.getResources().getDimensionPixelSize(R.dimen.vote_dashboard_height);

            homeButtonMargins = getMargins(mHomeButton);
            drawButtonMargins = getMargins(mDrawButton);
            guestButtonMargins = getMargins(mGuestButton);

            // The start weight is kept so each frame adds progress to it; with a start weight of 1
            // the draw segment ends at 2.
            LinearLayout.LayoutParams drawButtonParams = (LinearLayout.LayoutParams) mDrawButton.getLayoutParams();
            startDrawButtonWeight = drawButtonParams.weight;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // The int cast truncates the shrink amount, so from 120 to 40 px at progress 0.33 the
            // height is 120 - 26 = 94 px.
            float progress = animation.getAnimatedFraction();

            // Linear height interpolation; for example, from 120 px to 40 px at progress 0.5 gives
            // 120 - 40 = 80 px.
            mButtons.getLayoutParams().height = startContainerHeight - (int) ((startContainerHeight - endContainerHeight) * progress);

            updateMargins(mHomeButton, homeButtonMargins, progress);
            updateMargins(mDrawButton, drawButtonMargins, progress);
            updateMargins(mGuestButton, guestButtonMargins, progress);

            LinearLayout.LayoutParams drawButtonParams = (LinearLayout.LayoutParams) mDrawButton.getLayoutParams();
            // The draw button weight grows by a full 1 over the phase, widening the middle segment
            // relative to the others.
            drawButtonParams.weight = startDrawButtonWeight + progress;

            // Layout params are changed in place rather than through setLayoutParams, so this call
            // is what makes the new height, margins and weight take effect on the next layout
            // pass.
            mButtons.requestLayout();
        }

        private void updateMargins(View view, Rect startMargins, float progress) {
            // For example, a 16 px margin at progress 0.25 becomes (int) (16 * 0.75) = 12 px and
            // reaches 0 at progress 1.
            float invertedProgress = 1 - progress;
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

            // Margins shrink linearly to 0 so the buttons end up edge to edge, like one bar.
            params.rightMargin = (int) (startMargins.right * invertedProgress);
            params.topMargin = (int) (startMargins.top * invertedProgress);
            params.leftMargin = (int) (startMargins.left * invertedProgress);
            params.bottomMargin = (int) (startMargins.bottom * invertedProgress);
        }

        private Rect getMargins(View view) {
            // Assumes the button params are MarginLayoutParams; the values are copied into a new
            // Rect, so the in-place edits each frame leave the saved start intact.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            return new Rect(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin);
        }
    }
}
