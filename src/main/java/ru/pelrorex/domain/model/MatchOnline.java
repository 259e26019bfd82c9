/*
 * Wraps the live match record and reads its broadcast flag and tab state straight from it.
 * Tournament, teams and winner are attached afterwards through setters. Team reads every value
 * from the network team record and, unlike the list Match team, reports that a penalty score
 * exists. Tournament likewise reads id, name and season id from its wrapped record.
 */
package ru.pelrorex.domain.model;

import ru.pelrorex.api.model.TabsState;
import ru.pelrorex.api.model.match.MatchOnlineDTO;

public class MatchOnline extends BaseMatch {
    /**
     * Public and final, so callers can read the full record directly. isBroadcastLive and
     * getTabsState read through it on each call.
     */
    public final MatchOnlineDTO dto;
    private Tournament tournament;
    private MatchOnline.Team homeTeam;
    private MatchOnline.Team guestTeam;
    private Winner winner;


    public MatchOnline(MatchOnlineDTO dto) {
        super();
        this.dto = dto;
    }

    public Tournament getTournament() {
        return tournament;
    }

    public void setTournament(Tournament tournament) {
        this.tournament = tournament;
    }

    @Override
    public MatchOnline.Team getHomeTeam() {
        return homeTeam;
    }

    public void setHomeTeam(MatchOnline.Team homeTeam) {
        this.homeTeam = homeTeam;
    }

    @Override
    public MatchOnline.Team getGuestTeam() {
        return guestTeam;
    }

    public void setGuestTeam(MatchOnline.Team guestTeam) {
        this.guestTeam = guestTeam;
    }

    public Winner getWinner() {
        return winner;
    }

    public void setWinner(Winner winner) {
        this.winner = winner;
    }

    public boolean isBroadcastLive() {
        return dto.isBroadcastLive();
    }

    public TabsState getTabsState() {
        return dto.getTabs();
    }

    public static class Team implements BaseMatch.Team {
        private final MatchOnlineDTO.Command dto;

        public Team(MatchOnlineDTO.Command dto) {
            this.dto = dto;
        }

        public long getId() {
            return dto.getId();
        }

        @Override
        public long getTagId() {
            return dto.getTagId();
        }

        @Override
        public String getName() {
            return dto.getName();
        }

        @Override
        public String getLogoUrl() {
            return dto.getLogo();
        }

        public int getScore() {
            return dto.getScore();
        }

        @Override
        public boolean hasPenaltyScore() {
            // Fixed to true, so getPenaltyScore's value from the record is offered for every
            // online team, whatever the match status.
            return true;
        }

        @Override
        public int getPenaltyScore() {
            return dto.getPenaltyScore();
        }
    }


    public static class Tournament {
        private final MatchOnlineDTO.Tournament dto;
        public Tournament(MatchOnlineDTO.Tournament dto) {
            this.dto = dto;
        }

        public long getId() {
            return dto.getId();
        }

        public String getName() {
            return dto.getName();
        }

        /**
         * The season id comes from the record as an int, while the ids above are long.
         */
        public int getSeasonId(){return dto.getSeasonId();}

    }
}
