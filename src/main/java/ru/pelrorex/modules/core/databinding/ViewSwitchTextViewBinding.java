/*
 * Binds a row holding a text, a subtext and a SwitchCompat under a LinearLayout root. bind
 * searches for text, subtext and switchWidget in that order and stops at the first absent one,
 * throwing a NullPointerException with its resource name; when all three exist it casts the root
 * and builds the binding. Both inflate overloads inflate the layout and end in bind.
 */
package ru.pelrorex.modules.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.pelrorex.modules.core.R;

public final class ViewSwitchTextViewBinding implements ViewBinding {
  /**
   * Root held as LinearLayout; bind requires that type or its cast throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView subtext;

  /**
   * The switch control of the row, typed as SwitchCompat, so the view at this id must be that
   * class or a subclass.
   */
  @NonNull
  public final SwitchCompat switchWidget;

  private ViewSwitchTextViewBinding(@NonNull LinearLayout rootView, @NonNull TextView text, @NonNull TextView subtext, @NonNull SwitchCompat switchWidget) {
    this.rootView = rootView;
    this.text = text;
    this.subtext = subtext;
    this.switchWidget = switchWidget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSwitchTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSwitchTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is done by addView, which needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.view_switch_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSwitchTextViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With subtext absent, id is left at R.id.subtext and switchWidget is not searched.
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.subtext;
      TextView subtext = ViewBindings.findChildViewById(rootView, id);
      if (subtext == null) {
        break missingId;
      }

      id = R.id.switchWidget;
      SwitchCompat switchWidget = ViewBindings.findChildViewById(rootView, id);
      if (switchWidget == null) {
        break missingId;
      }

      return new ViewSwitchTextViewBinding((LinearLayout) rootView, text, subtext, switchWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
