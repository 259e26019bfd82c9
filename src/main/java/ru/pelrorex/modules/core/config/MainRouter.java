/*
 * Routes navigation requests to the host screen that is currently registered, falling back to the
 * application context or a logged warning when none is. A host calls register with its context,
 * section manager and display callbacks, and unregister detaches them. Because register calls
 * unregister first, a previous host's section manager loses its callback before the new one is
 * wired. showFragment both forwards the fragment and enables or disables section switching. The
 * section manager's switch callback feeds back into showFragment, so fragments it builds take the
 * same path.
 */
package ru.pelrorex.modules.core.config;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.pelrorex.modules.core.ui.fragments.BaseFragment;
import ru.pelrorex.modules.core.ui.fragments.CanBeSection;
import ru.pelrorex.modules.storage.model.categories.Category;

import timber.log.Timber;

/**
 * Scoped as a singleton for injection, so one instance outlives hosts and its host-bound fields
 * are replaced on each register.
 */
@Singleton
public class MainRouter implements IRouter {
    private Context context;
    private Context appContext;
    private AbstractSectionManager sectionSwitcher;
    private IFragmentRouter fragmentRouter;
    private IDialogFragmentRouter dialogFragmentRouter;
    private ToolbarCallback toolbarCallback;

    @Inject
    public MainRouter(Context appContext) {
        this.appContext = appContext;
    }

    public void register(Context context, AbstractSectionManager sectionSwitcher, IFragmentRouter fragmentRouter,
                         IDialogFragmentRouter dialogFragmentRouter, ToolbarCallback toolbarCallback) {
        this.unregister();

        this.context = context;
        this.sectionSwitcher = sectionSwitcher;
        // Fragments produced by section switches go through showFragment, so they also update the
        // switcher's enabled state.
        this.sectionSwitcher.setSwitchCallback(this::showFragment);
        this.fragmentRouter = fragmentRouter;
        this.dialogFragmentRouter = dialogFragmentRouter;
        this.toolbarCallback = toolbarCallback;
    }

    public void unregister() {
        if (sectionSwitcher != null) {
            sectionSwitcher.setSwitchCallback(null);
        }
        // dialogFragmentRouter is cleared here as well, so it no longer points at the last
        // registered host.
        context = null;
        fragmentRouter = null;
        dialogFragmentRouter = null;
        sectionSwitcher = null;
        toolbarCallback = null;
    }

    @Override
    public void startActivity(Intent intent) {
        if (context != null) {
            context.startActivity(intent);
        } else {
            Timber.w("run activity in application context %s", intent);
            // The application context is not an activity, so starting an activity from it requires
            // the new-task flag; setFlags replaces any flags the intent already had.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appContext.startActivity(intent);
        }
    }

    @Override
    public void showFragment(BaseFragment fragment) {
        if (fragmentRouter != null) {
            fragmentRouter.showFragment(fragment);
        } else {
            Timber.w("no fragment runner to run fragment %s", fragment.getClass().getSimpleName());
        }
        // Runs even when no fragment router is registered; a fragment that does not implement
        // CanBeSection always turns section switching off.
        if (sectionSwitcher != null) {
            if (fragment instanceof CanBeSection) {
                CanBeSection canBeSectionFragment = (CanBeSection) fragment;
                sectionSwitcher.setEnabled(canBeSectionFragment.isSection());
            } else {
                sectionSwitcher.setEnabled(false);
            }
        }
    }

    @Override
    public void showDialogFragment(DialogFragment fragment, @Nullable String tag) {
        // Without a registered host the dialog is not shown.
        if (dialogFragmentRouter != null) {
            dialogFragmentRouter.showDialogFragment(fragment, tag);
        } else {
            Timber.w("no dialog fragment runner to run dialog %s", fragment.getClass().getSimpleName());
        }
    }

    @Override
    public void showToolbar() {
        if (toolbarCallback != null) {
            toolbarCallback.showToolbar();
        }
    }

    @Override
    public void showSection(@NonNull Category category) {
        if (sectionSwitcher != null) {
            sectionSwitcher.showSectionsWithCategory(category);
            // Switching is enabled after the category's sections are shown, whatever fragment was
            // shown before.
            sectionSwitcher.setEnabled(true);
        } else {
            Timber.w("no section manager to switch category %1$s (id %2$s)", category.getName(), category.getId());
        }
    }

    @Override
    public Context getContext() {
        // After unregister this falls back to the application context instead of returning null.
        return context != null ? context : appContext;
    }
}
