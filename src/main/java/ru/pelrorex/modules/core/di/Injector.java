package ru.pelrorex.modules.core.di;

/**
 * Gives screens and helpers the application's Dagger component, typed as the feature component
 * that the caller injects itself with.
 */
public interface Injector {

    <T> T component();
}
