/*
 * Drives a RecyclerView for one match screen: a short list of fixed "static" rows sits on top, and
 * below them come the rows of whichever message provider is active, either live messages or event
 * messages. Each call to scatter pushes fresh match data in. Views that already exist are rebound
 * in place; otherwise their row types are appended and reported with fine-grained notify calls.
 * View types 0 to 12 index two parallel arrays: builders create holders and store the shared views
 * (vote bar, board, selector, footer) in fields, and binders fill holders from the current fields.
 * addWinlineData does nothing until scatter has set the match.
 */
package ru.pelrorex.modules.match.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.api.model.MatchOnline;
import ru.pelrorex.modules.match.legacy.api.model.MatchOnlineState;
import ru.pelrorex.modules.match.ui.adapters.base.CustomItemAdapter;
import ru.pelrorex.modules.match.ui.builders.holders.MatchVHBuilder;
import ru.pelrorex.modules.match.ui.holders.EventActionViewHolder;
import ru.pelrorex.modules.match.ui.holders.EventMessageViewHolder;
import ru.pelrorex.modules.match.ui.holders.MatchOnlineViewHolder;
import ru.pelrorex.modules.match.ui.holders.MatchWinlineCoefsHolder;
import ru.pelrorex.modules.match.ui.holders.MatchWinlineWatchAndBetHolder;
import ru.pelrorex.modules.match.ui.holders.MoPubBannerHolder;
import ru.pelrorex.modules.match.ui.holders.match.live.ImageLiveMessageHolder;
import ru.pelrorex.modules.match.ui.holders.match.live.LiveGifViewHolder;
import ru.pelrorex.modules.match.ui.holders.match.live.LiveMessageViewHolder;
import ru.pelrorex.modules.match.ui.holders.match.live.TextLiveMessageHolder;
import ru.pelrorex.modules.match.ui.holders.match.live.VideoLiveMessageHolder;
import ru.pelrorex.modules.match.ui.items.match.EventMessageItem;
import ru.pelrorex.modules.match.ui.items.match.EventMessageItemProvider;
import ru.pelrorex.modules.match.ui.items.match.MatchFooterItem;
import ru.pelrorex.modules.match.ui.items.match.MatchViewItem;
import ru.pelrorex.modules.match.ui.items.match.MatchViewItemProvider;
import ru.pelrorex.modules.match.ui.items.match.WinlineDataItem;
import ru.pelrorex.modules.match.ui.items.match.live.LiveMessageItem;
import ru.pelrorex.modules.match.ui.items.match.live.LiveMessageItemProvider;
import ru.pelrorex.modules.match.ui.util.ImageLoader;
import ru.pelrorex.modules.match.ui.view.match.MatchBoard;
import ru.pelrorex.modules.match.ui.view.match.MatchEventActionView;
import ru.pelrorex.modules.match.ui.view.match.MatchEventMessageTextView;
import ru.pelrorex.modules.match.ui.view.match.MatchFooter;
import ru.pelrorex.modules.match.ui.view.match.MatchMessageSelector;
import ru.pelrorex.modules.match.ui.view.match.MatchVoteBar;
import ru.pelrorex.modules.utils.CollectionUtils;

public class MatchViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements CustomItemAdapter {

    /**
     * Initial hot provider with no rows, so getItemCount starts equal to the static count. scatter
     * compares hotProvider to it by identity to tell whether a message provider has been chosen
     * yet.
     */
    private static final MatchViewItemProvider EMPTY_PROVIDER = new MatchViewItemProvider() {
        @Override
        public int getCount() {
            return 0;
        }

        @Override
        public MatchViewItem get(int position) {
            return null;
        }
    };

    /**
     * match, matchState and showBroadcast are replaced on every scatter; the binders read them at
     * bind time rather than capturing them.
     */
    protected MatchOnline match;
    private MatchOnlineState matchState;
    private boolean showBroadcast;

    private final long categoryId;
    /**
     * board, footer, messageSelector and voteBar stay null until a builder creates their holder.
     * scatter treats a non-null field as "row already on screen" and binds it directly instead of
     * appending a row.
     */
    private MatchBoard board;
    private MatchFooter footer;
    private MatchMessageSelector messageSelector;

