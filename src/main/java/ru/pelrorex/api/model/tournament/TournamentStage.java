/*
 * Describes one stage of a tournament by its name and its array of matches. Command subclasses
 * MatchCommand without adding anything, which gives stage matches their own side type. Match binds
 * BaseMatch to Command, so getCommand1 and getCommand2 return Command.
 */
package ru.pelrorex.api.model.tournament;

import ru.pelrorex.api.model.BaseMatch;
import ru.pelrorex.api.model.MatchCommand;

public class TournamentStage {

    private String stageName;
    private Match[] matches;

    public String getName() {
        return stageName;
    }

    public Match[] getMatches() {
        return matches;
    }

    public static class Command extends MatchCommand {
    }

    public static class Match extends BaseMatch<Command> {
        private Command command1;
        private Command command2;

        @Override
        public Command getCommand1() {
            return command1;
        }

        @Override
        public Command getCommand2() {
            return command2;
        }
    }
}
