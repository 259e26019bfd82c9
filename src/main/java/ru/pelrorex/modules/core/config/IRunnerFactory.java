package ru.pelrorex.modules.core.config;

/**
 * Creates a runner for a screen that is opened from outside the sidebar (tour, in-app offers);
 * registered in a map under the name the caller looks up.
 */
public interface IRunnerFactory {
    IRunner build();
}
