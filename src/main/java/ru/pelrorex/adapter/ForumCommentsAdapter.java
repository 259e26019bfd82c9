/*
 * Shows forum comments in a list, one BaseCommentItemView per row, and passes a row's comment to
 * the listener given at construction when that row reports a reply click. Comments arrive in
 * batches through addItems, which appends them and redraws; clear empties the list. Each row's
 * comment view is looked up once on inflate and kept in a Holder tag. bindView then sets the
 * author, date, text and optional quoted parent on every call.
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
import ru.pelrorex.api.comments.object.ParentCommentData;
import ru.pelrorex.api.forum.object.ForumCommentsData;
import ru.pelrorex.views.BaseCommentItemView;

public class ForumCommentsAdapter extends BaseAdapter {
    /**
     * Stays null until addItems first receives a non-null list; getCount treats null as zero.
     */
    private List<ForumCommentsData> mItems;
    private final LayoutInflater mInflater;
    private final OnReplyClickListener mReplyClickListener;

    public ForumCommentsAdapter(Context context, OnReplyClickListener onReplyClickListener) {
        mInflater = LayoutInflater.from(context);
        mReplyClickListener = onReplyClickListener;
    }

    public void addItems(List<ForumCommentsData> items) {
        if (items == null) {
            return;
        }

        if (mItems == null) {
            mItems = new ArrayList<ForumCommentsData>();
        }

        mItems.addAll(items);
        notifyDataSetChanged();
    }

    public void clear() {
        // Notifies only when a list exists, since with none nothing was shown.
        if (mItems != null) {
            mItems.clear();
            notifyDataSetChanged();
        }
    }


    @Override
    public int getCount() {
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public ForumCommentsData getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the comment's own id from the data rather than the row position.
        return getItem(position).getId();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View listItem = convertView;

        // Only new rows are inflated and given a Holder, so each recycled row keeps the Holder set
        // up when it was first inflated.
        if (listItem == null) {
            listItem = mInflater.inflate(2130903108, parent, false);
            Holder holder = new Holder(listItem);
            listItem.setTag(holder);
        }

        Holder holder = (Holder) listItem.getTag();
        ForumCommentsData item = getItem(position);

        bindView(holder, item);

        return listItem;
    }

    private void bindView(Holder holder, ForumCommentsData item) {
        BaseCommentItemView view = holder.mCommentView;

        view.setUsername(item.getUserName());
        view.setDate(item.getPostedTime());
        view.setContent(item.getContent());

        boolean hasParent = item.getParentInfo() != null;
        view.setHasParent(hasParent);
        // Parent author and text are set only when the comment quotes a parent; otherwise
        // setHasParent(false) alone handles the parent area.
        if (hasParent) {
            ParentCommentData parentInfo = item.getParentInfo();
            view.setParentUserName(parentInfo.getUserName());
            view.setParentComment(parentInfo.getContent());
        }

        // The reply button is hidden on each bind, but a listener for the current item is still
        // attached, so a click reports this row's comment.
        view.hideReplyButton();
        view.setOnReplyClickListener(getOnReplyClickListener(item));
    }

    /**
     * Each listener captures one item, so a recycled row gets a new listener for its new comment
     * when rebound. When no listener was supplied, a click does nothing.
     */
    private View.OnClickListener getOnReplyClickListener(final ForumCommentsData item) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mReplyClickListener != null) {
                    mReplyClickListener.onClick(item);
                }
            }
        };
    }

    private static class Holder {
        private final BaseCommentItemView mCommentView;

        private Holder(View view) {
            mCommentView = (BaseCommentItemView) view.findViewById(R.id.comment_item_view);
        }
    }

    public interface OnReplyClickListener {
        public void onClick(ForumCommentsData item);
    }
}