    private final MatchBoard.Callback boardCallback;
    private final MatchFooter.Callback footerCallback;
    private final MatchVoteBar.Callback voteBarCallback;
    private final WinlineCallback winlineCallback;
    private final VideoCallback videoCallback;
    private final AdCallback adCallback;

    /**
     * Assigned before the winline rows are inserted, so the type 3 and type 4 binders find it set.
     */
    private WinlineDataItem winlineData;

    /**
     * Kept as fields so each of these rows is created at most once. A non-null
     * winlineWatchAndBetItem also keeps the banner from being added.
     */
    private MatchViewItem bannerItem;
    private MatchViewItem winlineCoefsItem;
    private MatchViewItem winlineWatchAndBetItem;
    /**
     * Static rows are ordered by insertion and placement logic, not by view type. Every entry's
     * view type must be one of the builder and binder slots 0 to 12.
     */
    private List<MatchViewItem> staticItems = new ArrayList<>(8);

    /**
     * Hot rows always follow the static rows, so hot row i sits at adapter position
     * staticItems.size() + i.
     */
    private MatchViewItemProvider hotProvider = EMPTY_PROVIDER;
    private LiveMessageItemProvider liveProvider = new LiveMessageItemProvider();
    private EventMessageItemProvider eventProvider = new EventMessageItemProvider();

    /**
     * Handed to the selector built for type 5. A tab change swaps the hot section between the two
     * providers.
     */
    private MatchMessageSelector.Callback selectorCallback = new MatchMessageSelector.Callback() {
        @Override
        public void onLiveTabSelected() {
            swapProvider(liveProvider);
        }

        @Override
        public void onEventTabSelected() {
            swapProvider(eventProvider);
        }
    };
    private MatchVoteBar voteBar;
    protected final ImageLoader imageLoader;
    /**
     * Built in field initializers, before the constructor body runs. The anonymous builders and
     * lambdas only read fields when called, so the callbacks assigned below are in place by then.
     */
    private MatchVHBuilder[] builders = newBuilders();
    private ViewBinder[] binders = newBinders();

    public MatchViewAdapter(MatchBoard.Callback boardCallback, MatchVoteBar.Callback voteBarCallback,
                            MatchFooter.Callback footerCallback, WinlineCallback winlineCallback,
                            VideoCallback videoCallback, ImageLoader imageLoader,
                            AdCallback adCallback, long categoryId) {
        this.boardCallback = boardCallback;
        this.footerCallback = footerCallback;
        this.voteBarCallback = voteBarCallback;
        this.winlineCallback = winlineCallback;
        this.videoCallback = videoCallback;
        this.imageLoader = imageLoader;
        this.categoryId = categoryId;
        this.adCallback = adCallback;
    }

