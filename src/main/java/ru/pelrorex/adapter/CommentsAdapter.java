/*
 * Binds a list of comments to CommentItemView rows and forwards each row's plus, minus and reply
 * taps to an OnPanelAction with the row position. The plus and minus callbacks also receive the
 * row as a RatingUpdateble, so the handler can push a new RateData back into that row. The item
 * list can be replaced, appended to or cleared.
 */
package ru.pelrorex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import ru.pelrorex.R;
import ru.pelrorex.api.comments.object.CommentData;
import ru.pelrorex.api.rate.RateData;
import ru.pelrorex.views.CommentItemView;

public class CommentsAdapter extends BaseAdapter {

    private List<CommentData> items = new ArrayList<>();

    private final LayoutInflater mInflater;
    private Context mContext;
    private OnPanelAction onPanelAction;

    /**
     * The passed list is kept by reference, so the add and clear methods change the caller's list
     * too.
     */
    public CommentsAdapter(ArrayList<CommentData> items, Context context, OnPanelAction onPanelAction) {
        this.items = items;
        mContext = context;
        this.onPanelAction = onPanelAction;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public CommentData getItem(int position) {
        // A position past the end yields a new empty CommentData instead of throwing.
        return getCount() > position ? items.get(position) : new CommentData();
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position; a null entry at that position gets id 0.
        return items.get(position) != null ? (long) position : 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final CommentItemView comment;
        if (convertView == null) {
            // The inflated list_item_comment root must be a CommentItemView, and recycled views
            // are cast the same way.
            comment = (CommentItemView) mInflater.inflate(R.layout.list_item_comment, parent, false);
        } else {
            comment = (CommentItemView) convertView;
        }

        comment.setCommentData(getItems().get(position));
        comment.setFocusable(true);
        comment.setFocusableInTouchMode(true);

        final CommentItemView view = comment;

        // Listeners are set again on every bind so that a recycled row reports its current
        // position, not the one it had when first shown.
        comment.getPlusButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPanelAction.OnPlus(position, view);
            }
        });

        comment.getMinusButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPanelAction.OnMinus(position, view);
            }
        });

        comment.getReplyLL().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPanelAction.OnReply(position);
            }
        });
        return comment;
    }

    /**
     * Does not call notifyDataSetChanged; callers adding single items must notify themselves.
     */
    public void add(CommentData item) {
        items.add(item);
    }

    public void setItems(List<CommentData> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public List<CommentData> getItems() {
        return items;
    }

    /**
     * Notifies the list once, after the whole batch is added, rather than once per item.
     */
    public void add(List<CommentData> dataList) {
        for (CommentData commentData : dataList) {
            add(commentData);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        if (items != null) {
            items.clear();
        }

        notifyDataSetChanged();
    }

    /**
     * Called from row taps; position is the adapter position at bind time.
     */
    public interface OnPanelAction {
        void OnPlus(int position, RatingUpdateble view);

        void OnMinus(int position, RatingUpdateble view);

        void OnReply(int position);
    }

    public interface RatingUpdateble {
        void updateRating(RateData data);
    }
}
