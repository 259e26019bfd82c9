/*
 * Keeps the favorite players in one file, adding and removing them and filtering them by sport
 * category.
 */
package ru.pelrorex.common.cache;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import ru.pelrorex.api.tournament.object.PlayerShortData;

public class FavoritePlayerProvider extends BaseProvider {
    /**
     * Field initializers run after super has set the context, so read can reach the file here; a
     * missing file leaves the list null.
     */
    private List<PlayerShortData> players = read();

    public FavoritePlayerProvider(Context context) {
        super(context);
    }


    public boolean contains(Object o) {
        // Uses the players' equals, and gives false for anything that is not a PlayerShortData or
        // when nothing is stored.
        return (players != null) && (o instanceof PlayerShortData) && players.contains(o);
    }

    public boolean addItem(Object o) {
        if ((o instanceof PlayerShortData) && !contains(o)) {

            if (players == null) players = new ArrayList<>();

            players.add((PlayerShortData) o);

            writeToFile();

            return true;
        }
        return false;
    }

    public boolean removeItem(Object o) {
        if (!(o instanceof PlayerShortData)) return false;

        boolean b = players.remove(o);

        // The file is rewritten even when nothing was removed.
        writeToFile();

        return b;
    }

    @Override
    public Object getListItem() {
        // Returns the live list, or null if no file was read and nothing has been added.
        return players;
    }

    protected void writeToFile() {
        write(players);
    }

    protected String getFileName() {
        return "favorite_players.dat";
    }

    @Override
    public Object getListItem(int categoryId) {
        if (players == null) return null;
        List<PlayerShortData> list = new ArrayList<>();
        for (PlayerShortData p : players) {
            if (p.getCategoryId() == categoryId) {
                list.add(p);
            }
        }
        // Returns null when nothing is stored; otherwise returns a new list of the players in that
        // category.
        return list;
    }
}
