/*
 * Loads a category's tournaments and groups them by type into a TournamentGroups result.
 * withParams stores the category and the requested types. If the first requested type is POPULAR,
 * run fetches the popular list; otherwise getAll fetches all tournaments once and splits them by
 * each requested type. The Event carries the requested types, so receivers can tell which request
 * a result answers.
 */
package ru.pelrorex.task.tournament;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.api.ApiHelper;
import ru.pelrorex.api.TournamentApi;
import ru.pelrorex.domain.model.Tournament;
import ru.pelrorex.domain.model.TournamentGroups;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;

public class GetTournamentsTask extends TaskBase<TournamentGroups> {

    public static class Event extends BaseEvent<TournamentGroups> {

        /**
         * The same array given to withParams, read when the event is built.
         */
        private Tournament.Type[] types;

        public Event(Tournament.Type[] types) {
            this.types = types;
        }

        public Tournament.Type[] getTypes() {
            return types;
        }
    }

    private long categoryId;
    private Tournament.Type[] types;

    private final TournamentApi api;

    @Inject
    public GetTournamentsTask(TournamentApi api) {
        this.api = api;
    }

    /**
     * At least one type is required, since run reads types[0]; a call with no types makes run fail
     * with ArrayIndexOutOfBoundsException.
     */
    public GetTournamentsTask withParams(long categoryId, Tournament.Type... types) {
        this.categoryId = categoryId;
        this.types = types;
        return this;
    }

    @Override
    protected Event buildEvent() {
        return new Event(types);
    }

    @Override
    public TournamentGroups run(TaskContext context) throws Exception {

        TournamentGroups result = null;

        // When POPULAR comes first, any further requested types are ignored and only the POPULAR
        // group is filled.
        if (types[0].equals(Tournament.Type.POPULAR)) {

            Tournament[] tournaments = ApiHelper.execute(api.getPopular(categoryId));

            // A null response leaves the result null rather than an empty group set.
            if (tournaments != null) {
                result = new TournamentGroups();
                result.put(Tournament.Type.POPULAR, Arrays.asList(tournaments));
            }

        } else {
            result = getAll(types);
        }

        return result;
    }

    private TournamentGroups getAll(Tournament.Type... types) throws Exception {

        Tournament[] response = ApiHelper.execute(api.getAll(categoryId));

        TournamentGroups groups = null;

        if (response != null) {

            // Arrays.asList wraps the response array without copying it.
            List<Tournament> tournaments = Arrays.asList(response);
            groups = new TournamentGroups();

            // Every requested type gets an entry, an empty list when no tournament's type id maps
            // to it. Example: requesting types A and B when all three tournaments are of type A
            // gives A three entries and B none.
            for (Tournament.Type typeToAdd : types) {

                List<Tournament> tournamentsToAdd = new ArrayList<Tournament>();

                for (Tournament t : tournaments) {

                    Tournament.Type tType = Tournament.Type.forId(t.getTypeId());

                    if (typeToAdd.equals(tType)) {
                        tournamentsToAdd.add(t);
                    }
                }

                groups.put(typeToAdd, tournamentsToAdd);
            }

        }

        return groups;
    }
}
