/*
 * Wraps the FlowLayout that forms the search-suggestions row. The layout has no ID-bound children,
 * so bind only checks and casts the root, and the binding holds nothing else.
 */
package ru.pelrorex.modules.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nex3z.flowlayout.FlowLayout;

import ru.pelrorex.modules.search.R;

public final class ItemSearchSuggestionsBinding implements ViewBinding {
  @NonNull
  private final FlowLayout rootView;

  private ItemSearchSuggestionsBinding(@NonNull FlowLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FlowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchSuggestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchSuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_suggestions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchSuggestionsBinding bind(@NonNull View rootView) {
    // The explicit check exists because @NonNull is not enforced at run time; a root that is not a
    // FlowLayout still passes here and fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSearchSuggestionsBinding((FlowLayout) rootView);
  }
}
