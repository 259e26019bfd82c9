/*
 * Keeps a flat array of list rows (head matches, tournaments followed by their expanded match
 * rows, and ad banners) in step with a GamesAdapter. After each change it hands the adapter the
 * array and its live length, then sends the matching insert, change or remove notification. items
 * and count are the shared state that every method reads and rewrites; the array can be longer
 * than count. Head rows sit at the start, after an optional top banner. Every banner view is kept
 * in banners so the lifecycle methods at the end can pause, resume and destroy it.
 */
package ru.pelrorex.modules.match.legacy.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.core.util.Pair;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import ru.pelrorex.modules.core.ads.DfpBannerItem;
import ru.pelrorex.modules.core.ads.special.SpecialTargetingHelper;
import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.legacy.api.model.Match;
import ru.pelrorex.modules.match.legacy.ui.items.MatchItem;
import ru.pelrorex.modules.match.legacy.ui.items.center.TournamentItem;
import ru.pelrorex.modules.utils.CollectionUtils;

public class GamesAdapterController {
	private final GamesAdapter adapter;
    private final ApplicationConfig appConfig;
    private Context context;
    private PublisherAdRequest adRequest;
    /**
     * Only the first count slots are live rows, and setItems is always called with both the array
     * and count, so spare slots past count are never shown.
     */
    private Item[] items = new Item[0];
    private int count;
	/**
	 * Collects every ad view created by insertBanners so the lifecycle methods can reach them.
	 */
	private ArrayList<PublisherAdView> banners = new ArrayList<>(3);
	private Match.Comparator comparator = new Match.Comparator();

    public GamesAdapterController(Context context, GamesAdapter adapter, ApplicationConfig appConfig, HashMap<String, Object> targets) {
        this.context = context;
		this.adapter = adapter;
        this.appConfig = appConfig;
	    // The request is built once from the targeting map and reused for every banner load.
	    adRequest = SpecialTargetingHelper.getAdRequestBuilder(targets).build();
    }

	public Item getItem(int i) {
		// An index at or past count yields null instead of reading a spare slot.
		return i < count ? items[i] : null;
	}

	/**
	 * Appends the tournaments after the existing rows and does not replace them. When the array is
	 * too short it grows to 1.5 times the needed length: 4 rows plus 6 tournaments need 10 slots,
	 * so a new array of length 15 is made.
	 */
	public void setTournaments(List<TournamentItem> tournaments) {
		Item[] array = items;
		int size = this.count;
		int count = size + tournaments.size();

		if (count > array.length) {
			array = new Item[count * 3 / 2];
			System.arraycopy(items, 0, array, 0, size);
			this.items = array;
		}

		for (int i = 0, n = tournaments.size(); i < n; i++)
			array[size + i] = tournaments.get(i);

		this.count = count;
		adapter.setItems(array, count);
		adapter.notifyItemRangeInserted(size, tournaments.size());
	}

	/**
	 * On an empty list the head rows become the whole list. They are copied into an Item[] so the
	 * array can later hold tournament and banner rows as well.
	 */
	public void setHeadMatches(List<Match> matches) {
		MatchItem[] newHeadItems = toItems(MatchItem.VIEW_TYPE_HEAD, matches);
		int newHeadSize = newHeadItems.length;
		if (count == 0) {
			items = Arrays.copyOf(newHeadItems, newHeadSize, Item[].class);
			count = newHeadSize;
			adapter.setItems(items, count);
			adapter.notifyDataSetChanged();
		} else {
			// Head rows are taken to be the leading run of VIEW_TYPE_HEAD items. A banner at index
			// 0 is skipped, so the head rows are counted and replaced just below it.
			int start = (items[0] instanceof DfpBannerItem) ? 1 : 0;
			int oldHeadSize = countHeadItems(items, start, count);
			items = CollectionUtils.replace(items, Item.class, count, start, oldHeadSize, newHeadItems);
			// For example, 10 rows with 3 old head rows and 5 new ones give 12 rows.
			count = count - oldHeadSize + newHeadSize;

			adapter.setItems(items, count);

			// The overlap between the old and new head rows is reported as changed and the
			// difference as inserted or removed. With 5 old rows and 2 new ones from start 1, rows
			// 1 to 2 are changed and 3 rows from index 3 are removed.
			if (oldHeadSize == 0) {
				adapter.notifyItemRangeInserted(start, newHeadSize);
			} else {
				if (oldHeadSize <= newHeadSize) {
					adapter.notifyItemRangeChanged(start, oldHeadSize);
					if (oldHeadSize < newHeadSize) {
						// The extra head rows are reported as inserted, since the list grew by
						// newHeadSize - oldHeadSize.
						adapter.notifyItemRangeInserted(start + oldHeadSize, newHeadSize - oldHeadSize);
					}
				} else {
					adapter.notifyItemRangeChanged(start, newHeadSize);
					adapter.notifyItemRangeRemoved(start + newHeadSize, oldHeadSize - newHeadSize);
				}
			}
		}
	}

