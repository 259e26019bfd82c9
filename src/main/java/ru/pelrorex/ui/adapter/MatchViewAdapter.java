/*
 * Builds the match screen list from two parts: a short list of fixed rows (vote bar, board, ad
 * banner, pre-match footer, message tabs) followed by a swappable provider of live or event
 * message rows. scatter is the entry point for new match data. It stores the match and state,
 * appends or removes fixed rows with matching notify calls, feeds messages to both providers, and
 * swaps or refreshes the visible one. View types 0 to 10 index both the builder and binder arrays,
 * so a row's type decides how its holder is created and how it is bound. Builders for the fixed
 * rows keep the created view wrappers in fields, and scatter rebinds those directly instead of
 * notifying a change; binders read match and matchState at bind time, so scatter must run before
 * the first bind.
 */
package ru.pelrorex.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import ru.pelrorex.R;
import ru.pelrorex.domain.model.MatchOnline;
import ru.pelrorex.domain.model.MatchOnlineState;
import ru.pelrorex.ui.adapter.base.ItemAdapter;
import ru.pelrorex.ui.builders.MatchVHBuilder;
import ru.pelrorex.ui.glide.ImageLoader;
import ru.pelrorex.ui.holders.EventActionViewHolder;
import ru.pelrorex.ui.holders.EventMessageViewHolder;
import ru.pelrorex.ui.holders.LiveGifViewHolder;
import ru.pelrorex.ui.holders.LiveImageViewHolder;
import ru.pelrorex.ui.holders.LiveMessageViewHolder;
import ru.pelrorex.ui.holders.LiveTextViewHolder;
import ru.pelrorex.ui.holders.LiveVideoViewHolder;
import ru.pelrorex.ui.holders.MatchOnlineViewHolder;
import ru.pelrorex.ui.holders.SimpleViewHolder;
import ru.pelrorex.ui.items.match.EventMessageItem;
import ru.pelrorex.ui.items.match.EventMessageItemProvider;
import ru.pelrorex.ui.items.match.LiveMessageItem;
import ru.pelrorex.ui.items.match.LiveMessageItemProvider;
import ru.pelrorex.ui.items.match.MatchFooterItem;
import ru.pelrorex.ui.items.match.MatchViewItem;
import ru.pelrorex.ui.items.match.MatchViewItemProvider;
import ru.pelrorex.ui.views.match.MatchBoard;
import ru.pelrorex.ui.views.match.MatchEventActionView;
import ru.pelrorex.ui.views.match.MatchEventMessageTextView;
import ru.pelrorex.ui.views.match.MatchFooter;
import ru.pelrorex.ui.views.match.MatchMessageTabs;
import ru.pelrorex.ui.views.match.MatchVoteBar;
import ru.pelrorex.util.CollectionUtils;

/**
 * Адаптер для экрана матча
 * Имеет статические элементы в начале списка (табло, голосовалка, footer, вкладки),
 * а после них находится "провайдер", который меняет сообщения с эвентами/трансляцией
 */
public class MatchViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemAdapter {

    /**
     * Callback для видео
     */
    public interface VideoCallback {

        void playVideo(String url, boolean motherator);

        String getUrl(String videoId);
    }

    /**
     * Привязка данных к ViewHolder
     */
    public interface ViewBinder {

        /**
         * position is the index inside the message provider for message rows and the adapter
         * position for fixed rows, as computed in onBindViewHolder.
         */
        void bind(RecyclerView.ViewHolder holder, int position);
    }

    /**
     * Callback для рекламы
     */
    public interface AdCallback {

        /**
         * Called from the ad binder each time the banner row (type 2) is bound, with its inflated
         * container; filling it is left to the callback.
         */
        void bindAd(FrameLayout adContainer);
    }

    /**
     * Placeholder before any messages arrive, so getItemCount equals the number of fixed rows and
     * getItem never delegates to it; scatter compares hotProvider against it by identity to detect
     * the first messages.
     */
    private static final MatchViewItemProvider EMPTY_PROVIDER = new MatchViewItemProvider() {

        @Override
        public int getCount() {
            return 0;
        }

        @Override
        public MatchViewItem get(int index) {
            return null;
        }
    };

