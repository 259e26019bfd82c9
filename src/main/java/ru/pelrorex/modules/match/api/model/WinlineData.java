/*
 * Holds the match odds and the bookmaker details for one match. The odds are three strings: first
 * team win, second team win and draw. The bookmaker is a logo and a match URL, both read through
 * getters only.
 */
package ru.pelrorex.modules.match.api.model;

public class WinlineData {
    private Odds odds;
    private Bookmaker bookmaker;

    public Odds getOdds() {
        return odds;
    }

    public Bookmaker getBookmaker() {
        return bookmaker;
    }

    public static final class Odds {
        /**
         * Odds are kept as strings exactly as received and are never parsed into numbers here.
         */
        String firstTeamWin;
        String secondTeamWin;
        String draw;

        public String getFirstTeamWin() {
            return firstTeamWin;
        }

        public String getSecondTeamWin() {
            return secondTeamWin;
        }

        public String getDraw() {
            return draw;
        }
    }

    public static final class Bookmaker {
        String logo;
        String matchUrl;

        public String getMatchUrl() {
            return matchUrl;
        }

        public String getLogo() {
            return logo;
        }
    }
}
