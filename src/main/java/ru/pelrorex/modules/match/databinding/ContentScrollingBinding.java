/*
 * Binds the content_scrolling layout: a FrameLayout root holding one ViewPager, exposed as pager.
 * inflate builds the tree and passes it to bind. Because there is only one id to check, bind uses
 * a single if rather than a labeled block. A missing pager throws NullPointerException naming the
 * id.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import ru.pelrorex.modules.match.R;

public final class ContentScrollingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ViewPager pager;

    private ContentScrollingBinding(@NonNull FrameLayout rootView, @NonNull ViewPager pager) {
        this.rootView = rootView;
        this.pager = pager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentScrollingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentScrollingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout parameters here. The root is attached on the next line
        // when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.content_scrolling, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentScrollingBinding bind(@NonNull View rootView) {
        // The only required child; without it no binding is created.
        int id = R.id.pager;
        ViewPager pager = ViewBindings.findChildViewById(rootView, id);
        if (pager == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the layout's root to be a FrameLayout, or ClassCastException is
        // thrown.
        return new ContentScrollingBinding((FrameLayout) rootView, pager);
    }
}
