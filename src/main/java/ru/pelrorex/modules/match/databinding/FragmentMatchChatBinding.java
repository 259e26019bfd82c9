/*
 * Binds the fragment_match_chat layout, a RelativeLayout root with ten required children: a Space,
 * a FrameLayout and a LinearLayout for the banner, a SendMessageView, a TextView newMessages, a
 * ProgressView, a RecyclerView, a SwipyRefreshLayout and two ViewStubs, stubError and stubZero.
 * Both inflate overloads end in bind. bind searches the ten IDs in field order and throws naming
 * the first one it cannot find. Otherwise it returns a binding holding them all.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import ru.pelrorex.modules.core.ui.view.ProgressView;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.ui.views.SendMessageView;

public final class FragmentMatchChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Space anchorBottom;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final LinearLayout bannerLayout;

  /**
   * Assigned from the chat_message_view lookup; if the view with that ID is not a SendMessageView,
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SendMessageView chatMessageView;

  @NonNull
  public final TextView newMessages;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipyRefreshLayout refresh;

  /**
   * Refers to the ViewStub itself. Once inflated, a stub is removed from the layout and replaced
   * by its content, so this field then points at a detached stub, and inflating it again fails.
   */
  @NonNull
  public final ViewStub stubError;

  /**
   * Same rule as stubError: the field keeps the stub, not whatever it inflates into.
   */
  @NonNull
  public final ViewStub stubZero;

  private FragmentMatchChatBinding(@NonNull RelativeLayout rootView, @NonNull Space anchorBottom,
      @NonNull FrameLayout bannerContainer, @NonNull LinearLayout bannerLayout,
      @NonNull SendMessageView chatMessageView, @NonNull TextView newMessages,
      @NonNull ProgressView progress, @NonNull RecyclerView recyclerView,
      @NonNull SwipyRefreshLayout refresh, @NonNull ViewStub stubError,
      @NonNull ViewStub stubZero) {
    this.rootView = rootView;
    this.anchorBottom = anchorBottom;
    this.bannerContainer = bannerContainer;
    this.bannerLayout = bannerLayout;
    this.chatMessageView = chatMessageView;
    this.newMessages = newMessages;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.stubError = stubError;
    this.stubZero = stubZero;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_match_chat, parent, false);
    // A true attachToParent needs a non-null parent. The inflater gets false, and the view is
    // added here instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchChatBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each of the ten lookups, so after a break it names the one that
    // failed. Example: if new_messages and stub_zero are both absent, the search stops at
    // new_messages, the fifth lookup, and the message names that ID; stub_zero is never checked.
    missingId: {
      id = R.id.anchor_bottom;
      Space anchorBottom = ViewBindings.findChildViewById(rootView, id);
      if (anchorBottom == null) {
        break missingId;
      }

      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      LinearLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.chat_message_view;
      SendMessageView chatMessageView = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageView == null) {
        break missingId;
      }

      id = R.id.new_messages;
      TextView newMessages = ViewBindings.findChildViewById(rootView, id);
      if (newMessages == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipyRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.stub_error;
      ViewStub stubError = ViewBindings.findChildViewById(rootView, id);
      if (stubError == null) {
        break missingId;
      }

      id = R.id.stub_zero;
      ViewStub stubZero = ViewBindings.findChildViewById(rootView, id);
      if (stubZero == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new FragmentMatchChatBinding((RelativeLayout) rootView, anchorBottom,
          bannerContainer, bannerLayout, chatMessageView, newMessages, progress, recyclerView,
          refresh, stubError, stubZero);
    }
    // Reached only by a break, so id is always one of the ten assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
