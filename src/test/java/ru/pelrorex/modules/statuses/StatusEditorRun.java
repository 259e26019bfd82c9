package ru.pelrorex.modules.statuses;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import ru.pelrorex.AppRun;
import ru.pelrorex.modules.statuses.ui.activities.NewStatusActivity;

/** The status editor as the statuses tests reach it. */
public final class StatusEditorRun {

    private StatusEditorRun() {
    }

    /** The editor, opened by its app link (statuses/add). */
    public static Activity open() {
        Activity editor = AppRun.openAppLink("statuses/add");
        assertTrue(String.valueOf(editor), editor instanceof NewStatusActivity);
        return editor;
    }

    /**
     * The editor as {@link #open()} shows it, held by its controller, so a test can take it to the
     * background and back or recreate it (as a rotation does).
     */
    public static ActivityController<NewStatusActivity> openControlled() {
        Activity shown = open();
        shown.finish();
        ActivityController<NewStatusActivity> editor = Robolectric.buildActivity(NewStatusActivity.class, shown.getIntent()).setup();
        AppRun.idle(200);
        return editor;
    }
}
