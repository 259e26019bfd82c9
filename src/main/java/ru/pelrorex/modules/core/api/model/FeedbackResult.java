/*
 * Holds a result flag and an info text, each exposed through a Lombok getter.
 */
package ru.pelrorex.modules.core.api.model;

import lombok.Getter;

public class FeedbackResult {

    @Getter
    private boolean result;

    @Getter
    private String info;

}