    @NonNull
    protected final MatchBoard.Callback boardCallback;

    @NonNull
    protected final MatchFooter.Callback footerCallback;

    @NonNull
    protected final MatchVoteBar.Callback voteBarCallback;

    @NonNull
    protected final VideoCallback videoCallback;

    @NonNull
    protected final AdCallback adCallback;

    @NonNull
    protected final ImageLoader imageLoader;

    /**
     * Passed to the board and footer constructors.
     */
    private final long categoryId;

    /**
     * Indexed by view type; filled once in the constructor with entries 0 to 10.
     */
    private MatchVHBuilder[] builders;

    private ViewBinder[] binders;

    /**
     * Fixed rows in the order scatter appended them; its size is also the adapter position where
     * provider rows start.
     */
    protected List<MatchViewItem> staticItems;

    protected MatchOnline match;
    protected MatchOnlineState matchState;
    /**
     * Refreshed from match.isBroadcastLive on every scatter; it decides whether live messages
     * count, and the tabs read it when they are built.
     */
    protected boolean showBroadcast;

    /**
     * Set by the type 0 builder when its holder is created; once set, scatter rebinds it in place
     * instead of touching the list.
     */
    @Nullable
    protected MatchVoteBar voteBar;

    @Nullable
    protected MatchBoard board;

    @Nullable
    protected MatchMessageTabs messageTabs;

    /**
     * Set by the footer builder and cleared by scatter when the footer row is removed, so a
     * detached footer is not rebound later.
     */
    @Nullable
    protected MatchFooter footer;

    /**
     * Marks that the ad row was appended; unlike the other fixed rows it is checked by this field
     * rather than by a holder field, so it is added once per adapter.
     */
    @Nullable
    protected MatchViewItem bannerItem;

    /**
     * The provider whose rows follow the fixed rows; only swapProvider reassigns it.
     */
    private MatchViewItemProvider hotProvider = EMPTY_PROVIDER;

    private LiveMessageItemProvider liveProvider;

    private EventMessageItemProvider eventProvider;

    /**
     * Tab selection only swaps which provider supplies rows; each provider keeps its last update,
     * so switching back shows it without waiting for scatter.
     */
    protected MatchMessageTabs.Callback tabsCallback = new MatchMessageTabs.Callback() {

        @Override
        public void onLiveTabSelected() {
            swapProvider(liveProvider);
        }

        @Override
        public void onEventTabSelected() {
            swapProvider(eventProvider);
        }
    };

    public MatchViewAdapter(@NonNull MatchBoard.Callback boardCallback, @NonNull MatchVoteBar.Callback voteBarCallback,
                            @NonNull MatchFooter.Callback footerCallback,
                            @NonNull VideoCallback videoCallback, @NonNull ImageLoader imageLoader, @NonNull AdCallback adCallback, long categoryId) {
        // Builders and binders are inner classes that read this adapter's fields when invoked, not
        // when created, so building them before the fields are assigned does no harm.
        this.builders = newBuilders();
        this.binders = newBinders();
        this.staticItems = new ArrayList<>(8);
        this.liveProvider = new LiveMessageItemProvider();
        this.eventProvider = new EventMessageItemProvider();
        this.boardCallback = boardCallback;
        this.footerCallback = footerCallback;
        this.voteBarCallback = voteBarCallback;
        this.videoCallback = videoCallback;
        this.imageLoader = imageLoader;
        this.categoryId = categoryId;
        this.adCallback = adCallback;
    }

