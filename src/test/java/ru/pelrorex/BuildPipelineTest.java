/*
 * Inflates the core module's toolbar-coordinator layout through its generated binding under the
 * app theme, then checks what the build produced: the toolbar's view class, the binding's root,
 * two ids fixed to exact values, and that an id looked up by name finds the same view the binding
 * holds.
 */
package ru.pelrorex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.pelrorex.modules.core.databinding.ActivityToolbarCoordinatorBinding;
import ru.pelrorex.modules.core.ui.view.ElevatedToolBar;

/** The whole pipeline: aapt's resources.ap_, the pinned ids, R, and a binding class of the app inflating its layout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BuildPipelineTest {
    @Test
    public void mainScreenLayoutInflatesUnderTheAppThemeWithItsPinnedIds() {
        // @Config puts a plain Application in place, so the app theme reaches the inflater only
        // through this wrapper.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        ActivityToolbarCoordinatorBinding binding = ActivityToolbarCoordinatorBinding.inflate(LayoutInflater.from(context));

        assertTrue(binding.toolbar instanceof ElevatedToolBar);
        assertSame(binding.getRoot(), binding.coordinator);
        // Exact values: if the build assigns different ids, these fail even though the layout
        // still inflates.
        assertEquals(0x7f0a02f5, binding.fragmentContainer.getId());
        assertEquals(0x7f0d003d, ru.pelrorex.modules.core.R.layout.activity_toolbar_coordinator);
        assertSame(binding.appbar, binding.getRoot().findViewById(ru.pelrorex.modules.core.R.id.appbar));
    }
}
