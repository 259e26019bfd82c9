/*
 * Carries the live view of one match: its id, the two teams and an array of messages, each
 * returned by reference from a plain getter.
 */
package ru.pelrorex.api.tournament.object;

public class MatchOnlineData {
    private int id;
    private TeamData command1;
    private TeamData command2;
    private MessageData[] messages;

    public TeamData getCommand1() {
        return command1;
    }

    public TeamData getCommand2() {
        return command2;
    }

    public int getId() {
        return id;
    }

    public MessageData[] getMessages() {
        return messages;
    }
}
