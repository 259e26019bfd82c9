package ru.pelrorex.modules.core.config.app;

/**
 * The sport of a single-sport (ETALON_SPORT) build.
 */
public class SportEtalonConfig extends BaseEtalonConfig {
    /** Tournaments the sidebar shows until the user picks their own. */
    private long[] customSidebarIds = new long[0];
    /** The sport's main tournament, shown as its own sidebar row; 0 shows none. */
    private long sportMainTournamentId;
    private long sportMainTournamentTagId;
    /** Name of that row instead of the tournament's own; null or empty keeps the tournament's. */
    private String sportMainTournamentName;

    public SportEtalonConfig() {
    }

    public SportEtalonConfig(long sportId) {
        super(sportId);
    }

    public long[] getCustomSidebarIds() {
        return customSidebarIds;
    }

    public long getSportMainTournamentId() {
        return sportMainTournamentId;
    }

    public long getSportMainTournamentTagId() {
        return sportMainTournamentTagId;
    }

    public String getSportMainTournamentName() {
        return sportMainTournamentName;
    }
}
