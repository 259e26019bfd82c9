/*
 * Stadium model carrying only its name, exposed through getName.
 */
package ru.pelrorex.api.model;

public class Stadium {

    private String name;

    public String getName() {
        return name;
    }
}
