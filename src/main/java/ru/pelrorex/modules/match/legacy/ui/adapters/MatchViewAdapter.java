/*
 * Feeds a RecyclerView for one match screen by stacking a short list of fixed rows above a
 * switchable list of message rows. The fixed rows are vote bar, board, broadcast, footer,
 * message-tab selector, promo, and bookmaker block or banner ad. The message rows come from either
 * the live-message provider or the event-message provider. scatter stores the latest match and
 * state, rebinds fixed views that already exist, appends the fixed rows still missing, then
 * refreshes the providers and announces row changes. Positions below staticItems.size() address
 * fixed rows, and higher positions are offset into hotProvider. View-type integers key both the
 * builder map used when creating holders and the binder map used when binding, and several
 * builders keep the view they create in a field so scatter can update it directly.
 */
package ru.pelrorex.modules.match.legacy.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.pelrorex.modules.ads.framework.banner.BannerAd;
import ru.pelrorex.modules.ads.framework.banner.BannerAdHolder;
import ru.pelrorex.modules.ads.framework.banner.BannerAdItem;
import ru.pelrorex.modules.ads.framework.banner.BannerAdLoader;
import ru.pelrorex.modules.ads.framework.unite.AdUnit;
import ru.pelrorex.modules.ads.framework.unite.special.SpecialTargeting;
import ru.pelrorex.modules.bookmaker.bonus.ui.items.PromobetItem;
import ru.pelrorex.modules.core.language.LanguageFeatures;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.core.ui.sidebar.OnboardingDrawerViewHolder;
import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.core.ui.util.web.VideoEnabledWebChromeClient;
import ru.pelrorex.modules.core.util.HostChangeHelper;
import ru.pelrorex.modules.legacy.utils.CollectionUtils;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.api.model.MatchOnline;
import ru.pelrorex.modules.match.legacy.api.model.MatchOnlineState;
import ru.pelrorex.modules.match.legacy.ui.adapters.base.CustomItemAdapter;
import ru.pelrorex.modules.match.legacy.ui.builders.holders.MatchVHBuilder;
import ru.pelrorex.modules.match.legacy.ui.holders.EventActionViewHolder;
import ru.pelrorex.modules.match.legacy.ui.holders.EventMessageViewHolder;
import ru.pelrorex.modules.match.legacy.ui.holders.InlineLiveBroadcast;
import ru.pelrorex.modules.match.legacy.ui.holders.MatchOnlineViewHolder;
import ru.pelrorex.modules.match.legacy.ui.holders.match.live.ImageLiveMessageHolder;
import ru.pelrorex.modules.match.legacy.ui.holders.match.live.LiveGifViewHolder;
import ru.pelrorex.modules.match.legacy.ui.holders.match.live.LiveMessageViewHolder;
import ru.pelrorex.modules.match.legacy.ui.holders.match.live.TextLiveMessageHolder;
import ru.pelrorex.modules.match.legacy.ui.holders.match.live.VideoLiveMessageHolder;
import ru.pelrorex.modules.match.legacy.ui.items.match.EventMessageItem;
import ru.pelrorex.modules.match.legacy.ui.items.match.EventMessageItemProvider;
import ru.pelrorex.modules.match.legacy.ui.items.match.MatchFooterItem;
import ru.pelrorex.modules.match.legacy.ui.items.match.MatchViewItem;
import ru.pelrorex.modules.match.legacy.ui.items.match.MatchViewItemProvider;
import ru.pelrorex.modules.match.legacy.ui.items.match.live.LiveMessageItem;
import ru.pelrorex.modules.match.legacy.ui.items.match.live.LiveMessageItemProvider;
import ru.pelrorex.modules.match.legacy.ui.view.match.MatchBoard;
import ru.pelrorex.modules.match.legacy.ui.view.match.MatchEventActionView;
import ru.pelrorex.modules.match.legacy.ui.view.match.MatchEventMessageTextView;
import ru.pelrorex.modules.match.legacy.ui.view.match.MatchFooter;
import ru.pelrorex.modules.match.legacy.ui.view.match.MatchMessageSelector;
import ru.pelrorex.modules.match.legacy.ui.view.match.MatchVoteBar;
import ru.pelrorex.modules.match.ui.adapters.holders.bookmaker.FonbetBookmakerBlockViewHolder;
import ru.pelrorex.modules.match.ui.adapters.holders.bookmaker.WinlineBookmakerBlockViewHolder;
import ru.pelrorex.modules.match.ui.items.bookmaker.BookmakerBlockItem;
import ru.pelrorex.modules.match.ui.viewmodels.matchonline.BookmakerViewModel;

