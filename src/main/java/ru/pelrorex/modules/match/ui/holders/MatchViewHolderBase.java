/*
 * Generic base for match rows whose item already says whether the star and calendar buttons show.
 * It binds those icons, the time text and the score, and turns taps into position-based callbacks.
 * Star colors come from an optional SharedInfo, while each holder reads its team colors from
 * resources. Subclasses call bindData and may use bindTeamNames for their name views. The star
 * animators are built lazily and kept per holder.
 */
package ru.pelrorex.modules.match.ui.holders;

import android.animation.Animator;
import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ru.pelrorex.modules.core.ui.holders.BaseItemHolder;
import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.api.model.Winner;
import ru.pelrorex.modules.match.ui.builders.SubscribeAnimatorBuilder;
import ru.pelrorex.modules.match.ui.drawable.ScoreDrawable;
import ru.pelrorex.modules.match.ui.items.BaseMatchItem;
import ru.pelrorex.modules.match.ui.view.ScoreView;
import ru.pelrorex.modules.utils.DrawableUtils;
import ru.pelrorex.modules.utils.ui.Views;

public abstract class MatchViewHolderBase<T extends BaseMatchItem> extends BaseItemHolder<T> implements View.OnClickListener {
    /**
     * State set on the calendar icon when the match is in the calendar. Each holder allocates its
     * own copy.
     */
    private int[] activeState = new int[] {android.R.attr.state_active};

    private final SharedInfo sharedInfo;
    private final Callback callback;

    private Animator favAnimator;
    private Animator reverseFavAnimator;

    protected ImageView subscribeIcon;
    protected ImageView calendarIcon;
    protected TextView time;
    protected ScoreView score;

    protected int favoriteTeamColor;
    protected int defaultTeamColor;

    public MatchViewHolderBase(View itemView, SharedInfo sharedInfo, Callback callback) {
        super(itemView);
        this.sharedInfo = sharedInfo;
        this.callback = callback;

        subscribeIcon = Views.find(itemView, R.id.match_subscribe);
        calendarIcon = Views.find(itemView, R.id.match_calendar);
        time = Views.find(itemView, R.id.match_time);
        score = Views.find(itemView, R.id.match_score);

        // Resolved per holder at construction, so the two team colors stay fixed for the holder's
        // life.
        Resources res = itemView.getResources();
        favoriteTeamColor = res.getColor(R.color.team_favorite);
        defaultTeamColor = res.getColor(R.color.text_black);

        itemView.setOnClickListener(this);
        // The icons themselves are the tap targets and are registered without null checks. Every
        // layout using this holder therefore needs match_subscribe and match_calendar.
        calendarIcon.setOnClickListener(this);
        subscribeIcon.setOnClickListener(this);
    }

    @Override
    public void bindData(T matchItem) {
        subscribeIcon.setVisibility(matchItem.isShowSubscribeButton() ? View.VISIBLE : View.GONE);
        // Without SharedInfo the star is shown but neither colored nor animated. With it, a
        // pending animation plays once and the flag is cleared, so later binds just set the color.
        if (matchItem.isShowSubscribeButton() && sharedInfo != null) {
            if (matchItem.isAnimateStar()) {
                Animator animator = matchItem.isFavorite() ? getFavAnimator() : getReverseFavAnimator();
                animator.start();
                matchItem.setAnimateStar(false);
            } else {
                DrawableUtils.setColor(subscribeIcon,
                        matchItem.isFavorite() ? sharedInfo.activeStarColor : sharedInfo.defaultStarColor);
            }
        }

        calendarIcon.setVisibility(matchItem.isShowCalendarButton() ? View.VISIBLE : View.GONE);
        // Passing null clears the active state, so a recycled row drops the previous match's
        // highlight.
        if (matchItem.isShowCalendarButton()) calendarIcon.setImageState(matchItem.isInCalendar() ? activeState : null, false);

        time.setText(matchItem.getFormattedTime());

        bindScore(score, matchItem);
    }

    /**
     * Unlike BaseMatchViewHolder, there is no one-time intro animation here, only progress and
     * score. The score is cleared before the match starts, so a reused drawable shows no stale
     * numbers.
     */
    protected void bindScore(ScoreView scoreView, BaseMatchItem match) {
        ScoreDrawable drawable = scoreView.getDrawable();
        drawable.setProgress(match.getProgress());
        if (match.isStarted()) {
            drawable.setScore(match.getHomeTeam().getScore(), match.getGuestTeam().getScore());
        } else {
            drawable.clearScore();
        }
    }

    /**
     * Any winner other than HOME or GUEST, such as none, leaves both names in the regular font.
     */
    protected void bindTeamNames(RichTextView homeTeamTextView, RichTextView guestTeamTextView, BaseMatchItem match) {
        Winner winner = match.getWinner();
        bindTeamName(homeTeamTextView, match.getHomeTeam(), winner == Winner.HOME);
        bindTeamName(guestTeamTextView, match.getGuestTeam(), winner == Winner.GUEST);
    }

    protected void bindTeamName(RichTextView teamTextView, BaseMatchItem.Team team, boolean isMyTeamWinner) {
        teamTextView.setText(team.getName());
        teamTextView.setFontFamily(isMyTeamWinner ? "sans-serif-medium" : null);
        teamTextView.setTextColor(team.isFavorite() ? favoriteTeamColor : defaultTeamColor);
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored when no callback is set. They are also ignored at NO_POSITION, which is
        // returned while the row is being removed or the adapter has pending changes.
        if (callback == null) {
            return;
        }

        int adapterPosition = getAdapterPosition();
        if (adapterPosition != RecyclerView.NO_POSITION) {
            if (v == itemView) {
                callback.onMatchClick(adapterPosition);
            } else if (v == subscribeIcon) {
                callback.onSubscribeButtonClick(adapterPosition);
            } else if (v == calendarIcon) {
                callback.onCalendarIconClick(adapterPosition);
            }
        }
    }

    /**
     * Built on first use from the star colors. It is only reached when sharedInfo is non-null,
     * which bindData checks first.
     */
    private Animator getFavAnimator() {
        if (favAnimator == null) {
            favAnimator = SubscribeAnimatorBuilder.build(subscribeIcon, sharedInfo.defaultStarColor, sharedInfo.activeStarColor);
        }

        return favAnimator;
    }

    private Animator getReverseFavAnimator() {
        if (reverseFavAnimator == null) {
            reverseFavAnimator = SubscribeAnimatorBuilder.build(subscribeIcon, sharedInfo.activeStarColor, sharedInfo.defaultStarColor);
        }

        return reverseFavAnimator;
    }

    /**
     * Receives adapter positions, never NO_POSITION, because onClick filters it out.
     */
    public interface Callback {
        void onMatchClick(int position);

        void onSubscribeButtonClick(int position);

        void onCalendarIconClick(int position);
    }

    /**
     * Holds only the star colors. Creating it once and sharing it among holders avoids resolving
     * these colors for every row.
     */
    public static class SharedInfo {
        public final int defaultStarColor;
        public final int activeStarColor;

        public SharedInfo(Context context) {
            defaultStarColor = ContextCompat.getColor(context, R.color.star_grey);
            activeStarColor = ContextCompat.getColor(context, R.color.star_yellow);

        }
    }
}
