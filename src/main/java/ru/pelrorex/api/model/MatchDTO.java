/*
 * Match with category, tournament and two teams. Binding the generic type to the nested Command
 * makes getCommand1 and getCommand2 return teams with an id, score and penalty flag.
 */
package ru.pelrorex.api.model;

public class MatchDTO extends BaseMatch<MatchDTO.Command> {

    private long categoryId;
    private long tournamentId;
    private String tournamentName;
    private Command command1;
    private Command command2;

    /**
     * Has the same score and penalty fields as MatchCommand, plus its own numeric id besides the
     * inherited tag id.
     */
    public static class Command extends BaseCommand {

        private long id;
        private int score;
        private boolean penaltyWin;

        public long getId() {
            return id;
        }

        public int getScore() {
            return score;
        }

        public boolean isPenaltyWin() {
            return penaltyWin;
        }
    }

    public long getCategoryId() {
        return categoryId;
    }

    public long getTournamentId() {
        return tournamentId;
    }

    public String getTournamentName() {
        return tournamentName;
    }

    @Override
    public Command getCommand1() {
        return command1;
    }

    @Override
    public Command getCommand2() {
        return command2;
    }
}