public class MatchViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements CustomItemAdapter {

    /**
     * Sentinel with zero rows used as hotProvider until a message tab is chosen. scatter and
     * swapProvider compare it by identity, so it must stay this single shared instance.
     */
    private static final MatchViewItemProvider EMPTY_PROVIDER = new MatchViewItemProvider() {
        @Override
        public MatchViewItem get(int position) {
            return null;
        }

        @Override
        public int getCount() {
            return 0;
        }
    };

    private final Context context;
    private final HostChangeHelper hostChangeHelper;
    private final AdapterCallback adapterCallback;
    protected final ImageLoader imageLoader;
    private final LanguageFeatures languageFeatures;
    /**
     * Passed unchanged to the board and footer when their views are built.
     */
    private final long categoryId;
    private final ViewGroup videoLayout;
    private final ViewGroup nonVideoLayout;
    private final Lifecycle lifecycle;
    private final String apiBaseUrl;

    private AdUnit adUnit;
    private SpecialTargeting specialTargeting;

    /**
     * Latest values from scatter. Binders read these fields at bind time, so a row rebound later
     * shows the newest state. match stays null until the first scatter, which addBookmakerItem
     * checks.
     */
    protected MatchOnline match;
    private MatchOnlineState matchState;

    /**
     * Both maps are keyed by view type. Every type that a fixed row or provider item can report
     * needs a builder, because onCreateViewHolder calls build on the looked-up value without a
     * null check.
     */
    private Map<Integer, MatchVHBuilder> builders = newBuilders();
    private Map<Integer, ViewBinder> binders = newBinders();

    /**
     * Fixed rows in display order, occupying adapter positions 0 to size-1 ahead of every message
     * row. Any insert or removal here therefore shifts all message positions, and each change is
     * announced at the index where it happens.
     */
    private List<Item> staticItems = new ArrayList<>(8);
    /**
     * Provider whose items fill positions from staticItems.size() onward; only swapProvider
     * replaces it.
     */
    private MatchViewItemProvider hotProvider = EMPTY_PROVIDER;

    /**
     * True only when the match reports a live broadcast and the language allows that content.
     * scatter ignores live messages unless this is set.
     */
    private boolean showBroadcast;

    /**
     * The type 2 row marking where the banner sits; once it is set, insertBanner adds nothing
     * more.
     */
    @Nullable
    private MatchViewItem bannerMatchItem;
    /**
     * Banner content shared by the banner binder and the lifecycle methods. It is set back to null
     * if loading fails, after which the binder receives null and resume, pause and destroy skip
     * it.
     */
    @Nullable
    private BannerAdItem bannerItem;
    @Nullable
    private BookmakerBlockItem bookmakerItem;
    /**
     * Views captured by their builders when RecyclerView first creates the matching holder. While
     * one is non-null, scatter binds it directly instead of adding a row. A later build of the
     * same type overwrites the field.
     */
    @Nullable
    private MatchVoteBar voteBar;
    @Nullable
    private MatchBoard board;
    @Nullable
    private MatchFooter footer;
    @Nullable
    private MatchMessageSelector messageSelector;
    @Nullable
    private InlineLiveBroadcast inlineLiveBroadcast;

