/*
 * Contract for a component that reacts when the user presses a next button.
 */
package ru.pelrorex.modules.tour.new_tour.ui.util;

public interface NextButtonHandler {

    void handleNextButtonClick();
}
