/*
 * Base router whose every IRouter method throws IllegalStateException. A subclass overrides only
 * the operations it supports, and any other call fails loudly instead of silently doing nothing.
 */
package ru.pelrorex.modules.core.config;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import ru.pelrorex.modules.core.ui.fragments.BaseFragment;
import ru.pelrorex.modules.storage.model.categories.Category;

/**
 * Declared abstract although every interface method has a body, so it is only usable through a
 * subclass.
 */
public abstract class RouterAdapter implements IRouter {
    @Override
    public void startActivity(Intent intent) {
        throw new IllegalStateException("not realized");
    }

    @Override
    public void showFragment(BaseFragment fragment) {
        throw new IllegalStateException("not realized");
    }

    @Override
    public void showDialogFragment(DialogFragment fragment, @Nullable String tag) {
        throw new IllegalStateException("not realized");
    }

    @Override
    public void showToolbar() {
        throw new IllegalStateException("not realized");
    }

    @Override
    public void showSection(Category category) {
        throw new IllegalStateException("not realized");
    }

    @Override
    public Context getContext() {
        throw new IllegalStateException("not realized");
    }
}
