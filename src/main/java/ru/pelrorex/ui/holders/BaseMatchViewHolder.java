/*
 * Base for match rows in a RecyclerView. It registers itself as click listener on the row, the
 * subscribe star and the calendar icon, and routes clicks to MatchItemCallback by adapter
 * position. It binds the parts common to match layouts: star visibility and colour, calendar icon
 * state, status text, the score drawable and team names. SharedInfo carries resolved colours and a
 * map from match id to whether that match's score animation has already run, so holders given the
 * same instance do not replay it. The star colour animators are created lazily, once per holder.
 */
package ru.pelrorex.ui.holders;

import android.animation.Animator;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.LongSparseArray;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ru.pelrorex.api.internal.Categories;
import ru.pelrorex.domain.model.Match;
import ru.pelrorex.domain.model.Winner;
import ru.pelrorex.ui.builders.SubscribeAnimatorBuilder;
import ru.pelrorex.ui.graphics.ScoreDrawable;
import ru.pelrorex.ui.items.center.MatchItem;
import ru.pelrorex.ui.views.ScoreView;
import ru.pelrorex.ui.views.text.RichTextView;
import ru.pelrorex.util.DrawableUtils;
import ru.pelrorex.util.callbacks.match.MatchItemCallback;

public abstract class BaseMatchViewHolder extends ItemViewHolder implements View.OnClickListener {
    /**
     * State set that selects the calendar icon's active look; null restores the default state.
     */
    private static final int[] sActiveState = { android.R.attr.state_active };

    protected final SharedInfo sharedInfo;
    protected final MatchItemCallback callback;

    protected ImageView subscribeIcon;
    protected ImageView calendarIcon;
    protected TextView status;
    protected ScoreView score;

    private Animator favAnimator;
    private Animator reverseFavAnimator;

    public BaseMatchViewHolder(View itemView, SharedInfo sharedInfo, MatchItemCallback callback) {
        super(itemView);

        this.sharedInfo = sharedInfo;
        this.callback = callback;

        // findView returns null for ids missing from the layout. bind uses subscribeIcon,
        // calendarIcon, status and score without checks, so layouts that reach bind need all four.
        subscribeIcon = findView(itemView, 2131427744);
        calendarIcon = findView(itemView, 2131427742);
        status = findView(itemView, 2131427743);
        score = findView(itemView, 2131427724);

        itemView.setOnClickListener(this);

        if (calendarIcon != null)
            calendarIcon.setOnClickListener(this);

        if (subscribeIcon != null) {
            subscribeIcon.setOnClickListener(this);
        }
    }

    protected void bind(MatchItem item) {
        Match match = item.getMatch();
        // The star is shown only for matches that are not ended, postponed or inconsistent.
        boolean visible = !match.isEnded() && !match.isPostponed() && !match.isInconsistent();

        subscribeIcon.setVisibility(visible ? View.VISIBLE : View.GONE);

        if (visible) {
            // The one-shot flag is cleared after starting, so a later rebind of the same item sets
            // the colour directly instead of replaying the animation. The animation runs from
            // default to active if the match is now a favourite, otherwise in reverse.
            if (item.isAnimateStar()) {
                (match.isFavorite() ? getFavAnimator() : getReverseFavAnimator()).start();
                item.setAnimateStar(false);
            } else {
                DrawableUtils.setColor(subscribeIcon.getDrawable(), match.isFavorite() ? sharedInfo.activeStarColor : sharedInfo.defaultStarColor);
            }
        }

        // The calendar icon is shown only before the match starts.
        visible = !match.isStarted() && !match.isPostponed() && !match.isInconsistent();

        calendarIcon.setVisibility(visible ? View.VISIBLE : View.GONE);

        if (visible) {
            // The second argument false replaces the icon's state set rather than merging it with
            // the view's own states.
            calendarIcon.setImageState(match.hasCalendarEvent() ? sActiveState : null, false);
        }

        status.setText(match.getStatusText());

        bindScore(match);
    }

