/*
 * Gives typed access to the views of the item_comment2 layout, either through inflate, which
 * inflates the layout and then binds it, or through bind on a root the caller already has. bind
 * looks up each id in a fixed order and treats every one as required, throwing
 * NullPointerException with the resource name of the first one missing. The constructor receives
 * all found views and keeps each as a field except bottomSpace and end, which still have to exist
 * for bind to succeed.
 */
package ru.pelrorex.modules.comments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import ru.pelrorex.modules.comments.R;
import ru.pelrorex.modules.core.ui.view.RateView;
import ru.pelrorex.modules.core.ui.view.text.SizeableTextView;

public final class ItemComment2Binding implements ViewBinding {

    /**
     * The root that bind received, cast to ConstraintLayout; getRoot returns this same view.
     */
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group sets the visibility of the views it references, so changing
     * actionsGroup shows or hides them together; parentGroup does the same for its own set.
     */
    @NonNull
    public final Group actionsGroup;

    @NonNull
    public final ShapeableImageView avatar;

    /**
     * Holds the stub itself; once the stub is inflated it is removed from its parent, so this
     * reference then points at a view no longer in the layout.
     */
    @NonNull
    public final ViewStub blacklistPlaceholder;

    @NonNull
    public final SizeableTextView body;

    /**
     * A nested ConstraintLayout inside the root, separate from the view getRoot returns.
     */
    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final SizeableTextView date;

    @NonNull
    public final SizeableTextView expandHidden;

    @NonNull
    public final View highlight;

    @NonNull
    public final SizeableTextView nickname;

    @NonNull
    public final SizeableTextView parentBody;

    @NonNull
    public final Group parentGroup;

    @NonNull
    public final LinearLayout parentLayout;

    @NonNull
    public final View parentQuoteLine;

    @NonNull
    public final SizeableTextView parentTitle;

    @NonNull
    public final View parentTouchView;

    @NonNull
    public final RateView rate;

    @NonNull
    public final MaterialButton replyButton;

    /**
     * Kept as a field, unlike the end guideline, which bind requires but the constructor drops.
     */
    @NonNull
    public final Guideline start;

    @NonNull
    public final View threadLine;

