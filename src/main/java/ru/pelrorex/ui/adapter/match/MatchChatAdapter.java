/*
 * Shows match chat messages in a RecyclerView, where onCreateViewHolder inflates the view type
 * itself as a layout resource. The constructor prepares two ChatMessageDrawable builders from
 * shared dimension resources, and every holder uses them. The builders differ only in side and
 * colour. bind picks a builder by item.isOwn. An own message gets its bubble on the message text,
 * and another user's message gets it on the whole container, which also shows the author.
 */
package ru.pelrorex.ui.adapter.match;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.pelrorex.ui.adapter.base.BaseItemAdapter;
import ru.pelrorex.ui.graphics.ChatMessageDrawable;
import ru.pelrorex.ui.items.chat.MessageItem;
import ru.pelrorex.ui.util.ViewCompat;
import ru.pelrorex.ui.util.Views;

public class MatchChatAdapter extends BaseItemAdapter<MessageItem> {

    protected ChatMessageDrawable.Builder leftDrawableBuilder;
    protected ChatMessageDrawable.Builder rightDrawableBuilder;

    public MatchChatAdapter(Resources res) {
        // Ids are not stable, so RecyclerView cannot match rows by id when the data changes.
        setHasStableIds(false);

        // Both builders share the corner and triangle sizes, so the bubbles have the same shape.
        final int cornerRadius = res.getDimensionPixelSize(2131230831);
        final int triangleWidth = res.getDimensionPixelSize(2131230833);
        final int triangleHeight = res.getDimensionPixelSize(2131230832);

        leftDrawableBuilder = new ChatMessageDrawable.Builder()
                .setLeft(true)
                .setColor(res.getColor(2131623982))
                .setCornerRadius(cornerRadius)
                .setTriangleWidth(triangleWidth)
                .setTriangleHeight(triangleHeight);

        // No setLeft call here, so this builder keeps the side that ChatMessageDrawable.Builder
        // uses by default.
        rightDrawableBuilder = new ChatMessageDrawable.Builder()
                .setColor(res.getColor(2131623983))
                .setCornerRadius(cornerRadius)
                .setTriangleWidth(triangleWidth)
                .setTriangleHeight(triangleHeight);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // Every view type must be an inflatable layout id, because it is passed straight to
        // inflate.
        final View view = inflater.inflate(viewType, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((ViewHolder) viewHolder).bind(getItem(i));
    }

    /**
     * Views are looked up once per holder and reused on every bind.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        private final View messageContainer;
        private final TextView authorText;
        private final TextView messageText;
        private final TextView dateText;

        public ViewHolder(View view) {
            super(view);
            messageContainer = Views.find(view, 2131427728);
            authorText = (TextView) Views.find(view, 2131427729);
            messageText = (TextView) Views.find(view, 2131427730);
            dateText = (TextView) Views.find(view, 2131427731);
        }

        public void bind(MessageItem item) {
            final boolean isOwn = item.isOwn;

            // Own messages put the bubble on the text alone, and other messages put it on the
            // container that holds the author.
            final View backgroundView = isOwn ? messageText : messageContainer;
            // A bubble is built only while the view has no background, so binding a recycled
            // holder again creates no new drawable.
            if (backgroundView.getBackground() == null) {
                ViewCompat.setBackground(backgroundView, (isOwn ? rightDrawableBuilder : leftDrawableBuilder).build());
            }

            // The author text is set only for other users' messages; own rows leave that view as
            // it is.
            if (!isOwn) {
                authorText.setText(item.author);
            }
            messageText.setText(item.content);
            dateText.setText(item.time);
        }
    }
}
