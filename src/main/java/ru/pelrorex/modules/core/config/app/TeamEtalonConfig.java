/*
 * Extends BaseEtalonConfig with three read-only long identifiers; no code here assigns them, so
 * they hold whatever the object was populated with, or 0.
 */
package ru.pelrorex.modules.core.config.app;

public class TeamEtalonConfig extends BaseEtalonConfig {
    private long teamId;
    private long teamTableSeasonId;
    private long teamTagId;

    public long getTeamId() {
        return teamId;
    }

    public long getTeamTagId() {
        return teamTagId;
    }

    public long getTeamTableSeasonId() {
        return teamTableSeasonId;
    }

}