    /**
     * Each provider keeps its own rows across tab switches. scatter updates whichever of them has
     * a non-empty list, shown or not.
     */
    private LiveMessageItemProvider liveProvider = new LiveMessageItemProvider();
    private EventMessageItemProvider eventProvider = new EventMessageItemProvider();
    /**
     * Tab clicks in the selector row swap the message list; handed to MatchMessageSelector by the
     * type 5 builder.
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

    private View tmpVideo;

    /**
     * Only stores dependencies; no rows exist until scatter is called.
     */
    public MatchViewAdapter(@NonNull Context context,
                            @NonNull HostChangeHelper hostChangeHelper,
                            @NonNull AdapterCallback adapterCallback,
                            @NonNull ImageLoader imageLoader,
                            @NonNull LanguageFeatures languageFeatures,
                            @Nullable AdUnit adUnit,
                            long categoryId,
                            ViewGroup videoLayout,
                            ViewGroup nonVideoLayout,
                            Lifecycle lifecycle,
                            String apiBaseUrl) {
        this.context = context;
        this.hostChangeHelper = hostChangeHelper;
        this.adapterCallback = adapterCallback;
        this.imageLoader = imageLoader;
        this.languageFeatures = languageFeatures;
        this.categoryId = categoryId;
        this.adUnit = adUnit;
        this.videoLayout = videoLayout;
        this.nonVideoLayout = nonVideoLayout;
        this.lifecycle = lifecycle;
        this.apiBaseUrl = apiBaseUrl;
    }

    /**
     * Takes effect for banner loads started after this call, since insertBanner passes it to
     * BannerAdLoader.
     */
    public void setSpecialTargeting(SpecialTargeting specialTargeting) {
        this.specialTargeting = specialTargeting;
    }

    /**
     * Fixed rows are appended the first time each becomes due, in the order vote bar (0), board
     * (1), broadcast (14), footer (12), selector (5). None is appended while a row of its type is
     * already in the list.
     */
    public void scatter(@NonNull MatchOnline match, @NonNull MatchOnlineState matchState) {
        this.match = match;
        this.matchState = matchState;
        this.showBroadcast = match.isBroadcastLive() && languageFeatures.isContentSupported();

        // voteBar stays null until type 0 is created, so the item list is checked before
        // appending a type 0 item.
        if (voteBar != null) {
            voteBar.bind(match, matchState);
        } else if (indexOfItem(staticItems, 0) < 0) {
            staticItems.add(new MatchViewItem(0));

            notifyItemInserted(staticItems.size() - 1);
        }

        if (board != null) {
            board.bind(match, matchState);
        } else if (indexOfItem(staticItems, 1) < 0) {
            staticItems.add(new MatchViewItem(1));
            notifyItemInserted(staticItems.size() - 1);
        }

        if (inlineLiveBroadcast != null) {
            inlineLiveBroadcast.bind(match, this.matchState);
        } else if (indexOfItem(staticItems, 14) < 0 && match.getLiveLink() != null && !match.getLiveLink().isEmpty()) {
            staticItems.add(new MatchViewItem(14));
            notifyItemInserted(staticItems.size() - 1);
        }

        boolean hasLiveMessages = showBroadcast && !CollectionUtils.emptyOrNull(matchState.getLiveMessages());
        boolean hasEventMessages = !CollectionUtils.emptyOrNull(matchState.getEventMessages());
        // The footer shows only before kickoff with no messages of either kind. For example, an
        // unstarted match with empty lists keeps it, and once the match starts or any message
        // arrives it is removed below.
        if (!match.isStarted() && !hasLiveMessages && !hasEventMessages) {
            if (footer != null) {
                footer.bind(match, matchState);
            } else if (indexOfItem(staticItems, 12) < 0) {
                staticItems.add(new MatchFooterItem(12));
                notifyItemInserted(staticItems.size() - 1);
            }
        } else {
            int index = indexOfItem(staticItems, 12);
            if (index >= 0) {
                staticItems.remove(index);
                notifyItemRemoved(index);
                // Clearing the captured footer lets a later scatter add a fresh type 12 row if the
                // conditions return, instead of binding a view that is no longer in the list.
                footer = null;
            }
        }

        if (hasLiveMessages || hasEventMessages) {
            // The selector row is added once messages of either kind exist, and this method never
            // removes it.
            if (messageSelector == null && indexOfItem(staticItems, 5) < 0) {
                staticItems.add(new MatchViewItem(5));
                notifyItemInserted(staticItems.size() - 1);
            }

            // Read before the providers update, so the change in the shown list's size can be
            // announced as inserts or removals.
            int oldCount = hotProvider.getCount();

            if (hasLiveMessages) {
                liveProvider.update(matchState.getLiveMessages());
            }
            if (hasEventMessages) {
                eventProvider.update(matchState.getEventMessages());
            }

            // The first time messages appear, the live tab wins when it has rows, otherwise the
            // event tab; swapProvider then inserts all of its rows.
            if (hotProvider == EMPTY_PROVIDER) {
                swapProvider(hasLiveMessages ? liveProvider : eventProvider);
            } else {
                // New rows are announced at the top of the message list and the old rows, now
                // shifted down, as changed. For example oldCount 10 and 13 rows after update give
                // shift 3: inserted at staticSize..staticSize+2, changed from staticSize+3 for 10
                // rows. A negative shift is reported as a removal.
                int shift = hotProvider.getCount() - oldCount;
                if (shift >= 0) {
                    notifyItemRangeInserted(staticItems.size(), shift);
                    notifyItemRangeChanged(staticItems.size() + shift, oldCount);
                } else {
                    notifyItemRangeRemoved(staticItems.size(), -shift);
                    notifyItemRangeChanged(staticItems.size(), hotProvider.getCount());
                }
            }
        }
    }