    /**
     * On a first call for a match that has not started and has no messages, this appends types 0,
     * 1 and 12, giving [0, 1, 12]. With messages, the footer step is skipped and type 5 is
     * appended, giving [0, 1, 5].
     */
    public void scatter(MatchOnline match, MatchOnlineState matchState) {
        this.match = match;
        this.matchState = matchState;
        this.showBroadcast = match.isBroadcastLive();

        // The vote bar and board views exist only after their holders are created. Until then, a
        // static item is appended instead. If scatter runs again before layout, an item already
        // appended is not added again.
        if (voteBar != null) {
            voteBar.bind(match, matchState);
        } else if (indexOfItem(staticItems, 0) == -1) {
            staticItems.add(new MatchViewItem(0));
            notifyItemInserted(staticItems.size() - 1);
        }

        if (board != null) {
            board.bind(match, matchState);
        } else if (indexOfItem(staticItems, 1) == -1) {
            staticItems.add(new MatchViewItem(1));
            notifyItemInserted(staticItems.size() - 1);
        }

        // Live messages count only while the broadcast is live; event messages count regardless.
        boolean hasLiveMessages = showBroadcast && !CollectionUtils.isEmpty(matchState.getLiveMessages());
        boolean hasEventMessages = !CollectionUtils.isEmpty(matchState.getEventMessages());

        // The footer shows only before kick-off with no messages. Once either condition changes,
        // its row is removed and footer is cleared, so a later return to this state appends a new
        // row instead of binding a detached view.
        if (!match.isStarted() && !hasLiveMessages && !hasEventMessages) {
            if (footer != null) {
                footer.bind(match, matchState);
            } else if (indexOfItem(staticItems, 12) == -1) {
                staticItems.add(new MatchFooterItem(12));
                notifyItemInserted(staticItems.size() - 1);
            }
        } else {
            int removedIndex = indexOfItem(staticItems, 12);
            if (removedIndex >= 0) {
                staticItems.remove(removedIndex);
                notifyItemRemoved(removedIndex);
                footer = null;
            }
        }

        if (hasLiveMessages || hasEventMessages) {
            // The selector is created only when its holder is built. Until then, a single type-5
            // item is appended once.
            if (messageSelector == null && indexOfItem(staticItems, 5) == -1) {
                staticItems.add(new MatchViewItem(5));
                notifyItemInserted(staticItems.size() - 1);
            }

            // Captured before the providers update, so the difference below measures only how much
            // the active provider grew. If the inactive provider changes, the difference is zero
            // and only the existing rows are refreshed.
            int oldHotCount = hotProvider.getCount();
            if (hasLiveMessages) {
                liveProvider.update(matchState.getLiveMessages());
            }
            if (hasEventMessages) {
                eventProvider.update(matchState.getEventMessages());
            }

            // The first time messages appear, live messages win over event messages when both
            // exist.
            if (hotProvider == EMPTY_PROVIDER) {
                swapProvider(hasLiveMessages ? liveProvider : eventProvider);
            } else {
                int difference = hotProvider.getCount() - oldHotCount;
                int firstInsertIndex = staticItems.size();
                // The diff assumes new messages arrive ahead of the old ones, as in a newest-first
                // feed. With 3 old and 5 new items, 2 rows are inserted at staticItems.size() and
                // the 3 shifted rows after them are refreshed. A negative difference is reported
                // as a removal.
                if (difference >= 0) {
                    notifyItemRangeInserted(firstInsertIndex, difference);
                    notifyItemRangeChanged(firstInsertIndex + difference, oldHotCount);
                } else {
                    notifyItemRangeRemoved(firstInsertIndex, -difference);
                    notifyItemRangeChanged(firstInsertIndex, hotProvider.getCount());
                }
            }
        }
    }

    /**
     * A null item means there is no winline data, so only the banner is offered. The match null
     * check is needed because insertWinlineAndBanner reads match.
     */
    public void addWinlineData(WinlineDataItem winlineDataItem) {
        if (match == null) {
            return;
        }

        if (winlineDataItem != null) {
            this.winlineData = winlineDataItem;
            insertWinlineAndBanner();
        } else {
            insertBanner();
        }
    }

    private void insertWinlineAndBanner() {
        // Ended matches and repeat calls fall back to the banner path. insertBanner itself does
        // nothing once a banner or watch-and-bet row exists.
        if (match.isEnded() || winlineCoefsItem != null) {
            insertBanner();
            return;
        }

        // Assigned before placement, so a later call takes the early return above.
        winlineCoefsItem = new MatchViewItem(4);

        boolean hasMessageTabs = indexOfItem(staticItems, 5) != -1;
        // Started matches and lists with message tabs put coefficients right after the board. For
        // [0, 1, 5], index 2 gives [0, 1, 4, 5]. Otherwise the row is appended, so [0, 1, 12]
        // becomes [0, 1, 12, 4].
        if (match.isStarted() || hasMessageTabs) {
            // If nothing follows the board, or the board is absent (index 0 on an empty list), the
            // item is appended at index, which is the slot notifyItemInserted reports.
            int index = indexOfItem(staticItems, 1) + 1;
            staticItems.add(index, winlineCoefsItem);
            notifyItemInserted(index);
        } else {
            staticItems.add(winlineCoefsItem);
            notifyItemInserted(staticItems.size() - 1);
        }

        // When the watch-and-bet button is shown, no banner is inserted here. insertBanner would
        // also refuse once winlineWatchAndBetItem is set.
        if (!winlineData.isDisplayWatchAndBetButton()) {
            insertBanner();
        } else {
            winlineWatchAndBetItem = new MatchViewItem(3);
            // Placed directly after the board, ahead of the coefficients item added above.
            final int index = indexOfItem(staticItems, 1) + 1;

            // Trace: [0, 1, 4, 5] gives index 2 and size 4, so the row goes at 2 and the list
            // becomes [0, 1, 3, 4, 5].
            if (staticItems.size() > index) {
                staticItems.add(index, winlineWatchAndBetItem);
            } else {
                staticItems.add(index - 1, winlineWatchAndBetItem);
            }
            // The notified position is looked up after insertion, so it matches wherever the row
            // actually landed.
            notifyItemInserted(indexOfItem(staticItems, 3));
        }
    }

