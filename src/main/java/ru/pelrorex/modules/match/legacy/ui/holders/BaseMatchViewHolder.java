/*
 * Base for rows showing one match in a list. The constructor looks up the status, score, star and
 * calendar views and routes clicks on the row, the star area and the calendar area to onClick.
 * That method forwards the adapter position to MatchItemCallback. bindData chooses whether the
 * star and calendar icons are visible and what state they show, then hands off to bindScore. One
 * SharedInfo is passed to many holders, carrying resolved colors and a per-match record of which
 * score animations have already played.
 */
package ru.pelrorex.modules.match.legacy.ui.holders;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.LongSparseArray;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ru.pelrorex.modules.core.categories.Categories;
import ru.pelrorex.modules.core.ui.holders.BaseItemHolder;
import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.api.model.Match;
import ru.pelrorex.modules.match.legacy.api.model.Winner;
import ru.pelrorex.modules.match.legacy.ui.builders.SubscribeAnimatorBuilder;
import ru.pelrorex.modules.match.legacy.ui.drawable.ScoreDrawable;
import ru.pelrorex.modules.match.legacy.ui.items.MatchItem;
import ru.pelrorex.modules.match.legacy.ui.view.LegacyScoreView;
import ru.pelrorex.modules.match.legacy.util.match.MatchItemCallback;
import ru.pelrorex.modules.utils.DrawableUtils;

public abstract class BaseMatchViewHolder extends BaseItemHolder<MatchItem> implements View.OnClickListener {

    /**
     * Passed to setImageState to switch the calendar icon's state-list drawable to its active
     * look. Passing null restores the default state.
     */
    private static final int[] activeState = { android.R.attr.state_active };

    protected final SharedInfo sharedInfo;
    protected final MatchItemCallback callback;

    protected TextView status;
    protected LegacyScoreView score;

    private ImageView calendarIcon;
    private ImageView subscribeIcon;
    private View calendarArea;
    private View subscribeArea;

    /**
     * Created on first use and reused by this holder for every later animation.
     */
    private Animator favAnimator;
    private Animator reverseFavAnimator;

    public BaseMatchViewHolder(View itemView, SharedInfo sharedInfo, MatchItemCallback callback) {
        super(itemView);
        this.sharedInfo = sharedInfo;
        this.callback = callback;

        status = itemView.findViewById(R.id.match_time);
        score = itemView.findViewById(R.id.match_score);
        calendarIcon = itemView.findViewById(R.id.match_calendar);
        subscribeIcon = itemView.findViewById(R.id.match_subscribe);
        calendarArea = itemView.findViewById(R.id.match_calendar_area);
        subscribeArea = itemView.findViewById(R.id.match_subscribe_area);

        itemView.setOnClickListener(this);
        if (calendarArea != null) {
            calendarArea.setOnClickListener(this);
        }
        if (subscribeArea != null) {
            subscribeArea.setOnClickListener(this);
        }
    }

    @Override
    public void bindData(MatchItem item) {
        Match match = item.getMatch();

        // Finished or unreliable matches keep the star only while they are favorites, so they can be unsubscribed.
        boolean subVisible = ((match.isEnded() || match.isPostponed() || match.isInconsistent()) && !match.isFavorite()) ? false : true;
        subscribeIcon.setVisibility(subVisible ? View.VISIBLE : View.GONE);

        if (subVisible) {
            // The item's flag asks for a one-off transition. Becoming a favorite animates grey to
            // yellow and losing it animates back. The flag is then cleared so a rebind shows a
            // static color instead of replaying the animation.
            if (item.isAnimateStar()) {
                Animator animator = match.isFavorite() ? getFavAnimator() : getReverseFavAnimator();
                animator.start();
                item.setAnimateStar(false);
            } else {
                DrawableUtils.setColor(subscribeIcon, match.isFavorite() ? sharedInfo.activeStarColor : sharedInfo.defaultStarColor);
            }
        }

        // The calendar is offered only for matches not yet started, postponed or inconsistent. Its
        // area stays clickable only while the icon is visible.
        boolean calVisible = !match.isStarted() && !match.isPostponed() && !match.isInconsistent();
        calendarArea.setClickable(calVisible);
        calendarIcon.setVisibility(calVisible ? View.VISIBLE : View.GONE);
        if (calVisible) {
            calendarIcon.setImageState(match.isInCalendar() ? activeState : null, false);
        }

        status.setText(match.getStatusText());
        bindScore(match);
    }

