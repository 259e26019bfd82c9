/*
 * Binds the fragment_playoff_stage layout, whose root is a SynchronizedScrollView. inflate builds
 * the view tree from that layout, and bind finds matchesHolder and stageName by id. scrollView is
 * not looked up, because it is the root itself. If either child is missing, bind ends with a
 * NullPointerException that names its resource.
 */
package ru.pelrorex.modules.playoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.playoff.R;
import ru.pelrorex.modules.playoff.ui.views.synchronizedscrollview.SynchronizedScrollView;

public final class FragmentPlayoffStageBinding implements ViewBinding {
    @NonNull
    private final SynchronizedScrollView rootView;

    @NonNull
    public final LinearLayout matchesHolder;

    /**
     * Refers to the same object as rootView, so getRoot() and scrollView give the same view.
     */
    @NonNull
    public final SynchronizedScrollView scrollView;

    @NonNull
    public final RichTextView stageName;

    private FragmentPlayoffStageBinding(@NonNull SynchronizedScrollView rootView,
            @NonNull LinearLayout matchesHolder, @NonNull SynchronizedScrollView scrollView,
            @NonNull RichTextView stageName) {
        this.rootView = rootView;
        this.matchesHolder = matchesHolder;
        this.scrollView = scrollView;
        this.stageName = stageName;
    }

    @Override
    @NonNull
    public SynchronizedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPlayoffStageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPlayoffStageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Unattached inflation returns the scroll view itself; a true attachToParent then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_playoff_stage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPlayoffStageBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.matchesHolder;
            LinearLayout matchesHolder = ViewBindings.findChildViewById(rootView, id);
            if (matchesHolder == null) {
                break missingId;
            }

            // Taken by cast rather than lookup because it is the root; if the root is another
            // type, this cast throws a ClassCastException before stageName is looked up.
            SynchronizedScrollView scrollView = (SynchronizedScrollView) rootView;

            // Looked up after the cast, so a missing stageName is reported only once matchesHolder
            // was found and the root type was checked.
            id = R.id.stageName;
            RichTextView stageName = ViewBindings.findChildViewById(rootView, id);
            if (stageName == null) {
                break missingId;
            }

            return new FragmentPlayoffStageBinding((SynchronizedScrollView) rootView, matchesHolder,
                    scrollView, stageName);
        }
        // id is R.id.matchesHolder or R.id.stageName, whichever lookup failed; the root never
        // causes this error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