	/**
	 * Walks the leading head rows and stops at the first row that is not a head row or whose match
	 * the comparator orders after the new one, then inserts the new row there.
	 */
	public void addHeadMatch(Match match) {
		// Skips a top banner so head matches are compared from the first real row.
		int pos = (count > 0 && items[0] instanceof DfpBannerItem) ? 1 : 0;

		while (pos < count) {
			Item item = items[pos];
			if (item.getViewType() != MatchItem.VIEW_TYPE_HEAD) {
				break;
			}

			Match existing = ((MatchItem) item).getMatch();
			if (comparator.compare(existing, match) > 0) {
				break;
			}

			pos++;
		}
		// reached the end of the list without a stop: insert at the top
		if (pos >= count) {
			// This also covers an empty list, where pos is already 0.
			pos = 0;
		}

		items = CollectionUtils.insert(items, Item.class, count, pos, new Item[] { new MatchItem(MatchItem.VIEW_TYPE_HEAD, match) });
		count++;
		adapter.setItems(items, count);
		adapter.notifyItemInserted(pos);
	}

	/**
	 * Finds the first head row whose match id equals matchId and removes it. Nothing happens when
	 * no such row exists.
	 */
	public void removeHeadItem(long matchId) {
		int i = -1;
		Item[] items = this.items;
		for (int c = count, m = 0; m < c; m++) {
			Item item = items[m];
			if (item.getViewType() == MatchItem.VIEW_TYPE_HEAD && ((MatchItem) item).getMatch().getId() == matchId) {
				i = m;
				break;
			}
		}
		if (i >= 0) {
			items = CollectionUtils.remove(items, count, i, 1);
			this.items = items;
			count--;
			adapter.setItems(items, count);
			adapter.notifyItemRemoved(i);
		}
	}

	/**
	 * Does nothing when no tournament row has this id.
	 */
	public void setTournamentMatches(long tournamentId, List<Match> matches) {
		Item[] items = this.items;
		int pos = indexOfTournament(items, count, tournamentId);
		if (pos >= 0) {
			TournamentItem tournamentItem = (TournamentItem) items[pos];
			// An expanded tournament is collapsed first, so the shown rows match its new matches.
			collapse(tournamentItem, pos);
			// The new rows get VIEW_TYPE_MATCH, so findMatchItem can find them once expanded.
			tournamentItem.setItems(toItems(MatchItem.VIEW_TYPE_MATCH, matches));
			expand(tournamentItem, pos);
		}
	}

