/*
 * Keeps a set of fact texts in the local database and hands out a random one. getRandom reads the
 * facts table once and reuses that list on later calls. save replaces the whole table inside one
 * transaction.
 */
package ru.pelrorex.modules.match.db;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import ru.pelrorex.modules.storage.SportsDatabase;
import ru.pelrorex.modules.storage.model.match.Fact;
import ru.pelrorex.modules.utils.CollectionUtils;

public class FactManager {
    private final Random random = new Random();
    private List<Fact> facts;

    @Inject
    public FactManager() {
    }

    public String getRandom() {
        // The table is read only on the first call, and later calls pick from this cached list.
        if (facts == null)
            facts = new Select().from(Fact.class).queryList();

        if (!CollectionUtils.isEmpty(facts)) {
            // nextInt(size) gives an index from 0 to size-1, for example 0 to 4 for five facts. A
            // null or empty list returns null.
            int index = random.nextInt(facts.size());
            return facts.get(index).getContent();
        }
        return null;
    }

    public void save(final Fact[] facts) {
        FlowManager.getDatabase(SportsDatabase.class)
                .executeTransaction(new ITransaction() {
                    @Override
                    public void execute(DatabaseWrapper databaseWrapper) {
                        // Clearing every row first, inside the same transaction, makes the new
                        // array replace the stored facts rather than add to them.
                        new Delete().from(Fact.class).execute();

                        for (Fact fact : facts)
                            fact.save();

                    }
                });
    }
}
