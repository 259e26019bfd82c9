/*
 * Holds one match for list display: its tournament, two team wrappers, a status text, a winner and
 * a result. Team reads id, name, logo and score from the network team record, keeps only the
 * favourite flag locally, and reports no penalty score. Comparator orders matches by time, then by
 * home team name. Tournament is a plain mutable holder of id, name and favourite flag.
 */
package ru.pelrorex.domain.model;

import ru.pelrorex.api.model.MatchDTO;
import ru.pelrorex.util.CompareUtils;

public class Match extends BaseMatch<Match.Tournament, Match.Team> {
    private Tournament tournament;
    private Match.Team homeTeam;
    private Match.Team guestTeam;
    private CharSequence statusText;
    private Winner winner;
    /**
     * Defaults to UNKNOWN rather than null.
     */
    private MatchResult result = MatchResult.UNKNOWN;

    public Tournament getTournament() {
        return tournament;
    }

    public void setTournament(Tournament tournament) {
        this.tournament = tournament;
    }

    @Override
    public Match.Team getHomeTeam() {
        return homeTeam;
    }

    public void setHomeTeam(Match.Team homeTeam) {
        this.homeTeam = homeTeam;
    }

    @Override
    public Match.Team getGuestTeam() {
        return guestTeam;
    }

    public void setGuestTeam(Match.Team guestTeam) {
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

    public static class Team implements BaseMatch.Team {
        private final MatchDTO.Command dto;
        /**
         * Kept only here, not in the wrapped record, so it starts as false and must be set after
         * construction.
         */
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
         * Fixed to false and paired with getPenaltyScore returning 0, so a penalty score is never
         * reported for this kind of team.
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

    public static class Comparator implements java.util.Comparator<Match> {
        @Override
        public int compare(Match lhs, Match rhs) {
            // Time decides first, through CompareUtils. Only on a tie do home team names decide.
            int result = CompareUtils.compare(lhs.getTime(), rhs.getTime());

            if (result == 0) {
                // String.compareTo is case-sensitive, so "Zenit" sorts before "arsenal". Both home
                // teams and their names must be non-null, or this throws NullPointerException.
                result = lhs.getHomeTeam().getName().compareTo(rhs.getHomeTeam().getName());
            }

            return result;
        }
    }


    /**
     * Mutable holder filled through setters; unlike the MatchOnline variant, it stores id and name
     * itself instead of wrapping a record.
     */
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
}
