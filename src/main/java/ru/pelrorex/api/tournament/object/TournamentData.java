/*
 * Holds one tournament's metadata and its full match list, and serves filtered views of those
 * matches chosen by a numeric type code. Each filtered list is built lazily on first request by
 * scanning matches for fixed state strings or the selected flag, then cached in its own field.
 * setMatches swaps the source list and nulls every cache so the next request rebuilds it. Changes
 * to a match's state or selection made after a cache is built are not seen until setMatches is
 * called again.
 */
package ru.pelrorex.api.tournament.object;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class TournamentData {
    private int id = 0;
    private String name = "";
    private int category_id = 0;
    private int match_count = 0;
    private String date = "";
    private int priority = 0;
    private int show_teaser = 0;
    private int playoff_type = 0;

    /**
     * Source list for every filtered view; it starts empty so the filters work before setMatches
     * is called.
     */
    private ArrayList<MatchData> matches = new ArrayList<MatchData>();
    /**
     * Lazy caches derived from matches; null means not yet built.
     */
    private ArrayList<MatchData> matchesFinished;
    private ArrayList<MatchData> matchesNotstarted;
    private ArrayList<MatchData> matchesOnline;
    private ArrayList<MatchData> matchesSelected;

    private TournamentStatus[] statuses;
    private boolean selected = false;

    public TournamentData() {}
    public TournamentData(String name) {
        this.name = name;
    }

    /**
     * Type codes are 1 for all, 2 online, 3 finished, 4 not started and 5 selected; any other
     * value, such as 0, also returns the full list.
     */
    public ArrayList<MatchData> getMatches(int matches_type) {
        ArrayList<MatchData> s_matches;

        switch (matches_type) {
            case 3:
                s_matches = this.getMatchesFinished();
                break;
            case 4:
                s_matches = this.getMatchesNotstarted();
                break;
            case 2:
                s_matches = this.getMatchesOnline();
                break;
            case 1:
                s_matches = this.matches;
                break;
            case 5:
                s_matches = this.getMatchesSelected();
                break;
            default:
                s_matches = this.matches;
        }

        return s_matches;
    }

    public void setMatches(ArrayList<MatchData> matches) {
        this.matches = matches;
        // Clears the caches so they are rebuilt from the new list rather than keeping results from
        // the old one.
        this.matchesFinished = null;
        this.matchesNotstarted = null;
        this.matchesOnline = null;
        this.matchesSelected = null;
    }

    public Integer getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public Integer getCategoryId() {
        return this.category_id;
    }

    public long getDateLong() {
        // Expects a two-digit day and month and a four-digit year separated by dots, parsed as
        // local midnight in the default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy");
        // Fallback value: on a parse error the stack trace is printed and the current time is
        // returned instead.
        Date date_out = new Date();
        try {
            date_out = simpleDateFormat.parse(this.date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date_out.getTime();
    }

    public int getPriority() {
        return this.priority;
    }

    public boolean isShowTeaser() {
        // Only the value 1 counts as true; 0 or any other number gives false.
        return (this.show_teaser == 1);
    }

    public ArrayList<MatchData> getMatchesFinished() {
        if (this.matchesFinished == null) {
            this.matchesFinished = new ArrayList<MatchData>();

            for (MatchData matchData : this.matches) {
                // Two spellings of the finished state are accepted; the comparison is exact and
                // case-sensitive.
                if (matchData.getState().equals("завершен") || matchData.getState().equals("матч завершен"))
                    this.matchesFinished.add(matchData);
            }
        }
        return this.matchesFinished;
    }

    public ArrayList<MatchData> getMatchesNotstarted() {
        if (this.matchesNotstarted == null) {
            this.matchesNotstarted = new ArrayList<MatchData>();

            for (MatchData matchData : this.matches) {
                // Four state strings put a match here; a match whose state fits none of the
                // filters appears only in the full list.
                if (matchData.getState().equals("матч не начался") || matchData.getState().equals("не начался") || matchData.getState().equals("перенесен") || matchData.getState().equals("отменен"))
                    this.matchesNotstarted.add(matchData);
            }
        }
        return this.matchesNotstarted;
    }

    public ArrayList<MatchData> getMatchesOnline() {
        if (this.matchesOnline == null) {
            this.matchesOnline = new ArrayList<MatchData>();

            for (MatchData matchData : this.matches) {
                // Six state strings count as live here.
                if (matchData.getState().equals("онлайн") || matchData.getState().equals("перерыв") || matchData.getState().equals("буллиты") || matchData.getState().equals("доп.время") || matchData.getState().equals("пенальти") || matchData.getState().equals("овертайм"))
                    this.matchesOnline.add(matchData);
            }
        }
        return this.matchesOnline;
    }

    public ArrayList<MatchData> getMatchesSelected() {
        if (this.matchesSelected == null) {
            this.matchesSelected = new ArrayList<MatchData>();

            for (MatchData matchData : this.matches) {
                // Reads each match's selected flag only when the cache is built.
                if (matchData.isSelected())
                    this.matchesSelected.add(matchData);
            }
        }
        return this.matchesSelected;
    }

    public boolean isSelected() {
        return selected;
    }

    public TournamentStatus[] getStatuses() {
        return statuses;
    }

    public int getPlayoffType() {
        return playoff_type;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
