/*
 * Binds the fragment_personal_search layout: a FrameLayout root with four required children,
 * namely a RichTextView, a FrameLayout footer, a RecyclerView and an AppCompatButton. inflate
 * creates the tree and passes it to bind. bind looks up each child in turn and returns a binding
 * only if all four are present. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package ru.pelrorex.modules.feed_extended.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.feed_extended.R;

public final class FragmentPersonalSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RichTextView favoritesCount;

  @NonNull
  public final FrameLayout footer;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AppCompatButton refreshButton;

  private FragmentPersonalSearchBinding(@NonNull FrameLayout rootView,
      @NonNull RichTextView favoritesCount, @NonNull FrameLayout footer,
      @NonNull RecyclerView recycler, @NonNull AppCompatButton refreshButton) {
    this.rootView = rootView;
    this.favoritesCount = favoritesCount;
    this.footer = footer;
    this.recycler = recycler;
    this.refreshButton = refreshButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so getRoot() returns the inflated FrameLayout whether or
    // not attachToParent is set.
    View root = inflater.inflate(R.layout.fragment_personal_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // If a lookup fails, the break carries the id of that view, for example R.id.footer when
    // favorites_count exists but footer does not.
    missingId: {
      // The layout ids are snake_case while the fields are camelCase, so favorites_count becomes
      // favoritesCount and refresh_button becomes refreshButton. Renaming an id in the layout
      // means changing this lookup too.
      id = R.id.favorites_count;
      RichTextView favoritesCount = ViewBindings.findChildViewById(rootView, id);
      if (favoritesCount == null) {
        break missingId;
      }

      id = R.id.footer;
      FrameLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refresh_button;
      AppCompatButton refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all four lookups succeed, so a wrong root type
      // surfaces only when every child exists.
      return new FragmentPersonalSearchBinding((FrameLayout) rootView, favoritesCount, footer,
          recycler, refreshButton);
    }
    // A missing child is reported as a NullPointerException that carries the resource name, not a
    // custom exception type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
