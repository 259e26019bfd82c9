/*
 * Connects a delegate to a host fragment's lifecycle. The host calls the final onCreate,
 * onCreateView, onResume, onDestroyView and onDestroy methods. These update act, contentView and
 * snackView and then call a matching empty hook for subclasses. The views are cleared when the
 * host's view is destroyed. On destroy, any progress dialog is dismissed before the activity
 * reference is dropped.
 */
package ru.pelrorex.modules.core.ui.delegates.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

@Deprecated
public abstract class FragmentDelegate extends BaseDelegate {

    protected View contentView;

    public final void onCreate(final AppCompatActivity act) {
        this.act = act;
        onCreated();
    }

    protected void onCreated() {
    }

    public final void onResume() {
        onResumed();
    }

    protected void onResumed() {
    }

    public final void onCreateView(final View view) {
        onCreateView(view, null);
    }

    public final void onCreateView(final View view, final Bundle savedInstanceState) {
        contentView = view;
        // Snackbars are anchored to the fragment's root view for as long as that view exists.
        snackView = view;
        onViewCreated(view, savedInstanceState);
    }

    protected void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
    }

    /**
     * The host fragment's state save; delegates that keep state across recreation write it here.
     */
    public void onSaveInstanceState(@NonNull final Bundle outState) {
    }

    public final void onDestroyView() {
        contentView = null;
        snackView = null;
        onViewDestroyed();
    }

    protected void onViewDestroyed() {
    }

    public final void onDestroy() {
        // This must run before act is cleared, because finding the dialog by its tag goes through
        // act's fragment manager.
        dissmissRunningProgressDialog();
        act = null;
        onDestroyed();
    }

    protected void onDestroyed() {
    }
}
