package ru.pelrorex.modules.core.di;

/**
 * Implemented by the application: hands out the injector that screens use to inject themselves.
 */
public interface InjectorProvider {
    Injector getInjector();
}