    /**
     * Meant for every data update: each fixed row is appended only while its check says it is
     * absent, and rows already created are rebound directly.
     */
    public void scatter(@NonNull MatchOnline match, @NonNull MatchOnlineState matchState) {
        this.match = match;
        this.matchState = matchState;
        this.showBroadcast = match.isBroadcastLive();

        if (voteBar != null) {
            voteBar.bind(match, matchState);
        } else if (indexOfItem(staticItems, 0) < 0) {
            // The vote bar item is added only while voteBar is null, and voteBar is set only when
            // its holder is built, so the item list is checked before appending another one.
            staticItems.add(new MatchViewItem(0));
            notifyItemInserted(staticItems.size() - 1);
        }

        // Same scheme as the vote bar: rebind a created board, otherwise append its row once.
        if (board != null) {
            board.bind(match, matchState);
        } else if (indexOfItem(staticItems, 1) < 0) {
            staticItems.add(new MatchViewItem(1));
            notifyItemInserted(staticItems.size() - 1);
        }

        if (bannerItem == null) {
            bannerItem = new MatchViewItem(2);
            staticItems.add(bannerItem);
            notifyItemInserted(staticItems.size() - 1);
        }

        // Live messages count only while the broadcast is live, so stored live messages without a
        // broadcast leave only events.
        boolean hasLive = showBroadcast && !CollectionUtils.isEmpty(matchState.getLiveMessages());
        boolean hasEvent = !CollectionUtils.isEmpty(matchState.getEventMessages());

        // The footer belongs to the pre-match state: once the match starts or any messages exist,
        // its row is removed and its reference dropped; otherwise it is rebound or appended.
        if (match.isStarted() || hasLive || hasEvent) {
            int footerIndex = indexOfItem(staticItems, 10);
            if (footerIndex >= 0) {
                staticItems.remove(footerIndex);
                notifyItemRemoved(footerIndex);
                footer = null;
            }
        } else {
            if (footer != null) {
                footer.bind(match, matchState);
            } else if (indexOfItem(staticItems, 10) < 0) {
                staticItems.add(new MatchFooterItem(10));
                notifyItemInserted(staticItems.size() - 1);
            }
        }


        if (hasLive || hasEvent) {
            // Tabs are appended the first time any messages exist and are not removed afterwards.
            if (messageTabs == null && indexOfItem(staticItems, 3) < 0) {
                staticItems.add(new MatchViewItem(3));
                notifyItemInserted(staticItems.size() - 1);
            }
            // Row count of the visible provider before the new lists arrive, used below to derive
            // how many rows were added or removed.
            int oldCount = hotProvider.getCount();

            if (hasLive) {
                liveProvider.update(matchState.getLiveMessages());
            }

            if (hasEvent) {
                eventProvider.update(matchState.getEventMessages());
            }

            // First messages: the placeholder is still active, so swapProvider notifies insertion
            // of the whole chosen provider, preferring live when both exist.
            if (hotProvider == EMPTY_PROVIDER) {
                swapProvider(hasLive ? liveProvider : eventProvider);
            } else {
                // один и тот же провайдер, вручную обновляем
                int addCount = hotProvider.getCount() - oldCount;
                int startPosition = staticItems.size();
                if (addCount >= 0) {
                    notifyItemRangeInserted(startPosition, addCount);
                    notifyItemRangeChanged(startPosition + addCount, oldCount);
                } else {
                    notifyItemRangeRemoved(startPosition, -addCount);
                    notifyItemRangeChanged(startPosition, hotProvider.getCount());
                }
            }
        }
    }

