package ru.pelrorex.modules.statuses;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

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
}
