/*
 * Holds the mutable state of one match row as plain fields with getters and setters, and exposes
 * part of it as a calendar event through MutableCalendarEvent. The match id is the event id, the
 * start time is the event start, and the event end adds MatchHelper's match duration. Row flags
 * such as favorite, inCalendar, button visibility, animateStar and showDivider live next to the
 * match data, so changing any of them changes equality and hash code. Team nests one side's tag,
 * name, score and favourite flag and takes part in the item's equality by value.
 */
package ru.pelrorex.modules.match.legacy.ui.items;

import android.content.res.Resources;

import java.util.Objects;

import ru.pelrorex.modules.core.calendar.MutableCalendarEvent;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.legacy.api.model.MatchStatus;
import ru.pelrorex.modules.match.legacy.api.model.Winner;
import ru.pelrorex.modules.match.legacy.util.MatchHelper;

/**
 * Match row of the calendar and team feed lists: teams with scores, time, status and the state of
 * the favourite (subscribe) and calendar buttons. As a calendar event it spans the match duration
 * from its start time. Two items are equal when all of their fields are.
 */
public abstract class BaseMatchItem extends Item implements MutableCalendarEvent {

    /**
     * Also used as the calendar event id, so two items for the same match map to the same event
     * id.
     */
    private long matchId;
    private long time;
    private String formattedTime;
    private MatchStatus status;
    private Team homeTeam;
    private Team guestTeam;
    private Winner winner;
    /**
     * Only stored and compared here; no range is checked.
     */
    private int progress;
    private boolean started;
    private boolean ended;
    private boolean favorite;
    /**
     * Backs MutableCalendarEvent's isInCalendar and setInCalendar, so code working with calendar
     * events can flip it through that interface.
     */
    private boolean inCalendar;
    private boolean showSubscribeButton;
    private boolean showCalendarButton;
    /**
     * Compared in equals like any other field, so setting it makes an item unequal to an otherwise
     * identical copy, which matters to anything that compares items with equals.
     */
    private boolean animateStar;
    private boolean showDivider;

    public long getMatchId() {
        return matchId;
    }

    public void setMatchId(long matchId) {
        this.matchId = matchId;
    }

    /**
     * Start time in milliseconds.
     */
    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getFormattedTime() {
        return formattedTime;
    }

    public void setFormattedTime(String formattedTime) {
        this.formattedTime = formattedTime;
    }

    public MatchStatus getStatus() {
        return status;
    }

    public void setStatus(MatchStatus status) {
        this.status = status;
    }

    public Team getHomeTeam() {
        return homeTeam;
    }

    public void setHomeTeam(Team homeTeam) {
        this.homeTeam = homeTeam;
    }

    public Team getGuestTeam() {
        return guestTeam;
    }

    public void setGuestTeam(Team guestTeam) {
        this.guestTeam = guestTeam;
    }

    public Winner getWinner() {
        return winner;
    }

    public void setWinner(Winner winner) {
        this.winner = winner;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isStarted() {
        return started;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }

    public boolean isEnded() {
        return ended;
    }

    public void setEnded(boolean ended) {
        this.ended = ended;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    @Override
    public boolean isInCalendar() {
        return inCalendar;
    }

    @Override
    public void setInCalendar(boolean inCalendar) {
        this.inCalendar = inCalendar;
    }

    public boolean isShowSubscribeButton() {
        return showSubscribeButton;
    }

    public void setShowSubscribeButton(boolean showSubscribeButton) {
        this.showSubscribeButton = showSubscribeButton;
    }

    public boolean isShowCalendarButton() {
        return showCalendarButton;
    }

    public void setShowCalendarButton(boolean showCalendarButton) {
        this.showCalendarButton = showCalendarButton;
    }

    public boolean isAnimateStar() {
        return animateStar;
    }

    public void setAnimateStar(boolean animateStar) {
        this.animateStar = animateStar;
    }

    public boolean isShowDivider() {
        return showDivider;
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }

    @Override
    public long getCalendarEventId() {
        return matchId;
    }

    @Override
    public long getCalendarEventTimeStart() {
        return time;
    }

    @Override
    public long getCalendarEventTimeEnd() {
        // The end is derived, not stored: it depends only on time and
        // MatchHelper.getMatchDuration, not on status, progress or ended.
        return time + MatchHelper.getMatchDuration();
    }

    @Override
    public String getCalendarTitle(Resources resources) {
        // A missing team passes a null name to MatchHelper.getTeamNames rather than failing here.
        return MatchHelper.getTeamNames(resources, homeTeam == null ? null : homeTeam.getName(),
                guestTeam == null ? null : guestTeam.getName());
    }

    @Override
    public String getCalendarDescription(Resources resources) {
        // Events built from these items carry no description.
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Using getClass rather than instanceof means items of two different subclasses are never
        // equal, even with the same fields.
        if (o == null || getClass() != o.getClass()) return false;
        BaseMatchItem that = (BaseMatchItem) o;
        // status and winner are compared by reference with ==, while formattedTime and the teams
        // go through Objects.equals, so null on either side is allowed.
        return matchId == that.matchId && time == that.time && progress == that.progress
                && started == that.started && ended == that.ended && favorite == that.favorite
                && inCalendar == that.inCalendar && showSubscribeButton == that.showSubscribeButton
                && showCalendarButton == that.showCalendarButton && animateStar == that.animateStar
                && showDivider == that.showDivider && Objects.equals(formattedTime, that.formattedTime)
                && status == that.status && Objects.equals(homeTeam, that.homeTeam)
                && Objects.equals(guestTeam, that.guestTeam) && winner == that.winner;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal items hash alike. Mutating any of
        // them while the item sits in a HashSet or serves as a HashMap key leaves it in the wrong
        // bucket.
        return Objects.hash(matchId, time, formattedTime, status, homeTeam, guestTeam, winner, progress,
                started, ended, favorite, inCalendar, showSubscribeButton, showCalendarButton, animateStar,
                showDivider);
    }

    /**
     * One side of the match: the team's tag, its shown name and its score.
     */
    public static class Team {
        private long tagId;
        private String name;
        private int score;
        /**
         * Independent of BaseMatchItem's own favorite field; each is set and compared on its own.
         */
        private boolean favorite;

        public long getTagId() {
            return tagId;
        }

        public void setTagId(long tagId) {
            this.tagId = tagId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        /**
         * A favourite team's name is drawn in the favourite colour.
         */
        public boolean isFavorite() {
            return favorite;
        }

        public void setFavorite(boolean favorite) {
            this.favorite = favorite;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Team team = (Team) o;
            // All four fields count, so a score change makes the Team unequal and therefore the
            // enclosing item unequal too.
            return tagId == team.tagId && score == team.score && favorite == team.favorite
                    && Objects.equals(name, team.name);
        }

        @Override
        public int hashCode() {
            return Objects.hash(tagId, name, score, favorite);
        }
    }
}
