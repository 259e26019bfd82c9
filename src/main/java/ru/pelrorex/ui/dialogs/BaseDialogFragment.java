/*
 * Empty DialogFragment subclass that other dialogs extend as a common base.
 */
package ru.pelrorex.ui.dialogs;

import android.support.v4.app.DialogFragment;

public class BaseDialogFragment extends DialogFragment {
}
