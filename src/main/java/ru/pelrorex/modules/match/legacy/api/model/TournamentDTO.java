package ru.pelrorex.modules.match.legacy.api.model;

/**
 * The tournament of a match as match_new_online.json gives it: its id, name and the season the
 * match belongs to.
 */
public class TournamentDTO {
    private int id;
    private String name;
    private int seasonId;

    public TournamentDTO() {
    }

    public TournamentDTO(int id, String name, int seasonId) {
        this.id = id;
        this.name = name;
        this.seasonId = seasonId;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSeasonId() {
        return seasonId;
    }
}
