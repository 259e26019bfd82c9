/*
 * Holds one constant, the id of the comments_more_answers plurals resource.
 */
package ru.pelrorex.modules.comments;

public final class R$plurals {
    public static final int comments_more_answers = 2131820548;

    private R$plurals() {
    }
}
