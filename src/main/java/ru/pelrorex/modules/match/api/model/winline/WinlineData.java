/*
 * Holds a bookmaker match link and three match odds, grouped under Bookmaker and Odds. The odds
 * stay Strings, so callers parse them if they need numbers. The fields have no setters here and
 * are read only through the getters.
 */
package ru.pelrorex.modules.match.api.model.winline;

public class WinlineData {

    private Bookmaker bookmaker;
    private Odds odds;

    public Odds getOdds() {
        return odds;
    }

    public Bookmaker getBookmaker() {
        return bookmaker;
    }

    public final static class Bookmaker {
        String matchUrl;

        public String getMatchUrl() {
            return matchUrl;
        }
    }

    public final static class Odds {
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
}