    /**
     * Places at most one banner directly after the board, or at 0 if there is no board. For [0, 1,
     * 12] the result is [0, 1, 2, 12] with position 2 notified.
     */
    private void insertBanner() {
        if (bannerItem != null || winlineWatchAndBetItem != null) {
            return;
        }

        bannerItem = new MatchViewItem(2);
        final int index = indexOfItem(staticItems, 1) + 1;
        staticItems.add(index, bannerItem);
        notifyItemInserted(index);
    }

    /**
     * Returns the first static row with the given view type, or -1 when there is none. Callers use
     * -1 both as "absent" and, plus one, as a start-of-list insertion index.
     */
    private static int indexOfItem(List<MatchViewItem> items, int itemType) {
        for (int i = 0, count = items.size(); i < count; ++i) {
            if (itemType == items.get(i).getViewType()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * viewType indexes builders directly, and all 13 slots from 0 to 12 are filled. Builders for
     * 0, 1, 5 and 12 overwrite their shared view field, so scatter binds whichever holder of that
     * type was built last.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return builders[viewType].build(inflater, parent);
    }

    /**
     * Static rows get their raw position, which their binders ignore. Hot rows get an index into
     * the provider: with 3 static rows, position 5 binds hot index 2.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MatchViewItem item = getItem(position);

        int staticCount = staticItems.size();
        int hotPosition = position >= staticCount ? position - staticCount : position;
        binders[item.getViewType()].bind(holder, hotPosition);
    }

    @Override
    public int getItemCount() {
        // The count is read live, so every change to staticItems or hotProvider must be matched by
        // a notify call before the next layout.
        return staticItems.size() + hotProvider.getCount();
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getViewType();
    }

    /**
     * Positions below the static count map to staticItems; the rest are shifted into hotProvider.
     * The empty provider's get returning null is never reached, because its count is 0.
     */
    @Override
    public MatchViewItem getItem(int position) {
        int staticCount = staticItems.size();
        return position < staticCount
                ? staticItems.get(position)
                : hotProvider.get(position - staticCount);
    }

    /**
     * Null until the footer holder is built, and null again after the footer row is removed in
     * scatter.
     */
    public MatchFooter getFooter() {
        return footer;
    }

    /**
     * Replaces the whole hot section at the same start position. With 3 static rows, live at 4
     * rows and events at 6, switching removes positions 3 to 6 and inserts 3 to 8. Selecting the
     * tab that is already active does nothing.
     */
    private void swapProvider(MatchViewItemProvider provider) {
        if (hotProvider != provider) {
            int firstInsertIndex = staticItems.size();
            int oldHotCount = hotProvider.getCount();
            if (oldHotCount > 0) {
                notifyItemRangeRemoved(firstInsertIndex, oldHotCount);
            }

            hotProvider = provider;
            notifyItemRangeInserted(firstInsertIndex, hotProvider.getCount());
        }
    }

    // Builders are indexed by view type.
    private MatchVHBuilder[] newBuilders() {
        MatchVHBuilder[] builders = new MatchVHBuilder[13];

        builders[0] = new MatchVHBuilder() {
            @Override
            public RecyclerView.ViewHolder build(LayoutInflater inflater, ViewGroup parent) {
                // The vote bar layout's root is the bar itself, so the same object serves as the
                // holder's view and as its bind target.
                voteBar = MatchViewAdapter.inflate(inflater, R.layout.view_match_vote_bar, parent);
                voteBar.setCallback(voteBarCallback);
                return new MatchOnlineViewHolder(voteBar, voteBar);
            }
        };

        builders[2] = new MatchVHBuilder() {
            @Override
            public RecyclerView.ViewHolder build(LayoutInflater inflater, ViewGroup parent) {
                View banner = MatchViewAdapter.inflate(inflater, R.layout.item_mopub_banner, parent);
                return new MoPubBannerHolder(banner);
            }
        };

        builders[4] = new MatchVHBuilder() {
            @Override
            public RecyclerView.ViewHolder build(LayoutInflater inflater, ViewGroup parent) {
                View winline = MatchViewAdapter.inflate(inflater, R.layout.item_winline_coeffs, parent);
                return new MatchWinlineCoefsHolder(winline, winlineCallback);
            }
        };

        builders[3] = new MatchVHBuilder() {
            @Override
            public RecyclerView.ViewHolder build(LayoutInflater inflater, ViewGroup parent) {
                View winline = MatchViewAdapter.inflate(inflater, R.layout.item_winline_watch_and_bet, parent);
                return new MatchWinlineWatchAndBetHolder(winline, winlineCallback);
            }
        };

        builders[1] = new MatchVHBuilder() {
            @Override
            public RecyclerView.ViewHolder build(LayoutInflater inflater, ViewGroup parent) {
                View view = MatchViewAdapter.inflate(inflater, R.layout.view_match_board, parent);
                // The board wraps the inflated view and gets the image loader and category id that
                // it needs for binding.
                board = new MatchBoard(view, boardCallback, imageLoader, categoryId);
                return new MatchOnlineViewHolder(view, board);
            }
        };

        builders[5] = new MatchVHBuilder() {
            @Override
            public RecyclerView.ViewHolder build(LayoutInflater inflater, ViewGroup parent) {
                View view = MatchViewAdapter.inflate(inflater, R.layout.view_match_message_selector, parent);
                // The selector gets selectorCallback, so tab taps reach swapProvider.
                messageSelector = new MatchMessageSelector(view, selectorCallback);
                return new MatchOnlineViewHolder(view, messageSelector);
            }
        };

        builders[6] = new MatchVHBuilder() {
            @Override
            public RecyclerView.ViewHolder build(LayoutInflater inflater, ViewGroup parent) {
                View view = MatchViewAdapter.inflate(inflater, R.layout.item_match_live_gif, parent);
                return new LiveGifViewHolder(view, imageLoader);
            }
        };

        builders[7] = new MatchVHBuilder() {
            @Override
            public RecyclerView.ViewHolder build(LayoutInflater inflater, ViewGroup parent) {
                View view = MatchViewAdapter.inflate(inflater, R.layout.item_match_live_message, parent);
                return new TextLiveMessageHolder(view);
            }
        };

        builders[8] = new MatchVHBuilder() {
            @Override
            public RecyclerView.ViewHolder build(LayoutInflater inflater, ViewGroup parent) {
                View view = MatchViewAdapter.inflate(inflater, R.layout.item_match_live_image, parent);
                return new ImageLiveMessageHolder(view, imageLoader);
            }
        };

        builders[9] = new MatchVHBuilder() {
            @Override
            public RecyclerView.ViewHolder build(LayoutInflater inflater, ViewGroup parent) {
                View view = MatchViewAdapter.inflate(inflater, R.layout.item_match_live_video, parent);
                return new VideoLiveMessageHolder(view, videoCallback, imageLoader);
            }
        };

        builders[10] = new MatchVHBuilder() {
            @Override
            public RecyclerView.ViewHolder build(LayoutInflater inflater, ViewGroup parent) {
                View view = MatchViewAdapter.inflate(inflater, R.layout.view_match_event_message_text, parent);
                return new EventMessageViewHolder(view, (MatchEventMessageTextView) view);
            }
        };

        builders[11] = new MatchVHBuilder() {
            @Override
            public RecyclerView.ViewHolder build(LayoutInflater inflater, ViewGroup parent) {
                // Unlike the other types, this view is built in code rather than inflated from a
                // layout.
                MatchEventActionView view = new MatchEventActionView(inflater.getContext());
                return new EventActionViewHolder(view, videoCallback);
            }
        };

        builders[12] = new MatchVHBuilder() {
            @Override
            public RecyclerView.ViewHolder build(LayoutInflater inflater, ViewGroup parent) {
                View view = MatchViewAdapter.inflate(inflater, R.layout.view_match_online_footer, parent);
                // Stored in footer so that scatter can bind it directly while its row exists.
                footer = new MatchFooter(view, footerCallback, categoryId);
                return new MatchOnlineViewHolder(view, footer);
            }
        };

        return builders;
    }

    // Binders are indexed by view type.
    private ViewBinder[] newBinders() {
        ViewBinder[] binders = new ViewBinder[13];

        // Shared by types 0, 1, 5 and 12. It ignores the position and reads the current match and
        // state, so rebinding after scatter shows the newest data.
        ViewBinder matchBinder = (holder, i) -> ((MatchOnlineViewHolder) holder).bind(match, matchState);

        // The banner content is supplied by the host through adCallback, which fills the holder's
        // container.
        ViewBinder adBinder = (holder, i) -> {
            LinearLayout adContainer = ((MoPubBannerHolder) holder).getBannerView();
            adCallback.bindAd(adContainer);
        };

        ViewBinder winlineCoeffsBinder = (holder, i) -> ((MatchWinlineCoefsHolder) holder).bind(winlineData);

        ViewBinder winlineBetting = (holder, i) -> ((MatchWinlineWatchAndBetHolder) holder).bind(winlineData);

        // Shared by live types 6 to 9. It reads liveProvider with the hot offset from
        // onBindViewHolder.
        ViewBinder liveMessageBinder = (holder, i) -> {
            LiveMessageItem item = liveProvider.get(i);
            ((LiveMessageViewHolder) holder).bind(item);
        };

        // Shared by event types 10 and 11. It also passes the row index and total count, so a
        // holder can style rows by their place in the list.
        ViewBinder eventMessageBinder = (holder, i) -> {
            EventMessageItem item = eventProvider.get(i);
            ((EventMessageViewHolder) holder).bind(item, i, eventProvider.getCount());
        };

        binders[0] = matchBinder;
        binders[1] = matchBinder;
        binders[5] = matchBinder;
        binders[12] = matchBinder;

        binders[2] = adBinder;

        binders[4] = winlineCoeffsBinder;
        binders[3] = winlineBetting;

        binders[6] = liveMessageBinder;
        binders[7] = liveMessageBinder;
        binders[8] = liveMessageBinder;
        binders[9] = liveMessageBinder;

        binders[10] = eventMessageBinder;
        binders[11] = eventMessageBinder;

        return binders;
    }

    /**
     * The unchecked cast means a mismatch between the layout root and the expected type only fails
     * at the call site. attachToRoot is false because RecyclerView attaches holder views itself.
     */
    protected static <T extends View> T inflate(LayoutInflater inflater, int layoutRes, ViewGroup parent) {
        return (T) inflater.inflate(layoutRes, parent, false);
    }

    /**
     * Fills a holder for one view type; position is the static position or the hot index, as
     * computed in onBindViewHolder.
     */
    interface ViewBinder {
        void bind(RecyclerView.ViewHolder holder, int position);
    }

    /**
     * Implemented by the host to load an ad into the banner row's container.
     */
    public interface AdCallback {
        void bindAd(LinearLayout adContainer);
    }

    /**
     * Passed to the video message and event action holders.
     */
    public interface VideoCallback {
        String getUrl(String url);

        void playVideo(String url, boolean animate);
    }

    /**
     * Passed to both winline holders, which forward the click URL to it.
     */
    public interface WinlineCallback {
        void openWinline(String clickUrl);
    }

}
