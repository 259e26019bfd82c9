/*
 * Binds the fragment_feedback layout, a LinearLayout root holding three EditText fields (email,
 * message, name), a RecyclerView and two TextView labels. Either inflate overload inflates the
 * layout and hands the root to bind. Bind looks up all six children in the order email, message,
 * name, recycler_view, support_label_email, support_label_name. The first missing one stops the
 * lookups and is reported by name in a NullPointerException, so any returned binding has every
 * field set.
 */
package ru.pelrorex.modules.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.feedback.R;

public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText message;

  @NonNull
  public final EditText name;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Each field matches a layout id with underscores turned into camel case; for example,
   * support_label_email becomes supportLabelEmail and recycler_view becomes recyclerView.
   */
  @NonNull
  public final TextView supportLabelEmail;

  @NonNull
  public final TextView supportLabelName;

  private FragmentFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText email,
      @NonNull EditText message, @NonNull EditText name, @NonNull RecyclerView recyclerView,
      @NonNull TextView supportLabelEmail, @NonNull TextView supportLabelName) {
    this.rootView = rootView;
    this.email = email;
    this.message = message;
    this.name = name;
    this.recyclerView = recyclerView;
    this.supportLabelEmail = supportLabelEmail;
    this.supportLabelName = supportLabelName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params for the
    // root from parent without adding it; the single addView below happens only if asked.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    // For example, if name is missing, email and message are found, id is set to R.id.name, and
    // the break skips the remaining lookups, so the message names the name id, not recycler_view.
    missingId: {
      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.message;
      EditText message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.support_label_email;
      TextView supportLabelEmail = ViewBindings.findChildViewById(rootView, id);
      if (supportLabelEmail == null) {
        break missingId;
      }

      id = R.id.support_label_name;
      TextView supportLabelName = ViewBindings.findChildViewById(rootView, id);
      if (supportLabelName == null) {
        break missingId;
      }

      // This point is reached only once all six lookups returned views. The root itself is cast,
      // so a layout whose root is not a LinearLayout fails here with ClassCastException.
      return new FragmentFeedbackBinding((LinearLayout) rootView, email, message, name,
          recyclerView, supportLabelEmail, supportLabelName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
