/*
 * Binds the item_auto_biathlon_calendar_section layout to typed fields: a LinearLayout root
 * holding a flag LinearLayout and a section name text. inflate optionally attaches the root to a
 * parent and always finishes in bind. bind requires both children, checking flag before
 * sectionName, and otherwise throws a NullPointerException naming the first absent id.
 */
package ru.pelrorex.modules.auto_biathlon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.auto_biathlon.R;

public final class ItemAutoBiathlonCalendarSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout flag;

  @NonNull
  public final AppCompatTextView sectionName;

  private ItemAutoBiathlonCalendarSectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flag, @NonNull AppCompatTextView sectionName) {
    this.rootView = rootView;
    this.flag = flag;
    this.sectionName = sectionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutoBiathlonCalendarSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutoBiathlonCalendarSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the step below, so the inflater returns this layout's root and bind
    // receives it.
    View root = inflater.inflate(R.layout.item_auto_biathlon_calendar_section, parent, false);
    // When attachToParent is true, parent must be non-null for addView to succeed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutoBiathlonCalendarSectionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.flag;
      LinearLayout flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.sectionName;
      AppCompatTextView sectionName = ViewBindings.findChildViewById(rootView, id);
      if (sectionName == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemAutoBiathlonCalendarSectionBinding((LinearLayout) rootView, flag, sectionName);
    }
    // If both children are missing, only flag is reported, because the search stops at the first
    // failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
