/*
 * Presents a live match over a MatchOnlineDTO. Live-broadcast state and tab state are read
 * straight from the DTO, while tournament, teams and winner are separate objects that callers set.
 * Team and Tournament are thin read-only wrappers over parts of the DTO. It extends
 * TournamentMatch without type arguments.
 */
package ru.pelrorex.modules.match.api.model;

/**
 * Модель онлайн-матча поверх {@link MatchOnlineDTO}.
 *
 * @see MatchOnlineDTO
 * @see TournamentMatch
 */
public class MatchOnline extends TournamentMatch {
    private Tournament tournament;
    private Team homeTeam;
    private Team guestTeam;
    private Winner winner;

    /**
     * Public and set only in the constructor; it is not checked for null, so isBroadcastLive and
     * getTabsState throw NullPointerException on an instance built from null.
     */
    public final MatchOnlineDTO dto;

    public MatchOnline(MatchOnlineDTO dto) {
        this.dto = dto;
    }

    public Tournament getTournament() {
        return tournament;
    }

    public void setTournament(Tournament tournament) {
        this.tournament = tournament;
    }

    @Override
    public Team getHomeTeam() {
        return homeTeam;
    }

    public void setHomeTeam(Team homeTeam) {
        this.homeTeam = homeTeam;
    }

    @Override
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


    public boolean isBroadcastLive() {
        return dto.isBroadcastLive();
    }

    public TabsState getTabsState() {
        return dto.getTabs();
    }

    public static class Team implements TournamentMatch.Team {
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

        /**
         * Unlike Match.Team, this always reports a penalty score, so callers read getPenaltyScore
         * from the command for every online match.
         */
        @Override
        public boolean hasPenaltyScore() {
            return true;
        }

        @Override
        public int getPenaltyScore() {
            return dto.getPenaltyScore();
        }
    }

    public static class Tournament {
        /**
         * Exposes only the id, name and season id of the DTO tournament; it has no favorite flag
         * of its own.
         */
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

        public int getSeasonId() {
            return dto.getSeasonId();
        }
    }

}
