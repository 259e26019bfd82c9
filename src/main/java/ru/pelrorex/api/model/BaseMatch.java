/*
 * Abstract match with id, time, status and final type, generic over the team type so each subclass
 * returns its own team model.
 */
package ru.pelrorex.api.model;

public abstract class BaseMatch<T extends BaseCommand> {

    private long id;
    private long time;
    private int statusId;
    private String finalType;

    public long getId() {
        return id;
    }

    public long getTime() {
        return time;
    }

    public int getStatusId() {
        return statusId;
    }

    public String getFinalType() {
        return finalType;
    }

    public abstract T getCommand1();

    public abstract T getCommand2();
}
