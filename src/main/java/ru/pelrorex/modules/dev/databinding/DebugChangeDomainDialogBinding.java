/*
 * Binds the debug_change_domain_dialog layout, whose root LinearLayout doubles as dialogRoot and
 * contains an EditText looked up by ID. The inflate overloads create the tree and call bind, which
 * throws, naming domainEditText, if that view is absent.
 */
package ru.pelrorex.modules.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.dev.R;

/**
 * Views Bindings and Fields for {@code debug_change_domain_dialog.xml}.
 */
@SuppressWarnings("unused")
public final class DebugChangeDomainDialogBinding implements ViewBinding {

    @NonNull private final LinearLayout rootView;
    /**
     * Same object as rootView; bind fills both from the one root view.
     */
    @NonNull public final LinearLayout dialogRoot;
    @NonNull public final EditText domainEditText;

    private DebugChangeDomainDialogBinding(@NonNull LinearLayout rootView,
                                           @NonNull LinearLayout dialogRoot,
                                           @NonNull EditText domainEditText) {
        this.rootView = rootView;
        this.dialogRoot = dialogRoot;
        this.domainEditText = domainEditText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DebugChangeDomainDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching happens after inflation and only when attachToRoot is true, so a null root is
     * allowed only with false.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @NonNull
    public static DebugChangeDomainDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root,
                                                         boolean attachToRoot) {
        final View view = inflater.inflate(R.layout.debug_change_domain_dialog, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @SuppressWarnings("CodeBlock2Expr")
    @NonNull
    public static DebugChangeDomainDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The root is cast rather than searched because findChildViewById looks only among
            // child views. This line sets no id, so a wrong root type raises ClassCastException,
            // not the missing-ID error.
            final LinearLayout dialogRoot = (LinearLayout) rootView;

            id = R.id.domainEditText;
            final EditText domainEditText = ViewBindings.findChildViewById(rootView, id);
            if (domainEditText == null) break missingId;

            return new DebugChangeDomainDialogBinding((LinearLayout) rootView, dialogRoot, domainEditText);
        }
        // Only the domainEditText lookup can break to here, so id always equals
        // R.id.domainEditText at this point.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
