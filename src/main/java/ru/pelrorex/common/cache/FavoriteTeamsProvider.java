/*
 * Keeps the favorite sidebar teams in one file. Every public method is synchronized on the
 * instance, so changes to the list and reads of it do not interleave. Reads hand out copies, so
 * callers cannot change the stored list.
 */
package ru.pelrorex.common.cache;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.common.objects.SidebarFavoriteTeam;

public class FavoriteTeamsProvider extends BaseProvider {

    /**
     * Assigned after the base constructor stores the context; null if the file was not read.
     */
    private List<SidebarFavoriteTeam> teams = read();

    @Inject
    public FavoriteTeamsProvider(Context context) {
        super(context);
    }

    public synchronized boolean contains(Object o) {
        if ((teams != null) && (o instanceof SidebarFavoriteTeam)) {
            for (SidebarFavoriteTeam team : teams) {
                // Compares with equals one by one, so SidebarFavoriteTeam.equals decides what
                // counts as a duplicate.
                if (team.equals(o)) return true;
            }
        }
        return false;
    }

    @Override
    public synchronized boolean addItem(Object o) {
        if ((o instanceof SidebarFavoriteTeam) && !contains(o)) {

            if (teams == null) teams = new ArrayList<>();

            teams.add((SidebarFavoriteTeam) o);

            writeToFile();

            return true;
        }
        return false;
    }

    public synchronized boolean removeItem(Object o) {
        if (!(o instanceof SidebarFavoriteTeam)) return false;

        boolean b = teams.remove(o);

        // Written back even when the team was not in the list.
        writeToFile();

        return b;
    }

    @Override
    public synchronized List<SidebarFavoriteTeam> getListItem() {
        // A copy keeps callers off the guarded list; null means nothing was ever stored.
        return (teams != null) ? new ArrayList<>(teams) : null;
    }

    @Override
    protected void writeToFile() {
        write(teams);
    }

    @Override
    protected String getFileName() {
        return "favorite_teams.dat";
    }

    @Override
    public synchronized List<SidebarFavoriteTeam> getListItem(int categoryId) {
        List<SidebarFavoriteTeam> list = new ArrayList<>();
        // Unlike the no-argument form, an empty store gives an empty list, not null.
        if (teams == null) return list;
        for (SidebarFavoriteTeam t : teams) {
            if (t.getCategoryId() == categoryId) {
                list.add(t);
            }
        }
        return list;
    }
}
