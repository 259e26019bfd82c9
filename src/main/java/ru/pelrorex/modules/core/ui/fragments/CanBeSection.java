package ru.pelrorex.modules.core.ui.fragments;

/**
 * A screen that can be opened as a section of the main screen, where the toolbar's section
 * switcher applies to it.
 */
public interface CanBeSection {
    boolean isSection();
}