    /**
     * Keeps at most one promo row, always at position 0. The condition is true for an empty list
     * or for a list whose first row is not a PromobetItem.
     */
    public void addPromobetItem() {
        if (staticItems.size() > 0 && !(staticItems.get(0) instanceof PromobetItem) || staticItems.size() == 0) {
            staticItems.add(0, new PromobetItem());
            notifyItemInserted(0);
        }
    }

    /**
     * Only removes a promo row sitting at index 0, which is where addPromobetItem puts it.
     */
    public void removePromobetItem() {
        if (staticItems.size() > 0 && staticItems.get(0) instanceof PromobetItem) {
            staticItems.remove(0);
            notifyItemRemoved(0);
        }
    }

    /**
     * Ignored until scatter has run, because the insert path reads match. A block that has not
     * loaded falls back to the banner ad.
     */
    public void addBookmakerItem(BookmakerBlockItem bookmakerBlockItem) {
        if (match == null) {
            return; // матч-вью ещё не прогрузился
        }

        if (bookmakerBlockItem.isLoaded()) {
            insertBookmakerOrBanner(bookmakerBlockItem);
        } else {
            // если не прогрузился конторик, вставляем баннер
            insertBanner();
        }
    }

    /**
     * For a match that is not over, the block goes right after the board row: a board at index 1
     * puts it at 2. With no board, indexOfItem gives -1 and the block goes to index 0. A block
     * already in that slot is replaced and announced as a change rather than an insert. An ended
     * match gets the banner instead.
     */
    private void insertBookmakerOrBanner(BookmakerBlockItem bookmakerBlockItem) {
        if (!match.isEnded()) {
            this.bookmakerItem = bookmakerBlockItem;

            int index = indexOfItem(staticItems, 1) + 1;
            boolean hasBlock = staticItems.size() > index && staticItems.get(index) instanceof BookmakerBlockItem;
            if (hasBlock) {
                staticItems.remove(index);
            }
            staticItems.add(index, bookmakerItem);
            if (hasBlock) {
                notifyItemChanged(index);
            } else {
                notifyItemInserted(index);
            }
        } else {
            insertBanner();
        }
    }