	@SuppressLint("MissingPermission")
	public void insertBanners() {
		// The top banner goes in at index 0, and its listeners refresh row 0 when the ad loads or
		// fails.
		final DfpBannerItem topBannerItem = new DfpBannerItem(appConfig.getMatchCenterTopBanner(), AdSize.BANNER);
		final PublisherAdView topBannerView = new PublisherAdView(context);
		topBannerView.setAdUnitId(topBannerItem.getAdUnitId());
		topBannerView.setAdSizes(topBannerItem.getSize());
		topBannerView.setAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(int i) {
				topBannerItem.setAdReady(false);
				adapter.notifyItemChanged(0);
			}

			@Override
			public void onAdLoaded() {
				topBannerItem.setAdReady(true);
				adapter.notifyItemChanged(0);
			}
		});
		topBannerView.loadAd(adRequest);
		topBannerItem.setAdView(topBannerView);

		banners.add(topBannerView);

		items = CollectionUtils.insert(items, Item.class, count, 0, new Item[] { topBannerItem });

		count++;
		adapter.setItems(items, count);
		adapter.notifyItemInserted(0);

		// Adds one more banner. The loop counts tournament rows, including at i, and stops at the
		// fourth one, so inserting at i puts the banner just above that tournament. With rows
		// [banner, T, m, T, T, T], the fourth tournament is at index 5 and the banner takes index
		// 5.
		int tournamentCount = 0;
		for (int i = 0; i < count; i++) {
			if (items[i] instanceof TournamentItem) tournamentCount++;
			if (tournamentCount == 4) {
				final DfpBannerItem centerBannerItem = new DfpBannerItem(appConfig.getMatchCenterBanner(), AdSize.BANNER);
				// The index is fixed when the banner is inserted, like bottomPosition below.
				final int position = i;
				final PublisherAdView centerBannerView = new PublisherAdView(context);
				centerBannerView.setAdUnitId(centerBannerItem.getAdUnitId());
				centerBannerView.setAdSizes(centerBannerItem.getSize());
				centerBannerView.setAdListener(new AdListener() {
					@Override
					public void onAdFailedToLoad(int i) {
						centerBannerItem.setAdReady(false);
						adapter.notifyItemChanged(position);
					}

					@Override
					public void onAdLoaded() {
						centerBannerItem.setAdReady(true);
						adapter.notifyItemChanged(position);
					}
				});
				centerBannerView.loadAd(adRequest);
				centerBannerItem.setAdView(centerBannerView);

				banners.add(centerBannerView);

				items = CollectionUtils.insert(items, Item.class, count, i, new Item[] { centerBannerItem });

				count++;
				adapter.setItems(items, count);
				adapter.notifyItemInserted(i);

				break;
			}
			// If fewer than four tournaments exist, the last iteration appends a banner at the end
			// instead. If the fourth tournament is the last row, the break above means this step
			// never runs.
			if (i == count - 1) {
				final DfpBannerItem bottomBannerItem = new DfpBannerItem(appConfig.getMatchCenterBanner(), AdSize.BANNER);
				final PublisherAdView bottomBannerView = new PublisherAdView(context);
				final int bottomPosition = count;
				bottomBannerView.setAdUnitId(bottomBannerItem.getAdUnitId());
				bottomBannerView.setAdSizes(bottomBannerItem.getSize());
				bottomBannerView.setAdListener(new AdListener() {
					@Override
					public void onAdFailedToLoad(int i) {
						bottomBannerItem.setAdReady(false);
						// bottomPosition is captured at insert time; rows added or removed above the
						// banner afterwards make this index point at a different row.
						adapter.notifyItemChanged(bottomPosition);
					}

					@Override
					public void onAdLoaded() {
						bottomBannerItem.setAdReady(true);
						adapter.notifyItemChanged(bottomPosition);
					}
				});
				bottomBannerView.loadAd(adRequest);
				bottomBannerItem.setAdView(bottomBannerView);

				banners.add(bottomBannerView);

				items = CollectionUtils.insert(items, Item.class, count, count, new Item[] { bottomBannerItem });

				count++;
				adapter.setItems(items, count);
				// After count++ the banner is the new last row.
				adapter.notifyItemInserted(count - 1);

				break;
			}
		}
	}

	/**
	 * Refreshes only the first head row with this id, comparing against the row's own id.
	 */
	public void notifyHeadItemChanged(long matchId) {
		Item[] items = this.items;
		int count = this.count;

		for (int pos = 0; pos < count; pos++) {
			Item item = items[pos];
			if (item.getViewType() != MatchItem.VIEW_TYPE_HEAD) {
				continue;
			}

			if (matchId == item.getId()) {
				adapter.notifyItemChanged(pos);
				break;
			}
		}
	}

	/**
	 * The match rows of an expanded tournament follow it directly, so sub-item i is at pos + i +
	 * 1. With the tournament at 7, its third match (i = 2) is at 10. Collapsed tournaments and
	 * unknown ids send nothing.
	 */
	public void notifyItemChanged(Match match) {
		Item[] items = this.items;
		int count = this.count;
		long tournamentId = match.getTournament().getId();
		int pos = indexOfTournament(items, count, tournamentId);
		if (pos >= 0) {
			TournamentItem tournamentItem = (TournamentItem) this.items[pos];
			if (tournamentItem.isExpanded()) {
				long matchId = match.getId();
				Item[] subItems = tournamentItem.getItems();
				for (int i = 0; i < subItems.length; i++) {
					if (matchId == subItems[i].getId()) {
						adapter.notifyItemChanged(pos + i + 1);
						return;
					}
				}
			}
		}
	}

	/**
	 * Returns the position and match of the first head row with this id, or null.
	 */
	public Pair<Integer, Match> findHeadItem(long matchId) {
		Item[] items = this.items;
		int count = this.count;

		for (int pos = 0; pos < count; pos++) {
			Item item = items[pos];
			if (item.getViewType() != MatchItem.VIEW_TYPE_HEAD) {
				continue;
			}

			if (matchId == item.getId()) {
				return Pair.create(pos, ((MatchItem) item).getMatch());
			}
		}

		return null;
	}

	/**
	 * Only VIEW_TYPE_MATCH rows are searched, which are present only while their tournament is
	 * expanded.
	 */
	public Pair<Integer, Match> findMatchItem(long matchId) {
		Item[] items = this.items;
		int count = this.count;

		for (int pos = 0; pos < count; pos++) {
			Item item = items[pos];
			if (item.getViewType() != MatchItem.VIEW_TYPE_MATCH) {
				continue;
			}

			if (matchId == item.getId()) {
				return Pair.create(pos, ((MatchItem) item).getMatch());
			}
		}

		return null;
	}

	/**
	 * Clears the expanded flag, refreshes the tournament row, then removes the size() rows
	 * directly after pos. A tournament that is already collapsed is left alone, so calling this
	 * twice is harmless.
	 */
	public void collapse(TournamentItem tournamentItem, int pos) {
		if (tournamentItem.isExpanded()) {
			tournamentItem.setExpanded(false);
			adapter.notifyItemChanged(pos);

			int rem = tournamentItem.size();
			if (rem > 0) {
				items = CollectionUtils.remove(items, count, pos + 1, rem);
				count -= rem;
				adapter.setItems(items, count);
				adapter.notifyItemRangeRemoved(pos + 1, rem);
			}
		}
	}

	/**
	 * Mirror of collapse: sets the flag, refreshes the tournament row and inserts its match rows
	 * right after pos.
	 */
	public void expand(TournamentItem tournamentItem, int pos) {
		if (!tournamentItem.isExpanded()) {
			tournamentItem.setExpanded(true);
			adapter.notifyItemChanged(pos);

			int ins = tournamentItem.size();
			if (ins > 0) {
				items = CollectionUtils.insert(items, Item.class, count, pos + 1, tournamentItem.getItems());
				count += ins;
				adapter.setItems(items, count);
				adapter.notifyItemRangeInserted(pos + 1, ins);
			}
		}
	}


	/**
	 * Nulls the live slots so their rows are no longer referenced, but keeps the array's length
	 * for reuse.
	 */
	public void removeAllItems() {
		Arrays.fill(items, 0, count, null);
		count = 0;
		adapter.setItems(items, count);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Returns the index of the first tournament row with this id among the first n rows, or -1.
	 */
	private static int indexOfTournament(Item[] items, int n, long tournamentId) {
		for (int i = 0; i < n; i++) {
			Item item = items[i];
			if (item.getViewType() != TournamentItem.VIEW_TYPE) {
				continue;
			}

			if (tournamentId == item.getId()) {
				return i;
			}
		}

		return -1;
	}

	/**
	 * Wraps each match in a MatchItem of the given view type, keeping list order.
	 */
	private static MatchItem[] toItems(int viewType, List<Match> matches) {
		int n = matches.size();
		MatchItem[] items = new MatchItem[n];

		for (int i = 0; i < n; i++) {
			items[i] = new MatchItem(viewType, matches.get(i));
		}

		return items;
	}

	/**
	 * Returns how many head rows lead from start, that is the index of the first row from start
	 * that is not a head row, less start (count - start if every row is a head row).
	 */
	private int countHeadItems(Item[] items, int start, int count) {
		for (int i = start; i < count; i++) {
			Item item = items[i];
			if (item.getViewType() != MatchItem.VIEW_TYPE_HEAD) {
				return i - start;
			}
		}

		return count - start;
	}

	/**
	 * Drops the context reference and destroys every banner view created so far.
	 */
	public void onDestroyView() {
		context = null;
		for (PublisherAdView v : banners) v.destroy();
	}

	/**
	 * Resumes every banner view.
	 */
	public void onResume() {
		for (PublisherAdView v : banners) v.resume();
	}

	/**
	 * Pauses every banner view.
	 */
	public void onPause() {
		for (PublisherAdView v : banners) v.pause();
	}
}
