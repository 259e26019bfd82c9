/*
 * Holds one tournament match assembled from parts that callers set: a Tournament with id, name and
 * a favorite flag, home and guest Team objects, status text and a winner. Each Team wraps a
 * MatchDTO.Command and reads its id, tag id, name, logo and score from it, keeping only its
 * favorite flag locally. Match.Comparator orders matches by time and then by home team name.
 */
package ru.pelrorex.modules.match.api.model;

import ru.pelrorex.modules.match.util.MatchResult;
import ru.pelrorex.modules.utils.CompareUtils;

/**
 * Модель матча турнира.
 *
 * @see MatchDTO
 * @see TournamentMatch
 */
public class Match extends TournamentMatch<Match.Tournament, Match.Team> {
    private Tournament tournament;
    private Team homeTeam;
    private Team guestTeam;
    private CharSequence statusText;
    private Winner winner;
    /**
     * Initialised to MatchResult.UNKNOWN instead of being left null.
     */
    private MatchResult result = MatchResult.UNKNOWN;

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

    public CharSequence getStatusText() {
        return statusText;
    }

    public void setStatusText(CharSequence statusText) {
        this.statusText = statusText;
    }

    public Winner getWinner() {
        return winner;
    }

    public void setWinner(Winner winner) {
        this.winner = winner;
    }

    public static class Team implements TournamentMatch.Team {
        /**
         * Source for every read except the favorite flag; reads are forwarded each time, so later
         * changes to the command show through this wrapper.
         */
        private final MatchDTO.Command dto;
        private boolean favorite;

        public Team(MatchDTO.Command dto) {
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
         * Matches of this kind carry no penalty data, so this reports false and getPenaltyScore
         * returns 0 without touching the command.
         */
        @Override
        public boolean hasPenaltyScore() {
            return false;
        }

        @Override
        public int getPenaltyScore() {
            return 0;
        }

        public boolean isFavorite() {
            return favorite;
        }

        public void setFavorite(boolean favorite) {
            this.favorite = favorite;
        }
    }

    public static class Tournament {

        private boolean favorite;
        private long id;
        private String name;

        public boolean isFavorite() {
            return favorite;
        }

        public void setFavorite(boolean favorite) {
            this.favorite = favorite;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Sorts by the value CompareUtils.compare gives for the two times. Only on a tie does it
     * compare home team names lexicographically, so tied matches then need a home team with a
     * non-null name. Example: two matches at the same time with home teams Arsenal and Chelsea put
     * Arsenal first.
     */
    public static class Comparator implements java.util.Comparator<Match> {
        @Override
        public int compare(Match lhs, Match rhs) {
            int result = CompareUtils.compare(lhs.getTime(), rhs.getTime());

            if (result == 0) {
                result = lhs.getHomeTeam().getName().compareTo(rhs.getHomeTeam().getName());
            }

            return result;
        }
    }

}
