/*
 * Abstract base for live message payloads; callers switch on getType to find the concrete kind.
 */
package ru.pelrorex.domain.model.livemessages;

public abstract class LiveMessageContent {
    public abstract ContentType getType();
}
