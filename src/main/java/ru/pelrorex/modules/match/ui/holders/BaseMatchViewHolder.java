/*
 * Binds one match row: the star and calendar icons, the status text, the animated score and the
 * team names. It also turns taps into position-based callbacks. All holders built with the same
 * SharedInfo share its colors and its record of which matches have already played their score
 * animation, so that animation runs once per match. The star animators are built lazily for each
 * holder and then reused.
 */
package ru.pelrorex.modules.match.ui.holders;

import android.animation.Animator;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.LongSparseArray;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ru.pelrorex.modules.core.categories.Categories;
import ru.pelrorex.modules.core.ui.holders.BaseItemHolder;
import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.api.model.Match;
import ru.pelrorex.modules.match.api.model.Winner;
import ru.pelrorex.modules.match.ui.builders.SubscribeAnimatorBuilder;
import ru.pelrorex.modules.match.ui.drawable.ScoreDrawable;
import ru.pelrorex.modules.match.ui.items.MatchItem;
import ru.pelrorex.modules.match.ui.view.ScoreView;
import ru.pelrorex.modules.match.util.match.MatchItemCallback;
import ru.pelrorex.modules.utils.DrawableUtils;
import ru.pelrorex.modules.utils.ui.Views;

public abstract class BaseMatchViewHolder extends BaseItemHolder<MatchItem> implements View.OnClickListener {
    /**
     * Drawable state that marks the calendar icon as active when the match is already in the
     * calendar.
     */
    private static final int[] activeState = {android.R.attr.state_active};

    protected final SharedInfo sharedInfo;
    protected final MatchItemCallback callback;

    private Animator favAnimator;
    private Animator reverseFavAnimator;

    protected TextView status;
    protected ScoreView score;

    private ImageView calendarIcon;
    private ImageView subscribeIcon;
    private View calendarArea;
    private View subscribeArea;

    public BaseMatchViewHolder(View itemView, SharedInfo sharedInfo, MatchItemCallback callback) {
        super(itemView);
        this.sharedInfo = sharedInfo;
        this.callback = callback;

        status = Views.find(itemView, R.id.match_time);
        score = Views.find(itemView, R.id.match_score);

        calendarIcon = Views.find(itemView, R.id.match_calendar);
        subscribeIcon = Views.find(itemView, R.id.match_subscribe);

        calendarArea = Views.find(itemView, R.id.match_calendar_area);
        subscribeArea = Views.find(itemView, R.id.match_subscribe_area);

        itemView.setOnClickListener(this);
        // The tap areas are optional in the layout, unlike the icons themselves, which bindData
        // uses without a null check.
        if (calendarArea != null) calendarArea.setOnClickListener(this);
        if (subscribeArea != null) subscribeArea.setOnClickListener(this);
    }

    @Override
    public void bindData(MatchItem item) {
        Match match = item.getMatch();

        // && binds tighter than ||, so a favorite match always shows the star. For example, an
        // ended favorite match shows it, while an ended non-favorite match hides it.
        boolean isSubscribeEnabled = !match.isEnded() && !match.isPostponed() && !match.isInconsistent() || match.isFavorite();
        subscribeIcon.setVisibility(isSubscribeEnabled ? View.VISIBLE : View.GONE);
        if (isSubscribeEnabled) {
            if (item.isAnimateStar()) {
                // The flag is cleared after the animation starts, so it plays only once. Later
                // binds of the same item just set the final color.
                Animator animator = match.isFavorite() ? getFavAnimator() : getReverseFavAnimator();
                animator.start();
                item.setAnimateStar(false);
            } else {
                DrawableUtils.setColor(subscribeIcon, match.isFavorite() ? sharedInfo.activeStarColor : sharedInfo.defaultStarColor);
            }
        }

        // The calendar icon disappears once the match has started, and also for postponed or
        // inconsistent matches.
        boolean isCalendarEnabled = !match.isStarted() && !match.isPostponed() && !match.isInconsistent();
        calendarIcon.setVisibility(isCalendarEnabled ? View.VISIBLE : View.GONE);
        // Passing null clears the active state, so a reused row does not keep the previous match's
        // calendar highlight.
        if (isCalendarEnabled) calendarIcon.setImageState(match.isInCalendar() ? activeState : null, false);

        status.setText(match.getStatusText());

        bindScore(match);
    }

