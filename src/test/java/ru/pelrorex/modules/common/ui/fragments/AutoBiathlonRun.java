package ru.pelrorex.modules.common.ui.fragments;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Field;
import java.time.format.DateTimeFormatter;
import java.util.Map;

import ru.pelrorex.AppRun;
import ru.pelrorex.backend.Backend;
import ru.pelrorex.modules.core.config.sidebar.SidebarContext;
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig;
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;
import ru.pelrorex.modules.core.ui.activities.MainActivity;

/** The single-sport sidebar's auto and biathlon screens as their tests open and work them on the flagman's MainActivity. */
final class AutoBiathlonRun {

    private AutoBiathlonRun() {
    }

    /**
     * From the launcher to MainActivity; the runner factory of the sidebar item's key in the app's own
     * sidebar map (the one its sidebar holds) is the module's, and the runner that the module's factory
     * builds for the single-sport config runs on MainActivity's router. Returns the view of the screen it shows.
     */
    static View open(String key, ISidebarRunnerFactory singleSport, Class<? extends Fragment> screen) throws ReflectiveOperationException {
        AppRun.launch();
        MainActivity main = AppRun.follow(MainActivity.class);
        Object sidebar = main.getSidebarSwitcherHolder().get();
        Field context = sidebar.getClass().getDeclaredField("sidebarContext");
        context.setAccessible(true);
        Field factories = SidebarContext.class.getDeclaredField("itemRunnerFactoryMap");
        factories.setAccessible(true);
        assertSame(singleSport.getClass(), ((Map<?, ?>) factories.get(context.get(sidebar))).get(key).getClass());
        singleSport.build(new SidebarItemConfig()).run(main.getMainRouter(), null);
        View[] shown = new View[1];
        assertTrue("no " + screen.getSimpleName() + " shown", AppRun.until(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (screen.isInstance(f)) shown[0] = f.getView();
            }
            return shown[0] != null;
        }));
        return shown[0];
    }

    /** Picks the season in the screen's season spinner, as a user does. */
    static void season(View screen, String name) {
        Spinner spinner = AppRun.find(screen, Spinner.class);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (name.equals(String.valueOf(spinner.getItemAtPosition(i)))) spinner.setSelection(i);
        }
        AppRun.idle(300);
    }

    /** The time of the stand-in's data (a "$time:" spec of stubs/backend/data) as the calendar shows it. */
    static String at(String spec) {
        return Backend.start().store.at(spec).format(DateTimeFormatter.ofPattern("dd.MM.yyyy / HH:mm"));
    }
}
