/*
 * Describes both teams' line-ups for a match plus a flag saying whether the line-up is shown.
 * command1 is exposed as the home team and command2 as the guest team.
 */
package ru.pelrorex.api.model.match;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MatchArrangement {
    private Team command1;
    private Team command2;

    /**
     * Binds the JSON key showArrangement explicitly, so renaming the field keeps the same mapping.
     */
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

    public void setShow(boolean show) {
        this.showArrangement = show;
    }

    public static class Team {
        private String name;
        /**
         * Transient, so Gson neither reads nor writes it. It stays null until setPlayers is
         * called, while reserve is filled from the data.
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
