/*
 * Contract for a component that lets handlers register for back clicks and later unregister.
 */
package ru.pelrorex.modules.tour.tournament.ui.util;

public interface CanDelegateBack {
    interface BackClickHandler {
        // we've handled back button click
        boolean onBackClick();
    }

    void addBackHandler(BackClickHandler handler);
    void removeBackClickHandler(BackClickHandler handler);
}
