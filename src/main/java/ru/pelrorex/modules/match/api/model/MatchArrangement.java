/*
 * Holds line-ups for both sides of a match as read by Gson, plus a flag saying whether to show
 * them; command1 is exposed as the home team and command2 as the guest team.
 */
package ru.pelrorex.modules.match.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class MatchArrangement {

    private Team command1;
    private Team command2;
    @SerializedName("showArrangement")
    private boolean showArrangement;

    public boolean isShow() {
        return showArrangement;
    }

    public Team getHomeTeam() {
        return command1;
    }

    public Team getGuestTeam() {
        return command2;
    }

    public void setShow(boolean showArrangement) {
        this.showArrangement = showArrangement;
    }

    public static class Team {
        private String name;
        /**
         * Marked transient, so Gson skips it by default and it stays null after parsing until
         * setPlayers fills it; reserve, by contrast, is read from JSON.
         */
        private transient List<ArrangementPlayer> players;
        private List<ArrangementPlayer> reserve;

        public String getName() {
            return name;
        }

        public List<ArrangementPlayer> getPlayers() {
            return players;
        }

        public void setPlayers(List<ArrangementPlayer> players) {
            this.players = players;
        }

        public List<ArrangementPlayer> getReservePlayers() {
            return reserve;
        }
    }
}
