/*
 * Keeps the flat row list for a games list: a leading run of head match rows, then tournament
 * rows, each followed by its match rows while it is expanded. The array items holds the rows in
 * its first count slots. Every mutation edits or replaces that array, then passes it to
 * adapter.setItems with the new count and sends the matching notify call, so the adapter and this
 * state stay in step. Head rows are found by scanning the prefix whose view type is item_head, and
 * tournaments and matches are looked up by id.
 */
package ru.pelrorex.ui.adapter;

import android.support.v4.util.Pair;

import java.util.Arrays;
import java.util.List;

import ru.pelrorex.R;
import ru.pelrorex.domain.model.Match;
import ru.pelrorex.ui.items.Item;
import ru.pelrorex.ui.items.center.MatchItem;
import ru.pelrorex.ui.items.center.TournamentItem;
import ru.pelrorex.util.CollectionUtils;

public class GamesAdapterController {

    private final GamesAdapter adapter;

    /**
     * Only the first count slots are rows; the rest is spare capacity left by growth in
     * setTournaments or by clearing in removeAllItems.
     */
    private Item[] items = new Item[0];
    /**
     * Orders head matches when addHeadMatch picks an insertion slot.
     */
    private Match.Comparator comparator = new Match.Comparator();
    private int count;

    public GamesAdapterController(GamesAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * An index at or past count gives null rather than a spare slot; a negative index still
     * reaches the array.
     */
    public Item getItem(int i) {
        return i < count ? items[i] : null;
    }

    public void setTournaments(List<TournamentItem> tournaments) {
        Item[] items = this.items;
        int startPosition = count;
        int itemCount = tournaments.size();
        int totalCount = startPosition + itemCount;

        // Grows to one and a half times the needed size so repeated appends do not copy every
        // time, e.g. 4 rows plus 6 tournaments gives a 15-slot array; otherwise tournaments are
        // written in place into spare slots.
        if (totalCount > items.length) {
            Item[] dst = this.items = new Item[totalCount * 3 / 2];
            System.arraycopy(items, 0, dst, 0, startPosition);
            items = dst;
        }

        for (int i = 0; i < itemCount; i++) {
            items[startPosition + i] = tournaments.get(i);
        }

        count = totalCount;

        adapter.setItems(items, totalCount);
        adapter.notifyItemRangeInserted(startPosition, itemCount);
    }

    public void setHeadMatches(List<Match> head) {
        int viewType = R.layout.item_head;
        MatchItem[] headItems = toItems(viewType, head);
        int headItemsCount = headItems.length;
        // With nothing shown yet, a copy of the head array becomes the backing store and one full
        // refresh replaces animations.
        if (count == 0) {
            // The copy is typed Item[] so setTournaments can later store TournamentItem rows in
            // place; writing them into the MatchItem[] itself would throw ArrayStoreException. The
            // copy is exactly full, so the next append grows it.
            items = Arrays.copyOf(headItems, headItemsCount, Item[].class);
            count = headItemsCount;
            adapter.setItems(headItems, headItemsCount);
            adapter.notifyDataSetChanged();
        } else {
            // Only the leading head run is replaced; tournament rows after it shift by the size
            // difference.
            int prevHeadItemCount = countHeadItems(items, count);
            items = CollectionUtils.replace(items, Item.class, count, 0, prevHeadItemCount, headItems);
            count = count - prevHeadItemCount + headItemsCount;
            adapter.setItems(items, count);
            if (prevHeadItemCount == 0) {
                adapter.notifyItemRangeInserted(0, headItemsCount);
            } else {
                // Positions both runs share are reported as changed and the difference as inserted
                // or removed, e.g. 3 old and 5 new head rows give a change at 0..2 and 2 rows
                // inserted at 3, while 5 old and 3 new give a change at 0..2 and 2 rows removed at
                // 3.
                if (prevHeadItemCount <= headItemsCount) {
                    adapter.notifyItemRangeChanged(0, prevHeadItemCount);
                    if (prevHeadItemCount < headItemsCount) {
                        adapter.notifyItemRangeInserted(prevHeadItemCount, headItemsCount - prevHeadItemCount);
                    }
                } else {
                    adapter.notifyItemRangeChanged(0, headItemsCount);
                    adapter.notifyItemRangeRemoved(headItemsCount, prevHeadItemCount - headItemsCount);
                }
            }
        }
    }

    public void addHeadMatch(Match match) {
        Item[] items = this.items;
        // append after the last head item unless an earlier slot is found
        int to = count;
        for (int i = 0, len = count; i < len; i++) {
            Item item = items[i];
            if (item.getViewType() != R.layout.item_head) {
                to = i;
                break;
            }
            Match headMatch = ((MatchItem)item).getMatch();
            int c = comparator.compare(headMatch, match);
            // The strict comparison places the new match after head matches that compare equal, so
            // a head run sorted by the comparator stays sorted.
            if (c > 0) {
                to = i;
                break;
            }
        }

        MatchItem headItem = new MatchItem(R.layout.item_head, match);
        this.items = CollectionUtils.insert(items, Item.class, count, to, new Item[] {headItem});
        adapter.setItems(this.items, ++count);
        adapter.notifyItemInserted(to);
    }

    public void removeHeadItem(long matchId) {
        Item[] items = this.items;
        int pos = -1;
        // Stops at the first non-head row, so match rows under tournaments are never found; an
        // unknown id changes nothing and sends no notification.
        for (int i = 0, len = count; i < len; i++) {
            Item item = items[i];
            if (item.getViewType() != R.layout.item_head) {
                break;
            }
            Match headMatch = ((MatchItem)item).getMatch();
            if (headMatch.getId() == matchId) {
                pos = i;
                break;
            }
        }
        if (pos >= 0) {
            this.items = CollectionUtils.remove(items, count, pos, 1);
            adapter.setItems(this.items, --count);
            adapter.notifyItemRemoved(pos);
        }
    }

    public void setTournamentMatches(long tournamentId, List<Match> matches) {
        Item[] items = this.items;
        int len = count;
        int tournamentPos = indexOfTournament(items, len, tournamentId);
        if (tournamentPos >= 0) {
            TournamentItem tournament = (TournamentItem) items[tournamentPos];
            // An expanded tournament is collapsed first, so the shown rows match its new matches.
            collapse(tournament, tournamentPos);
            // Because expand follows unconditionally, the tournament ends expanded even if it was
            // collapsed before.
            tournament.setItems(toItems(R.layout.item_match, matches));
            expand(tournament, tournamentPos);
        }
    }


    public void notifyHeadItemChanged(long matchId) {
        Item[] items = this.items;
        for (int i = 0, len = count; i < len; i++) {
            Item item = items[i];
            if (item.getViewType() != R.layout.item_head) {
                break;
            }
            if (matchId == item.getId()) {
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }


    public void notifyItemChanged(Match match) {
        Item[] items = this.items;
        int len = this.count;

        int tournamentPos = indexOfTournament(items, len, match.getTournament().getId());
        if (tournamentPos < 0) return;

        TournamentItem tournament = (TournamentItem) items[tournamentPos];

        // A collapsed tournament has no match rows on screen, so there is nothing to refresh.
        if (!tournament.isExpanded()) return;

        long matchId = match.getId();
        Item[] matches = tournament.getItems();
        for (int i = 0, mlen = matches.length; i < mlen; i++) {
            Item item = matches[i];
            if (matchId == item.getId()) {
                // Expanded match rows sit directly after their tournament row, so index 2 under a
                // tournament at row 4 is row 7.
                adapter.notifyItemChanged(tournamentPos + i + 1);
                break;
            }
        }
    }

    /**
     * Gives the row position and match of a head row, or null when the id is not in the leading
     * head run.
     */
    public Pair<Integer, Match> findHeadItem(long matchId) {
        Item[] items = this.items;
        for (int i = 0, len = count; i < len; i++) {
            Item item = items[i];
            if (item.getViewType() != R.layout.item_head) {
                break;
            }
            if (matchId == item.getId()) {
                return Pair.create(i, ((MatchItem)item).getMatch());
            }
        }
        return null;
    }

    /**
     * Scans every row but matches only item_match rows, so it finds matches under expanded
     * tournaments and skips head rows for the same match.
     */
    public Pair<Integer, Match> findMatchItem(long matchId) {
        Item[] items = this.items;
        for (int i = 0, len = count; i < len; i++) {
            Item item = items[i];
            if (item.getViewType() == R.layout.item_match && matchId == item.getId()) {
                return Pair.create(i, ((MatchItem)item).getMatch());
            }
        }
        return null;
    }

    /**
     * The number of rows removed comes from tournament.size(), so its items must not change while
     * expanded; setTournamentMatches collapses before replacing them for that reason. Does nothing
     * when already collapsed.
     */
    public void collapse(TournamentItem tournament, int tournamentPos) {
        if (!tournament.isExpanded()) return;

        tournament.setExpanded(false);
        // The tournament row is refreshed because its expanded state changed.
        adapter.notifyItemChanged(tournamentPos);

        int matchesCount = tournament.size();
        if (matchesCount > 0) {
            items = CollectionUtils.remove(items, count, tournamentPos + 1, matchesCount);
            count -= matchesCount;
            adapter.setItems(items, count);
            adapter.notifyItemRangeRemoved(tournamentPos + 1, matchesCount);
        }
    }

    /**
     * Inserts tournament.getItems() right after the tournament row; a tournament with no matches
     * only flips its state and refreshes its row.
     */
    public void expand(TournamentItem tournament, int tournamentPos) {
        if (tournament.isExpanded()) return;

        tournament.setExpanded(true);
        adapter.notifyItemChanged(tournamentPos);

        int matchesCount = tournament.size();
        if (matchesCount > 0) {
            items = CollectionUtils.insert(items, Item.class, count, tournamentPos + 1, tournament.getItems());
            count += matchesCount;
            adapter.setItems(items, count);
            adapter.notifyItemRangeInserted(tournamentPos + 1, matchesCount);
        }
    }

    public void removeAllItems() {
        // Drops the row references but keeps the array's capacity for later appends.
        Arrays.fill(items, 0, count, null);

        count = 0;

        adapter.setItems(items, count);
        adapter.notifyDataSetChanged();
    }


    /**
     * Linear scan of the first len rows; -1 when no tournament row has the id.
     */
    private static int indexOfTournament(Item[] items, int len, long tournamentId) {
        for (int i = 0; i < len; i++) {
            Item item = items[i];
            if (item.getViewType() == R.layout.item_tournament && tournamentId == item.getId()) {
                return i;
            }
        }
        return -1;
    }

    private static MatchItem[] toItems(int viewType, List<Match> matches) {
        int size = matches.size();
        MatchItem[] items = new MatchItem[size];
        for (int i = 0; i < size; i++) {
            items[i] = new MatchItem(viewType, matches.get(i));
        }
        return items;
    }

    /**
     * Length of the leading run of head rows; 0 when there are no rows or the first is not a head
     * row.
     */
    private int countHeadItems(Item[] items, int count) {
        int i = 0;
        for (; i < count && items[i].getViewType() == R.layout.item_head; i++) {
            /* empty */
        }
        return i;
    }
}