    protected void bindScore(Match match) {
        final ScoreDrawable drawable = score.getDrawable();
        drawable.setProgress(match.getProgress());

        final LongSparseArray<Boolean> scoreAnimated = sharedInfo.scoreAnimated;
        // Entries are keyed by match id and default to false. The first bind of a match starts the
        // animation and records it. Later binds, in any holder sharing this SharedInfo, mark the
        // drawable finished instead of starting it again.
        boolean animDone = scoreAnimated.get(match.getId(), false);
        if (animDone) {
            drawable.setFinished(true);
        } else {
            drawable.start();
            scoreAnimated.put(match.getId(), true);
        }

        if (match.isStarted()) {
            drawable.setScore(match.getHomeTeam().getScore(), match.getGuestTeam().getScore());
        } else {
            drawable.clearScore();
        }
    }

    void bindTeamNames(Match match, RichTextView homeTeamView, RichTextView guestTeamView) {
        Match.Team homeTeam = match.getHomeTeam();
        Match.Team guestTeam = match.getGuestTeam();

        String homeTeamName = homeTeam.getName();
        String guestTeamName = guestTeam.getName();

        Winner winner = match.getWinner();
        // Only football penalty wins get an asterisk. Any winner other than HOME, including no
        // winner at all, puts the asterisk on the guest name.
        if (Categories.isFootball(match.getCategoryId()) && match.isPenaltyWin()) {
            if (winner == Winner.HOME)
                homeTeamName += "*";
            else
                guestTeamName += "*";
        }

        bindTeamName(homeTeamName, winner == Winner.HOME, homeTeam.isFavorite(), homeTeamView);
        bindTeamName(guestTeamName, winner == Winner.GUEST, guestTeam.isFavorite(), guestTeamView);
    }

    private void bindTeamName(String teamName, boolean isWinerTeam, boolean isFavoriteTeam, RichTextView teamTextView) {
        teamTextView.setText(teamName);
        // The winner gets a medium font. Passing null resets the family, so a reused view loses an
        // earlier winner's font.
        teamTextView.setFontFamily(isWinerTeam ? "sans-serif-medium" : null);
        teamTextView.setTextColor(isFavoriteTeam ? sharedInfo.favoriteColor : sharedInfo.teamColor);
    }

    @Override
    public void onClick(View view) {
        int position = getAdapterPosition();
        // getAdapterPosition returns NO_POSITION while the row is being removed or the adapter has
        // pending changes. Taps in that state are dropped, as they are when no callback is set.
        if (position != RecyclerView.NO_POSITION && callback != null) {
            if (view == itemView) {
                callback.onMatchClick(position);
            } else if (view == subscribeArea) {
                callback.onSubscribeButtonClick(position);
            } else if (view == calendarArea) {
                callback.onCalendarIconClick(position);
            }
        }
    }

    /**
     * Built on first use and kept for the holder's life; it animates the star from the default
     * color to the active color. getReverseFavAnimator does the reverse.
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
     * Meant to be created once per list and passed to every holder. The colors are resolved from
     * resources once, and scoreAnimated outlives any single holder, so recycled rows do not replay
     * the score animation.
     */
    public static class SharedInfo {
        public final LongSparseArray<Boolean> scoreAnimated = new LongSparseArray<>();
        public final int favoriteColor;
        public final int teamColor;
        public final int tournamentColor;
        public final int defaultStarColor;
        public final int activeStarColor;

        public SharedInfo(Context context) {
            favoriteColor = ContextCompat.getColor(context, R.color.team_favorite);
            teamColor = ContextCompat.getColor(context, R.color.text_black);
            tournamentColor = ContextCompat.getColor(context, R.color.text_gray);
            defaultStarColor = ContextCompat.getColor(context, R.color.star_grey);
            activeStarColor = ContextCompat.getColor(context, R.color.star_yellow);
        }
    }
}
