package ru.pelrorex.modules.match.ui.items;

/**
 * A chat item that draws a divider above itself when it follows an item of another kind.
 */
public interface Divider {
    boolean showDivider();

    void setShowDivider(boolean showDivider);
}
