/*
 * Tournament model with only an id and a name; richer tournament types extend it.
 */
package ru.pelrorex.api.model;

public class BaseTournament {

    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
