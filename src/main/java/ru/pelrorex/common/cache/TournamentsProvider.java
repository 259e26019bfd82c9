/*
 * Holds tournament lists keyed by sport category, with one current category used by every read,
 * write, add and remove. Construction calls changeSport, which makes sure the category has a list
 * and then calls initTournaments. initTournaments is a hook that subclasses replace with their own
 * loading, and by default it reads the category's file.
 */
package ru.pelrorex.common.cache;

import android.content.Context;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import ru.pelrorex.api.tournament.object.TournamentShortData;
import ru.pelrorex.api.tournament.params.CenterTournamentsParams;
import ru.pelrorex.common.IOUtils;

public abstract class TournamentsProvider extends BaseProvider {

    protected SparseArray<ArrayList<TournamentShortData>> tournaments;
    protected Integer categoryId;

    public TournamentsProvider(Context context, int categoryId) {
        super(context);
        tournaments = new SparseArray<>();
        // initTournaments runs inside this constructor, so overrides must not rely on fields
        // declared in the subclass.
        changeSport(categoryId);
    }

    @SuppressWarnings("SimplifiableIfStatement")
    public boolean contains(Object o) {
        if (o instanceof TournamentShortData) {
            for (TournamentShortData t : tournaments.get(categoryId)) {
                if (t.equals(o)) return true;
            }
        }
        return false;
    }

    @Override
    public boolean addItem(Object o) {
        if (o instanceof TournamentShortData) {
            // Reports true for a tournament already present, without adding it again.
            if (contains(o)) return true;
            tournaments.get(categoryId).add((TournamentShortData) o);
            writeToFile();
            return true;
        }
        return false;
    }

    public boolean removeItem(Object o) {
        if (o instanceof TournamentShortData) {
            for (TournamentShortData t : tournaments.get(categoryId)) {
                if (t.equals(o)) {
                    // Returning right after the removal ends the for-each loop, which would
                    // otherwise throw ConcurrentModificationException on its next step.
                    tournaments.get(categoryId).remove(t);
                    writeToFile();
                    return true;
                }
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    protected void readFromFile() {
        // Clears and refills the existing list object instead of replacing it, so lists already
        // handed out by getListItem see the new contents.
        tournaments.get(categoryId).clear();

        ArrayList<TournamentShortData> list;
        list = (ArrayList<TournamentShortData>) IOUtils.readFromFile(context, getFileName());
        if (list != null) tournaments.get(categoryId).addAll(list);
    }

    @Override
    protected void writeToFile() {
        IOUtils.writeToFile(context, getFileName(), tournaments.get(categoryId));
    }

    public void update() {
        readFromFile();
    }

    protected void changeSport(int id) {
        categoryId = id;
        // The empty list is stored before initTournaments runs, so later lookups for this category
        // find a list.
        if (tournaments.indexOfKey(categoryId) < 0) tournaments.put(categoryId, new ArrayList<TournamentShortData>());
        CenterTournamentsParams params = new CenterTournamentsParams();
        params.setCategoryId(id);
        initTournaments(params);
    }

    protected void initTournaments(CenterTournamentsParams params) {
        update();
    }

    @Override
    public List<TournamentShortData> getListItem() {
        return tournaments.get(categoryId);
    }

    @Override
    public Object getListItem(int categoryId) {
        // The argument is ignored; the current category's list is returned.
        return getListItem();
    }
}
