/*
 * Represents a team's match, with its two sides typed as MatchCommand and the id and name of its
 * tournament. It overrides the command getters that BaseMatch declares so that they return its own
 * command1 and command2 fields.
 */
package ru.pelrorex.api.model.team;

import ru.pelrorex.api.model.BaseMatch;
import ru.pelrorex.api.model.MatchCommand;

public class TeamMatch extends BaseMatch<MatchCommand> {
    private MatchCommand command1;
    private MatchCommand command2;
    private long tournamentId;

    private String tournamentName;

    public long getTournamentId() {
        return tournamentId;
    }

    public String getTournamentName() {
        return tournamentName;
    }

    @Override
    public MatchCommand getCommand1() {
        return command1;
    }

    @Override
    public MatchCommand getCommand2() {
        return command2;
    }
}
