/*
 * Holds the fixed ids and names of the tournament build; only getters are exposed, so the values
 * set at construction never change.
 */
package ru.pelrorex.modules.core.config.app;

/**
 * The tournament of a single-tournament (ETALON_TOURNAMENT) build: the tournament with its tag, and
 * the wider ("uber") tournament it belongs to.
 */
public class TournamentEtalonConfig extends BaseEtalonConfig {
    /**
     * With the no-argument constructor, both tournament ids, the uber tag id and the sport id all
     * stay 0.
     */
    private long tournamentId;
    private long tournamentTagId;
    /**
     * Both names start empty rather than null for the no-argument case; the six-argument
     * constructor stores its arguments as given, null included.
     */
    private String tournamentName = "";
    private long uberTournamentTagId;
    private String uberTournamentName = "";

    public TournamentEtalonConfig() {
    }

    public TournamentEtalonConfig(long sportId, long tournamentId, long tournamentTagId, String tournamentName,
                                  long uberTournamentTagId, String uberTournamentName) {
        super(sportId);
        this.tournamentId = tournamentId;
        this.tournamentTagId = tournamentTagId;
        this.tournamentName = tournamentName;
        this.uberTournamentTagId = uberTournamentTagId;
        this.uberTournamentName = uberTournamentName;
    }

    public long getTournamentId() {
        return tournamentId;
    }

    public long getTournamentTagId() {
        return tournamentTagId;
    }

    public String getTournamentName() {
        return tournamentName;
    }

    public long getUberTournamentTagId() {
        return uberTournamentTagId;
    }

    public String getUberTournamentName() {
        return uberTournamentName;
    }
}