    /**
     * Takes every view bind found, in lookup order; bottomSpace and end are accepted but never
     * stored.
     */
    private ItemComment2Binding(@NonNull ConstraintLayout rootView, @NonNull Group actionsGroup,
                                @NonNull ShapeableImageView avatar,
                                @NonNull ViewStub blacklistPlaceholder,
                                @NonNull SizeableTextView body, @NonNull Space bottomSpace,
                                @NonNull ConstraintLayout content,
                                @NonNull SizeableTextView date,
                                @NonNull Guideline end,
                                @NonNull SizeableTextView expandHidden, @NonNull View highlight,
                                @NonNull SizeableTextView nickname,
                                @NonNull SizeableTextView parentBody,
                                @NonNull Group parentGroup,
                                @NonNull LinearLayout parentLayout,
                                @NonNull View parentQuoteLine,
                                @NonNull SizeableTextView parentTitle,
                                @NonNull View parentTouchView, @NonNull RateView rate,
                                @NonNull MaterialButton replyButton, @NonNull Guideline start,
                                @NonNull View threadLine) {
        this.rootView = rootView;
        this.actionsGroup = actionsGroup;
        this.avatar = avatar;
        this.blacklistPlaceholder = blacklistPlaceholder;
        this.body = body;
        this.content = content;
        this.date = date;
        this.expandHidden = expandHidden;
        this.highlight = highlight;
        this.nickname = nickname;
        this.parentBody = parentBody;
        this.parentGroup = parentGroup;
        this.parentLayout = parentLayout;
        this.parentQuoteLine = parentQuoteLine;
        this.parentTitle = parentTitle;
        this.parentTouchView = parentTouchView;
        this.rate = rate;
        this.replyButton = replyButton;
        this.start = start;
        this.threadLine = threadLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Each lookup searches below the root by id; the first null result among the views ends the
     * search and leads to the throw.
     */
    @NonNull
    public static ItemComment2Binding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so when a break leaves the block it names the
        // missing view, e.g. R.id.thread_line when only that view is absent.
        int id;
        // A break from any check jumps past the return to the throw after the block; only a root
        // with all views reaches the constructor.
        missingId:
        {
            id = R.id.actions_group;
            Group actionsGroup = ViewBindings.findChildViewById(rootView, id);
            if (actionsGroup == null) {
                break missingId;
            }

            id = R.id.avatar;
            ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            // Looked up as a ViewStub, so bind does not succeed on a root whose stub has already
            // been inflated.
            id = R.id.blacklist_placeholder;
            ViewStub blacklistPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (blacklistPlaceholder == null) {
                break missingId;
            }

            id = R.id.body;
            SizeableTextView body = ViewBindings.findChildViewById(rootView, id);
            if (body == null) {
                break missingId;
            }

            // Required even though no field keeps it: a layout without bottom_space fails bind
            // although nothing reads that view afterwards.
            id = R.id.bottom_space;
            Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
            if (bottomSpace == null) {
                break missingId;
            }

            id = R.id.content;
            ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.date;
            SizeableTextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            // Same as bottomSpace: the end guideline is only checked for presence and then
            // discarded by the constructor.
            id = R.id.end;
            Guideline end = ViewBindings.findChildViewById(rootView, id);
            if (end == null) {
                break missingId;
            }

            id = R.id.expand_hidden;
            SizeableTextView expandHidden = ViewBindings.findChildViewById(rootView, id);
            if (expandHidden == null) {
                break missingId;
            }

            id = R.id.highlight;
            View highlight = ViewBindings.findChildViewById(rootView, id);
            if (highlight == null) {
                break missingId;
            }

            id = R.id.nickname;
            SizeableTextView nickname = ViewBindings.findChildViewById(rootView, id);
            if (nickname == null) {
                break missingId;
            }

            id = R.id.parent_body;
            SizeableTextView parentBody = ViewBindings.findChildViewById(rootView, id);
            if (parentBody == null) {
                break missingId;
            }

            id = R.id.parent_group;
            Group parentGroup = ViewBindings.findChildViewById(rootView, id);
            if (parentGroup == null) {
                break missingId;
            }

            id = R.id.parent_layout;
            LinearLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
            if (parentLayout == null) {
                break missingId;
            }

            id = R.id.parent_quote_line;
            View parentQuoteLine = ViewBindings.findChildViewById(rootView, id);
            if (parentQuoteLine == null) {
                break missingId;
            }

            id = R.id.parent_title;
            SizeableTextView parentTitle = ViewBindings.findChildViewById(rootView, id);
            if (parentTitle == null) {
                break missingId;
            }

            id = R.id.parent_touch_view;
            View parentTouchView = ViewBindings.findChildViewById(rootView, id);
            if (parentTouchView == null) {
                break missingId;
            }

            id = R.id.rate;
            RateView rate = ViewBindings.findChildViewById(rootView, id);
            if (rate == null) {
                break missingId;
            }

            id = R.id.reply_button;
            MaterialButton replyButton = ViewBindings.findChildViewById(rootView, id);
            if (replyButton == null) {
                break missingId;
            }

            id = R.id.start;
            Guideline start = ViewBindings.findChildViewById(rootView, id);
            if (start == null) {
                break missingId;
            }

            id = R.id.thread_line;
            View threadLine = ViewBindings.findChildViewById(rootView, id);
            if (threadLine == null) {
                break missingId;
            }

            // The cast needs the root itself to be a ConstraintLayout; otherwise
            // ClassCastException is thrown after all lookups pass.
            return new ItemComment2Binding((ConstraintLayout) rootView, actionsGroup, avatar,
                    blacklistPlaceholder, body, bottomSpace, content, date, end, expandHidden,
                    highlight, nickname, parentBody, parentGroup, parentLayout, parentQuoteLine,
                    parentTitle, parentTouchView, rate, replyButton, start, threadLine);
        }
        // getResourceName gives the full package:type/entry name, so the crash message points at
        // one exact id.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure is reported by throwing, never by returning null, so callers get either a
        // complete binding or an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemComment2Binding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false so the same root is bound whichever way
        // attachToParent is set; parent is still passed so the inflater can build layout params
        // from it.
        View root = inflater.inflate(R.layout.item_comment2, parent, false);
        // parent must be non-null on this path, or addView throws NullPointerException; with
        // attachToParent false a null parent is allowed.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