    protected void bindScore(Match match) {
        ScoreDrawable drawable = score.getDrawable();
        drawable.setProgress(match.getProgress());
        // The score animation plays only the first time a match is bound.
        if (sharedInfo.scoreAnimated.get(match.getId(), false)) {
            drawable.setFinished(true);
        } else {
            drawable.start();
            sharedInfo.scoreAnimated.put(match.getId(), true);
        }

        // Scores are drawn only once a match has started; before that the drawable is cleared so a
        // recycled holder shows no stale score.
        if (match.isStarted()) {
            drawable.setScore(match.getHomeTeam().getScore(), match.getGuestTeam().getScore());
        } else {
            drawable.clearScore();
        }
    }

    void bindTeamNames(Match match, RichTextView home, RichTextView guest) {
        Match.Team homeTeam = match.getHomeTeam();
        Match.Team guestTeam = match.getGuestTeam();

        String homeName = homeTeam.getName();
        String guestName = guestTeam.getName();

        Winner winner = match.getWinner();

        // For football penalty wins, an asterisk is added to the winner's name. Any winner other
        // than HOME marks the guest. For example, a guest penalty win shows "Guest*".
        if (Categories.isFootball(match.getCategoryId())) {
            if (match.isPenaltyWin()) {
                if (winner == Winner.HOME) {
                    homeName += "*";
                } else {
                    guestName += "*";
                }
            }
        }

        // The winning side gets the medium font and favorite teams get the favorite color; the
        // other side falls back to the default font and team color.
        bindTeamName(homeName, winner == Winner.HOME, homeTeam.isFavorite(), home);
        bindTeamName(guestName, winner == Winner.GUEST, guestTeam.isFavorite(), guest);
    }

    private void bindTeamName(String name, boolean winner, boolean fav, RichTextView view) {
        view.setText(name);
        view.setFontFamily(winner ? "sans-serif-medium" : null);
        view.setTextColor(fav ? sharedInfo.favoriteColor : sharedInfo.teamColor);
    }

    @Override
    public void onClick(View v) {
        // NO_POSITION occurs while the holder is being removed or is not bound, so the click is
        // dropped instead of reaching the callback with an invalid index.
        int pos = getBindingAdapterPosition();
        if (pos == RecyclerView.NO_POSITION || callback == null) {
            return;
        }

        if (v == itemView) {
            callback.onMatchClick(pos);
        } else if (v == subscribeArea) {
            callback.onSubscribeButtonClick(pos);
        } else if (v == calendarArea) {
            callback.onCalendarIconClick(pos);
        }
    }

    private Animator getFavAnimator() {
        if (favAnimator == null) {
            favAnimator = SubscribeAnimatorBuilder.build(subscribeIcon,
                sharedInfo.defaultStarColor,
                sharedInfo.activeStarColor);
        }
        return favAnimator;
    }

    private Animator getReverseFavAnimator() {
        if (reverseFavAnimator == null) {
            reverseFavAnimator = SubscribeAnimatorBuilder.build(subscribeIcon,
                sharedInfo.activeStarColor,
                sharedInfo.defaultStarColor);
        }
        return reverseFavAnimator;
    }

    /**
     * Create it once per list and pass it to every holder. Colors are then resolved a single time,
     * and the animation record survives holder recycling.
     */
    public static class SharedInfo {
        public final int favoriteColor;
        public final int teamColor;
        public final int tournamentColor;
        public final int defaultStarColor;
        public final int activeStarColor;

        /**
         * Maps match id to whether its score animation has run. Entries are only added, never
         * removed.
         */
        public final LongSparseArray<Boolean> scoreAnimated = new LongSparseArray<>();

        public SharedInfo(Context context) {
            favoriteColor = ContextCompat.getColor(context, R.color.team_favorite);
            teamColor = ContextCompat.getColor(context, R.color.text_black);
            tournamentColor = ContextCompat.getColor(context, R.color.text_gray);
            defaultStarColor = ContextCompat.getColor(context, R.color.star_grey);
            activeStarColor = ContextCompat.getColor(context, R.color.star_yellow);
        }
    }
}
