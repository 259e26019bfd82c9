/*
 * Sets SessionManager's session counter to 0 every time run is called, with no condition and no
 * state read.
 */
package ru.pelrorex.update.tasks;

import javax.inject.Inject;

import ru.pelrorex.manager.SessionManager;

public class ResetSessionCounter {
    protected SessionManager sessionManager;

    @Inject
    public ResetSessionCounter(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    public void run() {
        sessionManager.setSessionCounter(0);

    }
}
