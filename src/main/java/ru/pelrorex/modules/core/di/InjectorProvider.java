package ru.pelrorex.modules.core.di;

import androidx.annotation.Nullable;

/**
 * Implemented by the application: hands out the injector that screens use to inject themselves.
 */
public interface InjectorProvider {

    @Nullable
    Injector getInjector();
}