    /**
     * Adds the banner row at most once, and never while a loaded bookmaker block is held. A load
     * starts only when no banner content exists yet. The row is inserted right away and refreshed
     * once the ad arrives.
     */
    private void insertBanner() {
        if (bannerMatchItem == null && (bookmakerItem == null || !bookmakerItem.isLoaded())) {
            if (bannerItem == null) {
                bannerItem = new BannerAdLoader(context, specialTargeting).loadItem(
                        adUnit,
                        bannerAd -> {
                            // The type 2 row is looked up again here, since rows may have moved
                            // during loading, and rebound so the banner binder picks up
                            // bannerItem.
                            notifyItemChanged(indexOfItem(staticItems, 2));
                        },
                        throwable -> {
                            bannerItem = null;
                        }
                );
            }
            bannerMatchItem = new MatchViewItem(2);
            // Placed after the board like the bookmaker block, or at index 0 when there is no
            // board row.
            final int index = indexOfItem(staticItems, 1) + 1;
            staticItems.add(index, bannerMatchItem);
            notifyItemInserted(index);
        }
    }

    /**
     * Linear scan returning the first row of the given type, or -1 when none matches.
     */
    private static int indexOfItem(@NonNull List<Item> items, int viewType) {
        for (int i = 0, count = items.size(); i < count; ++i) {
            if (viewType == items.get(i).getViewType()) {
                return i;
            }
        }

        return -1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Every type returned by getItemViewType must have an entry, otherwise build is called on
        // null.
        return builders.get(viewType).build(inflater, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int position) {
        Item item = getItem(position);

        int staticSize = staticItems.size();
        // Message rows are re-based to provider indexes: with 5 fixed rows, adapter position 7
        // becomes 2. Fixed rows keep their adapter position, which promobetBinder relies on when
        // it calls getItem.
        if (position >= staticSize) {
            position -= staticSize;
        }

        // A type with no binder keeps whatever its holder showed after build.
        ViewBinder viewBinder = binders.get(item.getViewType());
        if (viewBinder != null) {
            viewBinder.bind(vh, position);
        }
    }

    @Override
    public int getItemCount() {
        return staticItems.size() + hotProvider.getCount();
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getViewType();
    }

    /**
     * Splits the adapter range. With 4 fixed rows, i = 3 returns staticItems.get(3) and i = 4
     * returns hotProvider item 0.
     */
    @Override
    public Item getItem(int i) {
        int staticSize = staticItems.size();
        if (i < staticSize) {
            return staticItems.get(i);
        } else {
            return hotProvider.get(i - staticSize);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // Forwards the holder's window detach and attach events to the broadcast view. This relies
        // on inlineLiveBroadcast having been set by the type 14 builder, which runs when that
        // holder is created.
        if (holder.getItemViewType() == 14) {
            inlineLiveBroadcast.onViewDetachedFromWindow();
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (holder.getItemViewType() == 14) {
            inlineLiveBroadcast.onViewAttachedToWindow();
        }
    }

    /**
     * Null until a footer holder is built, and null again after scatter removes the footer row.
     */
    public MatchFooter getFooter() {
        return footer;
    }

    /**
     * Lifecycle forwarding for the banner. Like pause and destroy, it does nothing when no banner
     * content exists.
     */
    public void resume() {
        if (getBanner() != null) {
            getBanner().resume();
        }
    }

    public void pause() {
        if (getBanner() != null) {
            getBanner().pause();
        }
    }

    public void destroy() {
        if (getBanner() != null) {
            getBanner().destroy();
        }
    }

    /**
     * Replaces the shown message list. The old provider's rows are removed and all rows of the new
     * one are inserted at the same start, so RecyclerView's counts stay consistent. The callback
     * fires only on a real tab change, not on the first fill from EMPTY_PROVIDER, and passing the
     * provider already shown does nothing.
     */
    private void swapProvider(MatchViewItemProvider provider) {
        if (hotProvider != provider) {
            if (hotProvider != EMPTY_PROVIDER) {
                adapterCallback.onMatchMessageTypeChanged();
            }

            int start = staticItems.size();
            int count = hotProvider.getCount();
            if (count > 0) {
                notifyItemRangeRemoved(start, count);
            }
            hotProvider = provider;
            notifyItemRangeInserted(start, provider.getCount());
        }
    }

    /**
     * Builders for types 0, 1, 5, 12 and 14 also store the object they create in a field, which
     * lets scatter update those rows without a notify and rebind.
     */
    private Map<Integer, MatchVHBuilder> newBuilders() {
        Map<Integer, MatchVHBuilder> result = new HashMap<>();

        result.put(0, new MatchVHBuilder() {

            @NonNull
            public RecyclerView.ViewHolder build(LayoutInflater inflater, ViewGroup parent) {
                // The layout's root is a MatchVoteBar, which the cast in inflate returns. It
                // serves as both the holder's view and its binding target.
                voteBar = inflate(inflater, R.layout.view_match_vote_bar, parent);
                voteBar.setCallback(adapterCallback);

                return new MatchOnlineViewHolder(voteBar, voteBar);
            }
        });
        result.put(2, new MatchVHBuilder() {

            @NonNull
            public RecyclerView.ViewHolder build(LayoutInflater inflater, ViewGroup parent) {
                View view = inflate(inflater, R.layout.item_ad_banner, parent);
                return new BannerAdHolder(view);
            }
        });
        result.put(1, new MatchVHBuilder() {

            @NonNull
            public RecyclerView.ViewHolder build(LayoutInflater inflater, ViewGroup parent) {
                View view = inflate(inflater, R.layout.view_match_board, parent);
                board = new MatchBoard(view, adapterCallback, imageLoader, categoryId);

                return new MatchOnlineViewHolder(view, board);
            }
        });

        result.put(5, new MatchVHBuilder() {

            @NonNull
            public RecyclerView.ViewHolder build(LayoutInflater inflater, ViewGroup parent) {
                View view = inflate(inflater, R.layout.view_match_message_selector, parent);
                messageSelector = new MatchMessageSelector(view, languageFeatures, selectorCallback);
                return new MatchOnlineViewHolder(view, messageSelector);
            }
        });

        // --------------- Букмекеры -----------------
        result.put(20, new MatchVHBuilder() {

            @NonNull
            public RecyclerView.ViewHolder build(LayoutInflater inflater, ViewGroup parent) {
                View view = inflate(inflater, R.layout.item_bookmaker_winline_block_new, parent);
                return new WinlineBookmakerBlockViewHolder(view, imageLoader, adapterCallback);
            }
        });

        result.put(21, new MatchVHBuilder() {

            @NonNull
            public RecyclerView.ViewHolder build(LayoutInflater inflater, ViewGroup parent) {
                View view = inflate(inflater, R.layout.item_bookmaker_fonbet_block_new, parent);
                return new FonbetBookmakerBlockViewHolder(view, adapterCallback);
            }
        });

        // PromobetItem.VIEW_TYPE is used both as the map key and as the layout resource passed to
        // inflate.
        result.put(PromobetItem.VIEW_TYPE, new MatchVHBuilder() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder build(LayoutInflater inflater, ViewGroup parent) {
                View view = inflate(inflater, PromobetItem.VIEW_TYPE, parent);
                return new OnboardingDrawerViewHolder(view);
            }
        });

        // ---------------- События --------------
        result.put(6, new MatchVHBuilder() {

            @NonNull
            public RecyclerView.ViewHolder build(LayoutInflater inflater, ViewGroup parent) {
                View view = inflate(inflater, R.layout.item_match_live_gif, parent);
                return new LiveGifViewHolder(view, imageLoader, adapterCallback);
            }
        });
        result.put(7, new MatchVHBuilder() {

            @NonNull
            public RecyclerView.ViewHolder build(LayoutInflater inflater, ViewGroup parent) {
                View view = inflate(inflater, R.layout.item_match_live_message, parent);
                return new TextLiveMessageHolder(view);
            }
        });
        result.put(8, new MatchVHBuilder() {

            @NonNull
            public RecyclerView.ViewHolder build(LayoutInflater inflater, ViewGroup parent) {
                View view = inflate(inflater, R.layout.item_match_live_image, parent);
                return new ImageLiveMessageHolder(view, imageLoader, adapterCallback);
            }
        });
        result.put(9, new MatchVHBuilder() {

            @NonNull
            public RecyclerView.ViewHolder build(LayoutInflater inflater, ViewGroup parent) {
                View view = inflate(inflater, R.layout.item_match_live_video, parent);
                return new VideoLiveMessageHolder(view, adapterCallback, imageLoader);
            }
        });
        result.put(10, new MatchVHBuilder() {

            @NonNull
            public RecyclerView.ViewHolder build(LayoutInflater inflater, ViewGroup parent) {
                View view = inflate(inflater, R.layout.view_match_event_message_text, parent);
                return new EventMessageViewHolder(view, (MatchEventMessageTextView) view);
            }
        });
        result.put(11, new MatchVHBuilder() {

            @NonNull
            public RecyclerView.ViewHolder build(LayoutInflater inflater, ViewGroup parent) {
                // Type 11 rows are created in code from the inflater's context rather than
                // inflated from a layout.
                MatchEventActionView view = new MatchEventActionView(inflater.getContext());
                return new EventActionViewHolder(view, adapterCallback);
            }
        });

        result.put(12, new MatchVHBuilder() {

            @NonNull
            public RecyclerView.ViewHolder build(LayoutInflater inflater, ViewGroup parent) {
                View view = inflate(inflater, R.layout.view_match_online_footer, parent);
                // Captured so scatter can rebind it directly, or drop it when the footer row is
                // removed.
                footer = new MatchFooter(view, adapterCallback, categoryId);
                return new MatchOnlineViewHolder(view, footer);
            }
        });

        result.put(14, new MatchVHBuilder() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder build(LayoutInflater inflater, ViewGroup parent) {
                View view = inflate(inflater, R.layout.item_match_inline_broadcast, parent);
                // The broadcast view gets both host containers, the host lifecycle and the API
                // base URL handed to the constructor.
                inlineLiveBroadcast = new InlineLiveBroadcast(
                        view,
                        hostChangeHelper,
                        videoLayout,
                        nonVideoLayout,
                        adapterCallback,
                        lifecycle,
                        apiBaseUrl
                );
                return new MatchOnlineViewHolder(view, inlineLiveBroadcast);
            }
        });

        return result;
    }

    /**
     * Binders for fixed rows ignore the position and read shared fields. Binders for message rows
     * use the provider index computed in onBindViewHolder.
     */
    private Map<Integer, ViewBinder> newBinders() {
        Map<Integer, ViewBinder> result = new HashMap<>();

        ViewBinder infoBinder = (vh, position) -> ((MatchOnlineViewHolder) vh).bind(match, matchState);

        // bannerItem may be null here, before the load finishes or after it fails, and is passed
        // on as it is.
        ViewBinder bannerBinder = (vh, position) -> ((BannerAdHolder) vh).bindData(bannerItem);

        // Both bookmaker types bind the single held bookmakerItem.
        ViewBinder fonbetBinder = (vh, position) -> ((FonbetBookmakerBlockViewHolder) vh).bind(bookmakerItem);

        ViewBinder winlineBinder = (vh, position) -> ((WinlineBookmakerBlockViewHolder) vh).bind(bookmakerItem);

        ViewBinder liveBinder = (vh, pos) -> {
            // Reads liveProvider directly by the re-based index. Types 6 to 9 all come through
            // here, and each holder shows its own kind of content.
            LiveMessageItem item = liveProvider.get(pos);
            ((LiveMessageViewHolder) vh).bind(item);
        };

        ViewBinder eventBinder = (vh, pos) -> {
            // The holder receives the list size along with the item and its index.
            EventMessageItem item = eventProvider.get(pos);
            int count = eventProvider.getCount();
            ((EventMessageViewHolder) vh).bind(item, pos, count);
        };

        ViewBinder liveBroadcastBinder = (vh, pos) -> ((MatchOnlineViewHolder) vh).bind(match, matchState);

        // pos is an absolute adapter position here because promo rows are fixed rows, so getItem
        // returns the PromobetItem. adapterCallback serves as both the click and the close
        // callback.
        ViewBinder promobetBinder = (vh, pos) -> {
            PromobetItem item = (PromobetItem) getItem(pos);

            ((OnboardingDrawerViewHolder) vh).bind(
                    item,
                    adapterCallback,
                    adapterCallback
            );
        };

        // Types 0, 1, 5 and 12 share infoBinder, which rebinds the holder with the current match
        // and state.
        result.put(0, infoBinder);
        result.put(1, infoBinder);
        result.put(2, bannerBinder);
        result.put(14, liveBroadcastBinder);
        result.put(20, winlineBinder);
        result.put(21, fonbetBinder);
        result.put(PromobetItem.VIEW_TYPE, promobetBinder);
        result.put(5, infoBinder);
        result.put(6, liveBinder);
        result.put(7, liveBinder);
        result.put(8, liveBinder);
        result.put(9, liveBinder);
        result.put(10, eventBinder);
        result.put(11, eventBinder);
        result.put(12, infoBinder);

        return result;
    }

    /**
     * Null when no banner content exists; otherwise whatever the item holds.
     */
    private BannerAd getBanner() {
        if (bannerItem == null) {
            return null;
        }

        return bannerItem.getBanner();
    }

    /**
     * Inflated without attaching, since RecyclerView adds the view itself. The cast to T is
     * unchecked, so a layout root that does not match the caller's type fails with
     * ClassCastException at the assignment.
     */
    protected static <T extends View> T inflate(LayoutInflater inflater, @LayoutRes int layoutId, ViewGroup parent) {
        return (T) inflater.inflate(layoutId, parent, false);
    }

    /**
     * Called by swapProvider when the shown message tab changes after the first fill.
     */
    public interface MatchMessageTypeChangeCallback {

        void onMatchMessageTypeChanged();
    }

    public interface VideoCallback {

        String getUrl(String code);

        void playVideo(String code, boolean showInPlaylist);
    }

    public interface WinlineCallback {

        void openBookmaker(String url, BookmakerViewModel.BookmakerAction action);
    }

    /**
     * One object implementing every callback that the holders and views built here need, so the
     * same adapterCallback can be passed to all of them.
     */
    public interface AdapterCallback extends
            MatchBoard.Callback,
            MatchVoteBar.Callback,
            MatchFooter.Callback,
            WinlineCallback,
            VideoCallback,
            OnboardingDrawerViewHolder.ClickCallback,
            OnboardingDrawerViewHolder.CloseClickCallback,
            MatchViewAdapter.MatchMessageTypeChangeCallback,
            VideoEnabledWebChromeClient.ToggledFullscreenCallback,
            LiveMessageViewHolder.Callback {
    }

    /**
     * Binds one holder; pos is a provider index for message rows and an adapter position for fixed
     * rows.
     */
    interface ViewBinder {

        void bind(RecyclerView.ViewHolder vh, int pos);
    }
}
