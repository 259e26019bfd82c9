package ru.pelrorex.modules.core.config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import ru.pelrorex.modules.core.ui.fragments.BaseFragment;
import ru.pelrorex.modules.storage.model.categories.Category;

/**
 * Shows the sections of a category in the toolbar of the main screen: the screen hands it its
 * toolbar, the router takes the fragment of the chosen section. Enabled only while a section
 * fragment is shown.
 */
public abstract class AbstractSectionManager {

    /** The host screen's toolbar, where the switcher is shown instead of the title. */
    public interface ToolbarCallback {
        @Nullable
        Toolbar getToolbar();

        void setDisplayShowTitleEnabled(boolean enabled);
    }

    /** Shows the fragment of the chosen section. */
    public interface SwitchCallback {
        void switchFragment(BaseFragment fragment);
    }

    private ToolbarCallback toolbarCallback;
    private SwitchCallback switchCallback;
    private boolean enabled;

    public abstract void showSectionsWithCategory(@NonNull Category category);

    public void setToolbarCallback(@Nullable ToolbarCallback toolbarCallback) {
        this.toolbarCallback = toolbarCallback;
    }

    protected ToolbarCallback getToolbarCallback() {
        return toolbarCallback;
    }

    public void setSwitchCallback(@Nullable SwitchCallback switchCallback) {
        this.switchCallback = switchCallback;
    }

    protected SwitchCallback getSwitchCallback() {
        return switchCallback;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
