/*
 * Holds the state of a match's online tab as plain fields with getters and setters. The list
 * fields start as empty lists and the object fields start as null, so a reader sees no goals or
 * messages rather than null until a setter replaces them. The nested ViewState groups the header
 * texts, and the outer object carries it alongside the vote and goal data.
 */
package ru.pelrorex.modules.match.legacy.api.model;

import java.util.Collections;
import java.util.List;

import ru.pelrorex.modules.match.legacy.entities.live.LiveMessage;

/**
 * What the online tab shows besides the match itself: the result votes and the user's own vote,
 * goals (by period and in time order), the text broadcast and its video links, the event messages
 * and the texts of the match header.
 */
public class MatchOnlineState {
    /**
     * Stays 0 until setMatchId is called.
     */
    private long matchId;
    /**
     * Null until set; a reader must handle a state with no votes loaded.
     */
    private MatchVotes votes;
    /**
     * Stays 0 until set, so 0 is also what a reader sees when no vote was stored.
     */
    private int userVote;
    /**
     * Typed as CharSequence, so it can hold styled text as well as a plain String; null until set.
     */
    private CharSequence goalsByPeriod;
    /**
     * Collections.emptyList is immutable, so adding to this default list throws
     * UnsupportedOperationException; callers replace the list through the setter instead.
     */
    private List<Goal> goals = Collections.emptyList();
    private List<LiveMessage> liveMessages = Collections.emptyList();
    private List<String> videoUrls = Collections.emptyList();
    private List<EventMessage> eventMessages = Collections.emptyList();
    /**
     * Null until set, so the header texts may be missing even when the lists are filled.
     */
    private ViewState viewState;

    public long getMatchId() {
        return matchId;
    }

    public void setMatchId(long matchId) {
        this.matchId = matchId;
    }

    public MatchVotes getVotes() {
        return votes;
    }

    public void setVotes(MatchVotes votes) {
        this.votes = votes;
    }

    public int getUserVote() {
        return userVote;
    }

    public void setUserVote(int userVote) {
        this.userVote = userVote;
    }

    public CharSequence getGoalsByPeriod() {
        return goalsByPeriod;
    }

    public void setGoalsByPeriod(CharSequence goalsByPeriod) {
        this.goalsByPeriod = goalsByPeriod;
    }

    public List<Goal> getGoals() {
        return goals;
    }

    /**
     * Stores the given list as it is, and null is accepted, so after this call the getter may
     * return null instead of the empty default.
     */
    public void setGoals(List<Goal> goals) {
        this.goals = goals;
    }

    public List<LiveMessage> getLiveMessages() {
        return liveMessages;
    }

    /**
     * Like the other list setters, this keeps the caller's list, so later changes to that list
     * show through getLiveMessages.
     */
    public void setLiveMessages(List<LiveMessage> liveMessages) {
        this.liveMessages = liveMessages;
    }

    public List<String> getVideoUrls() {
        return videoUrls;
    }

    public void setVideoUrls(List<String> videoUrls) {
        this.videoUrls = videoUrls;
    }

    public List<EventMessage> getEventMessages() {
        return eventMessages;
    }

    public void setEventMessages(List<EventMessage> eventMessages) {
        this.eventMessages = eventMessages;
    }

    /**
     * Returns null if no header texts were set.
     */
    public ViewState getViewState() {
        return viewState;
    }

    public void setViewState(ViewState viewState) {
        this.viewState = viewState;
    }

    /**
     * The texts of the match header: start time, status, stadium and referee, and whether the
     * tournament name opens the tournament (not for play-off matches).
     */
    public static class ViewState {
        /**
         * Time and status are plain Strings, while stadium and referee below are CharSequence, so
         * only those two can carry styled text.
         */
        private String time;
        private String status;
        private CharSequence stadium;
        private CharSequence referee;
        /**
         * False by default, so the tournament name is not clickable unless the setter turns it on.
         */
        private boolean tournamentClickable;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public CharSequence getStadium() {
            return stadium;
        }

        public void setStadium(CharSequence stadium) {
            this.stadium = stadium;
        }

        public CharSequence getReferee() {
            return referee;
        }

        public void setReferee(CharSequence referee) {
            this.referee = referee;
        }

        public boolean isTournamentClickable() {
            return tournamentClickable;
        }

        public void setTournamentClickable(boolean tournamentClickable) {
            this.tournamentClickable = tournamentClickable;
        }
    }
}