    /**
     * Linear scan returning the first list index whose row has the given view type, or -1 when
     * none does.
     */
    private static int indexOfItem(List<MatchViewItem> items, int viewType) {
        final int count = items.size();
        for (int i = 0; i < count; i++) {
            MatchViewItem item = items.get(i);
            if (viewType == item.getViewType()) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The type from getItemViewType indexes builders directly, so every type an item can
        // report must lie in 0 to 10.
        return builders[viewType].build(inflater, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MatchViewItem item = getItem(position);
        int startIndex = staticItems.size();
        // Fixed rows keep their adapter position; message rows are shifted to their index inside
        // the provider. Example: with 4 fixed rows, adapter position 6 binds as provider index 2.
        int innerIndex = position >= startIndex ? position - startIndex : position;
        binders[item.getViewType()].bind(holder, innerIndex);
    }

    @Override
    public int getItemCount() {
        return staticItems.size() + hotProvider.getCount();
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getViewType();
    }

    @Override
    public MatchViewItem getItem(int location) {
        // Positions below the fixed-row count come from staticItems, the rest from hotProvider
        // offset by that count.
        int indexInFirst = staticItems.size();
        if (location < indexInFirst) {
            return staticItems.get(location);
        }
        return hotProvider.get(location - indexInFirst);
    }

    public MatchFooter getFooter() {
        return footer;
    }

    /**
     * Notifies removal of the old provider's whole range, then insertion of the new one's, both
     * starting right after the fixed rows; choosing the current provider again does nothing.
     * Example: 5 fixed rows, 3 event rows visible, switching to 6 live rows removes positions 5 to
     * 7, then inserts 5 to 10.
     */
    protected void swapProvider(MatchViewItemProvider other) {
        if (hotProvider != other) {
            int startIndex = staticItems.size();
            int removeCount = hotProvider.getCount();
            if (removeCount > 0) {
                notifyItemRangeRemoved(startIndex, removeCount);
            }
            hotProvider = other;
            notifyItemRangeInserted(startIndex, other.getCount());
        }
    }

    private MatchVHBuilder[] newBuilders() {
        // One slot per view type 0 to 10; each builder below writes its own slot, so the order of
        // assignment does not matter.
        MatchVHBuilder[] arr = new MatchVHBuilder[11];

        // vote bar
        arr[0] = new MatchVHBuilder() {

            @Override
            public RecyclerView.ViewHolder build(LayoutInflater inflater, ViewGroup parent) {
                // Keeping the view here lets scatter push later data to it directly.
                voteBar = inflate(inflater, R.layout.li_vote_bar, parent);
                voteBar.setCallback(voteBarCallback);
                return new MatchOnlineViewHolder(voteBar, voteBar);
            }
        };

        // ad
        arr[2] = new MatchVHBuilder() {

            @Override
            public RecyclerView.ViewHolder build(LayoutInflater inflater, ViewGroup parent) {
                FrameLayout adContainer = inflate(inflater, R.layout.li_ad_container, parent);
                return new SimpleViewHolder(adContainer);
            }
        };

        // board
        arr[1] = new MatchVHBuilder() {

            @Override
            public RecyclerView.ViewHolder build(LayoutInflater inflater, ViewGroup parent) {
                View boardView = inflate(inflater, R.layout.li_match_board, parent);
                board = new MatchBoard(boardView, boardCallback, imageLoader, categoryId);
                return new MatchOnlineViewHolder(boardView, board);
            }
        };

        // message tabs
        arr[3] = new MatchVHBuilder() {

            @Override
            public RecyclerView.ViewHolder build(LayoutInflater inflater, ViewGroup parent) {
                View tabsView = inflate(inflater, R.layout.view_match_message_tabs, parent);
                // showBroadcast is read at the moment the holder is created.
                messageTabs = new MatchMessageTabs(tabsView, tabsCallback, showBroadcast);
                return new MatchOnlineViewHolder(tabsView, messageTabs);
            }
        };

        // live gif
        arr[4] = new MatchVHBuilder() {

            @Override
            public RecyclerView.ViewHolder build(LayoutInflater inflater, ViewGroup parent) {
                View viewItem = inflate(inflater, R.layout.li_match_msg_live_gif, parent);
                return new LiveGifViewHolder(viewItem, imageLoader);
            }
        };

        // live text
        arr[5] = new MatchVHBuilder() {

            @Override
            public RecyclerView.ViewHolder build(LayoutInflater inflater, ViewGroup parent) {
                View viewItem = inflate(inflater, R.layout.li_match_msg_live_text, parent);
                return new LiveTextViewHolder(viewItem);
            }
        };

        // live photo
        arr[6] = new MatchVHBuilder() {

            @Override
            public RecyclerView.ViewHolder build(LayoutInflater inflater, ViewGroup parent) {
                View viewItem = inflate(inflater, R.layout.li_match_msg_live_photo, parent);
                return new LiveImageViewHolder(viewItem, imageLoader);
            }
        };

        // live video
        arr[7] = new MatchVHBuilder() {

            @Override
            public RecyclerView.ViewHolder build(LayoutInflater inflater, ViewGroup parent) {
                View viewItem = inflate(inflater, R.layout.li_match_msg_live_video, parent);
                return new LiveVideoViewHolder(viewItem, videoCallback, imageLoader);
            }
        };

        // event message
        arr[8] = new MatchVHBuilder() {

            @Override
            public RecyclerView.ViewHolder build(LayoutInflater inflater, ViewGroup parent) {
                View rootView = inflate(inflater, R.layout.li_match_msg_event, parent);
                // The root of the event layout is itself the text view, so the same view is passed
                // as the row and as its content.
                return new EventMessageViewHolder(rootView, (MatchEventMessageTextView) rootView);
            }
        };

        // event action
        arr[9] = new MatchVHBuilder() {

            @Override
            public RecyclerView.ViewHolder build(LayoutInflater inflater, ViewGroup parent) {
                // The action row is created in code rather than inflated; the inflater only
                // supplies its context.
                Context context = inflater.getContext();
                MatchEventActionView actionItem = new MatchEventActionView(context);
                return new EventActionViewHolder(actionItem, videoCallback);
            }
        };

        // footer
        arr[10] = new MatchVHBuilder() {

            @Override
            public RecyclerView.ViewHolder build(LayoutInflater inflater, ViewGroup parent) {
                View footerView = inflate(inflater, R.layout.view_match_footer, parent);
                footer = new MatchFooter(footerView, footerCallback, categoryId);
                return new MatchOnlineViewHolder(footerView, footer);
            }
        };

        return arr;
    }

    private ViewBinder[] newBinders() {
        ViewBinder[] arr = new ViewBinder[11];

        // Shared by the four fixed rows whose holders wrap a bindable view; it pushes the
        // adapter's current match and state.
        final ViewBinder MATCH_BINDER = new ViewBinder() {

            @Override
            public void bind(RecyclerView.ViewHolder holder, int position) {
                MatchOnlineViewHolder vh = (MatchOnlineViewHolder) holder;
                vh.bind(match, matchState);
            }
        };

        final ViewBinder AD_BINDER = new ViewBinder() {

            @Override
            public void bind(RecyclerView.ViewHolder holder, int position) {
                // The ad holder's item view is the FrameLayout inflated by builder 2.
                adCallback.bindAd((FrameLayout) holder.itemView);
            }
        };

        final ViewBinder MESSAGE_LIVE_BINDER = new ViewBinder() {

            @Override
            public void bind(RecyclerView.ViewHolder holder, int position) {
                // Reads the live provider directly rather than hotProvider; types 4 to 7 map here.
                LiveMessageItem item = liveProvider.get(position);
                ((LiveMessageViewHolder) holder).bind(item);
            }
        };

        final ViewBinder MESSAGE_EVENT_BINDER = new ViewBinder() {

            @Override
            public void bind(RecyclerView.ViewHolder holder, int position) {
                // Event holders also receive their index and the total event count.
                EventMessageItem item = eventProvider.get(position);
                ((EventMessageViewHolder) holder).bind(item, position, eventProvider.getCount());
            }
        };

        arr[0] = MATCH_BINDER;
        arr[1] = MATCH_BINDER;
        arr[2] = AD_BINDER;
        arr[10] = MATCH_BINDER;
        arr[3] = MATCH_BINDER;

        arr[4] = MESSAGE_LIVE_BINDER;
        arr[5] = MESSAGE_LIVE_BINDER;
        arr[6] = MESSAGE_LIVE_BINDER;
        arr[7] = MESSAGE_LIVE_BINDER;

        arr[8] = MESSAGE_EVENT_BINDER;
        arr[9] = MESSAGE_EVENT_BINDER;

        return arr;
    }

    protected static <T extends View> T inflate(LayoutInflater inflater, int layout, ViewGroup parent) {
        // The cast is unchecked, so a layout root of another type fails at the caller's
        // assignment; attachToRoot is false because the RecyclerView attaches the view itself,
        // while parent still supplies layout params.
        return (T) inflater.inflate(layout, parent, false);
    }
}