    /**
     * Progress is updated on every bind. The intro animation starts only the first time a match id
     * is seen in scoreAnimated; on later binds, for example after recycling, the drawable jumps to
     * its finished state.
     */
    protected void bindScore(Match match) {
        ScoreDrawable scoreDrawable = score.getDrawable();
        scoreDrawable.setProgress(match.getProgress());

        LongSparseArray<Boolean> scoreAnimated = sharedInfo.scoreAnimated;

        // Ids not yet recorded read as FALSE.
        if (scoreAnimated.get(match.getId(), Boolean.FALSE)) {
            scoreDrawable.setFinished(true);
        } else {
            scoreDrawable.start();
            scoreAnimated.put(match.getId(), true);
        }

        // Before the match starts, any previous score is cleared so a recycled row shows none.
        if (match.isStarted()) {
            scoreDrawable.setScore(match.getHomeTeam().getScore(), match.getGuestTeam().getScore());
        } else {
            scoreDrawable.clearScore();
        }
    }

    protected void bindTeamNames(Match match, RichTextView home, RichTextView guest) {
        Match.Team homeTeam = match.getHomeTeam();
        Match.Team guestTeam = match.getGuestTeam();

        String homeTeamName = homeTeam.getName();
        String guestTeamName = guestTeam.getName();

        Winner winner = match.getWinner();

        // For a football penalty win, an asterisk marks the winner. Any winner value other than
        // HOME puts it on the guest name.
        if (Categories.isFootball(match.getCategoryId()) && match.isPenaltyWin()) {
            if (winner == Winner.HOME)
                homeTeamName += "*";
            else
                guestTeamName += "*";
        }

        bindTeamName(homeTeamName, winner == Winner.HOME, homeTeam.isFavorite(), home);
        bindTeamName(guestTeamName, winner == Winner.GUEST, guestTeam.isFavorite(), guest);
    }

    private void bindTeamName(String teamName, boolean winner, boolean favorite, RichTextView view) {
        view.setText(teamName);
        // The winner's name is shown in the medium font; null returns the view to its default
        // family.
        view.setFontFamily(winner ? "sans-serif-medium" : null);
        view.setTextColor(favorite ? sharedInfo.favoriteColor : sharedInfo.teamColor);
    }

    @Override
    public void onClick(View v) {
        // NO_POSITION is reported while the adapter is updating; clicks in that window are
        // dropped.
        int position = getAdapterPosition();

        if (position == RecyclerView.NO_POSITION || callback == null)
            return;

        // Views are compared by identity to tell which registered view was clicked.
        if (v == itemView) {
            callback.onMatchClick(position);
        } else if (v == subscribeIcon) {
            callback.onSubscribeButtonClick(position);
        } else if (v == calendarIcon) {
            callback.onCalendarIconClick(position);
        }
    }

    private Animator getFavAnimator() {
        // Built on first use and reused; it animates the icon from the default to the active star
        // colour.
        if (favAnimator == null)
            favAnimator = SubscribeAnimatorBuilder.build(subscribeIcon, sharedInfo.defaultStarColor, sharedInfo.activeStarColor);

        return favAnimator;
    }

    private Animator getReverseFavAnimator() {
        // Built on first use and reused; it animates the icon from the active back to the default
        // star colour.
        if (reverseFavAnimator == null)
            reverseFavAnimator = SubscribeAnimatorBuilder.build(subscribeIcon, sharedInfo.activeStarColor, sharedInfo.defaultStarColor);

        return reverseFavAnimator;
    }

    public static class SharedInfo {
        public final int favoriteColor;
        public final int teamColor;
        public final int tournamentColor;
        public final int defaultStarColor;
        public final int activeStarColor;
        public final LongSparseArray<Boolean> scoreAnimated = new LongSparseArray<>();

        /**
         * Colours are resolved once here so holders do not look them up on every bind.
         */
        public SharedInfo(Context context) {
            this.favoriteColor = ContextCompat.getColor(context, 2131624429);
            this.teamColor = ContextCompat.getColor(context, 2131624434);
            this.tournamentColor = ContextCompat.getColor(context, 2131624437);
            this.defaultStarColor = ContextCompat.getColor(context, 2131624408);
            this.activeStarColor = ContextCompat.getColor(context, 2131624409);
        }
    }
}
