/*
 * Sets the rating show count to 0 and calls resetRatingCounter, but only when the count has
 * reached SessionManager's maximum and the stored rating is below 0; otherwise nothing changes.
 */
package ru.pelrorex.update.tasks;

import javax.inject.Inject;

import ru.pelrorex.manager.SessionManager;

public class ResetRatingCounter {

    protected SessionManager sessionManager;

    @Inject
    public ResetRatingCounter(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    public void run() {
        int shown = sessionManager.getNumberOfRatingShow();
        if (shown >= SessionManager.getMaxNumberOfRatingShow() && sessionManager.getRating() < 0) {
            sessionManager.setRatingShowNumber(0);
            sessionManager.resetRatingCounter();
        }
    }
    
}
