/*
 * Holds typed references to the views of the activity_feedback layout: a LinearLayout root, three
 * EditText inputs, a RecyclerView, two TextView labels and an ElevatedToolBar. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up each child by id in a fixed
 * order. It returns a binding holding all seven views, or throws naming the first id it could not
 * find. Callers read the views through the public final fields and show getRoot() wherever the
 * layout belongs.
 */
package ru.pelrorex.modules.core.databinding;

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

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.core.ui.view.ElevatedToolBar;

public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, kept private and exposed only through getRoot, which narrows
   * the return type to LinearLayout.
   */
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

  @NonNull
  public final TextView supportLabelEmail;

  @NonNull
  public final TextView supportLabelName;

  @NonNull
  public final ElevatedToolBar toolbar;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText email,
      @NonNull EditText message, @NonNull EditText name, @NonNull RecyclerView recyclerView,
      @NonNull TextView supportLabelEmail, @NonNull TextView supportLabelName,
      @NonNull ElevatedToolBar toolbar) {
    this.rootView = rootView;
    this.email = email;
    this.message = message;
    this.name = name;
    this.recyclerView = recyclerView;
    this.supportLabelEmail = supportLabelEmail;
    this.supportLabelName = supportLabelName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container
   * and the caller places it.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only lets the inflater build layout params for the root, because false keeps the
   * inflater from attaching it; addView attaches it only when attachToParent is true, so parent
   * must be non-null in that case.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the missing view; if
    // several are absent, only the first in this order is reported, e.g. missing message and
    // toolbar reports message.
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

      id = R.id.toolbar;
      ElevatedToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout, otherwise binding fails here
      // with ClassCastException.
      return new ActivityFeedbackBinding((LinearLayout) rootView, email, message, name, recyclerView,
          supportLabelEmail, supportLabelName, toolbar);
    }
    // getResourceName turns the numeric id into its full resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
