/*
 * Binds the font-size preference fragment layout. bind looks up nine views by id: the radio group,
 * the content text, five radio buttons, the time and the title. It throws NullPointerException
 * naming the first one missing. On success the binding keeps the root, the radio group and the
 * three text views.
 */
package ru.pelrorex.modules.core.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.R;

public final class FragmentFontSizePreferenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup buttons;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private FragmentFontSizePreferenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup buttons, @NonNull TextView content, @NonNull RadioButton extraLarge,
      @NonNull RadioButton extraSmall, @NonNull RadioButton large, @NonNull RadioButton normal,
      @NonNull RadioButton small, @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.content = content;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFontSizePreferenceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, buttons first and title last, and id always holds the view
      // being searched. If extraLarge and title are both missing, only extraLarge is reported.
      id = R.id.buttons;
      RadioGroup buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Each of the five size buttons must be present under its own id. Removing any one of them
      // from the layout makes bind throw, even though no field of this binding refers to it.
      id = R.id.extraLarge;
      RadioButton extraLarge = ViewBindings.findChildViewById(rootView, id);
      if (extraLarge == null) {
        break missingId;
      }

      id = R.id.extraSmall;
      RadioButton extraSmall = ViewBindings.findChildViewById(rootView, id);
      if (extraSmall == null) {
        break missingId;
      }

      id = R.id.large;
      RadioButton large = ViewBindings.findChildViewById(rootView, id);
      if (large == null) {
        break missingId;
      }

      id = R.id.normal;
      RadioButton normal = ViewBindings.findChildViewById(rootView, id);
      if (normal == null) {
        break missingId;
      }

      id = R.id.small;
      RadioButton small = ViewBindings.findChildViewById(rootView, id);
      if (small == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout; any other type throws ClassCastException here.
      return new FragmentFontSizePreferenceBinding((ConstraintLayout) rootView, buttons, content,
          extraLarge, extraSmall, large, normal, small, time, title);
    }
    // The message names the failing view by its full resource name, in the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
