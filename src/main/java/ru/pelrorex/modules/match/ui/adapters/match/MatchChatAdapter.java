/*
 * Shows chat messages in a RecyclerView, drawing each message bubble with a ChatMessageDrawable
 * made by one of two builders set up once in the constructor. The viewType passed to
 * onCreateViewHolder is inflated directly as a layout resource id, so every item's view type must
 * be a layout id. On bind, the ViewHolder decides by the item's isOwn flag which view gets the
 * bubble and whether the author name is shown, then fills the text and time.
 */
package ru.pelrorex.modules.match.ui.adapters.match;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.pelrorex.modules.core.ui.adapters.list.base.BaseItemAdapter;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.ui.drawable.ChatMessageDrawable;
import ru.pelrorex.modules.match.ui.items.chat.MessageItem;
import ru.pelrorex.modules.utils.ui.ViewCompat;
import ru.pelrorex.modules.utils.ui.Views;

public class MatchChatAdapter extends BaseItemAdapter<MessageItem> {

    /**
     * Builder for other people's messages: it has setLeft(true) and the left background color.
     */
    protected ChatMessageDrawable.Builder leftDrawableBuilder;
    /**
     * Builder for the user's own messages: it has no setLeft call and uses the right background
     * color, but the same sizes.
     */
    protected ChatMessageDrawable.Builder rightDrawableBuilder;

    public MatchChatAdapter(Context context) {
        setHasStableIds(false);
        Resources r = context.getResources();

        // Both builders share these three sizes, so the two bubble shapes differ only in side and
        // color.
        int cornerRadius = r.getDimensionPixelSize(R.dimen.chat_message_corner_radius);
        int triangleWidth = r.getDimensionPixelSize(R.dimen.chat_message_triangle_width);
        int triangleHeight = r.getDimensionPixelSize(R.dimen.chat_message_triangle_height);

        leftDrawableBuilder = new ChatMessageDrawable.Builder()
                .setLeft(true)
                .setColor(ContextCompat.getColor(context, R.color.chat_message_background_left))
                .setCornerRadius(cornerRadius)
                .setTriangleWidth(triangleWidth)
                .setTriangleHeight(triangleHeight);

        rightDrawableBuilder = new ChatMessageDrawable.Builder()
                .setColor(ContextCompat.getColor(context, R.color.chat_message_background_right))
                .setCornerRadius(cornerRadius)
                .setTriangleWidth(triangleWidth)
                .setTriangleHeight(triangleHeight);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The viewType value is used as the layout resource. Passing false for attach leaves
        // adding the row to RecyclerView.
        View itemView = inflater.inflate(viewType, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MessageItem item = getItem(position);
        ((ViewHolder) holder).bind(item);
    }

    /**
     * Looks up the four subviews once per inflated row, so bind only sets values on them.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        private final View messageContainer;
        private final TextView authorText;
        private final TextView messageText;
        private final TextView dateText;

        public ViewHolder(View itemView) {
            super(itemView);
            messageContainer = Views.find(itemView, R.id.chat_message);
            authorText = Views.find(itemView, R.id.chat_message_author);
            messageText = Views.find(itemView, R.id.chat_message_text);
            dateText = Views.find(itemView, R.id.chat_message_date);
        }

        public void bind(MessageItem item) {
            boolean isOwn = item.isOwn;
            // Own messages get the bubble on the text view alone. Others get it on the whole
            // container, which also holds the author line.
            View view = isOwn ? messageText : messageContainer;

            // Меняем фон один единственный раз
            if (view.getBackground() == null) {
                // The check is made on the view's current background, so a background set in the
                // layout XML would keep the bubble from being applied.
                ViewCompat.setBackground(view, (isOwn ? rightDrawableBuilder : leftDrawableBuilder).build());
            }

            // Only other people's messages show an author. For own messages authorText is not
            // touched.
            if (!isOwn) {
                authorText.setText(item.author);
            }
            messageText.setText(item.content);
            dateText.setText(item.time);
        }

    }
}
