/*
 * Builds the app's Dagger AppComponent once in the constructor, handing CoreModule the
 * application, this injector and the Android id, and returns that one component from component()
 * as whatever type the caller asks for.
 */
package ru.pelrorex.di;

import android.app.Application;

import ru.pelrorex.di.components.AppComponent;
import ru.pelrorex.di.components.DaggerAppComponent;
import ru.pelrorex.modules.core.di.CoreModule;
import ru.pelrorex.modules.core.di.Injector;
import ru.pelrorex.modules.core.push.PushPreferences;

/**
 * Builds the application's Dagger graph once and hands it to every screen that injects itself.
 */
public class AppInjector implements Injector {

    private final AppComponent component;

    public AppInjector(Application application, String androidId) {
        component = DaggerAppComponent.builder()
                .coreModule(new CoreModule(application, this, androidId))
                .build();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T component() {
        // Because of erasure this cast is unchecked here: a caller that asks for a type the
        // component does not implement gets the ClassCastException at its own assignment.
        return (T) component;
    }

    public PushPreferences getPushPreferences() {
        return component.getPushPreferences();
    }
}
