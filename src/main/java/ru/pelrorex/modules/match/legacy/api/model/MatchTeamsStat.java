package ru.pelrorex.modules.match.legacy.api.model;

import lombok.Getter;

public class MatchTeamsStat {
    private TeamStat first;
    private TeamStat second;

    public TeamStat getFirstTeamStat() {
        return first;
    }

    public TeamStat getSecondTeamStat() {
        return second;
    }

    @Getter
    public class TeamStat {
        private int shotsOnTarget;
        private int corners;
        private int penalties;
        private int fouls;
        private int yellowCards;
        private int substitutions;
        private int redCards;
        private int offsides;
        private int shotsTotal;
        private int possession;
    }
}
