/*
 * Declares the navigation operations that runners and screens call: starting activities, showing
 * fragments, dialogs, the toolbar and category sections, and getting a context. The three nested
 * single-method interfaces let a host screen supply each display operation separately.
 */
package ru.pelrorex.modules.core.config;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import ru.pelrorex.modules.core.ui.fragments.BaseFragment;
import ru.pelrorex.modules.storage.model.categories.Category;

public interface IRouter {
    interface IFragmentRouter {
        void showFragment(BaseFragment fragment);
    }

    interface IDialogFragmentRouter {
        void showDialogFragment(DialogFragment fragment, @Nullable String tag);
    }

    interface ToolbarCallback {
        void showToolbar();
    }

    void startActivity(Intent intent);

    void showFragment(BaseFragment fragment);

    void showDialogFragment(DialogFragment fragment, @Nullable String tag);

    void showToolbar();

    void showSection(Category category);

    Context getContext();
}
