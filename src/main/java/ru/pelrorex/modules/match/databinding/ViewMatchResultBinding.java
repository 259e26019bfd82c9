/*
 * Binds a match-result layout that is merged into a parent: a plain TextView title and a
 * RichTextView value. inflate attaches the layout's children to the parent and hands the parent to
 * bind. bind resolves the title first and then the value, and fails with the missing view's
 * resource name if either is absent.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match.R;

public final class ViewMatchResultBinding implements ViewBinding {
  /**
   * The parent from inflate or the view from bind; the two children are searched within it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView matchResultTitle;

  @NonNull
  public final RichTextView matchResultValue;

  private ViewMatchResultBinding(@NonNull View rootView, @NonNull TextView matchResultTitle,
      @NonNull RichTextView matchResultValue) {
    this.rootView = rootView;
    this.matchResultTitle = matchResultTitle;
    this.matchResultValue = matchResultValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMatchResultBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The children are added to parent, so the lookups in bind run against parent rather than a
    // returned view.
    inflater.inflate(R.layout.view_match_result, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMatchResultBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Order only affects the error report: if both views are missing, the message names
    // match_result_title, because the block breaks on the first failure.
    missingId: {
      id = R.id.match_result_title;
      TextView matchResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (matchResultTitle == null) {
        break missingId;
      }

      id = R.id.match_result_value;
      // The lookup's result type comes from the assignment, so a view with this id that is not a
      // RichTextView raises ClassCastException here rather than taking the null path.
      RichTextView matchResultValue = ViewBindings.findChildViewById(rootView, id);
      if (matchResultValue == null) {
        break missingId;
      }

      return new ViewMatchResultBinding(rootView, matchResultTitle, matchResultValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
