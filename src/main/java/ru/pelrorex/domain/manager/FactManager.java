/*
 * Keeps a table of facts in the database and hands out one fact's content at random. save()
 * replaces the whole table in one transaction, and getRandom() reads it into memory on first use.
 */
package ru.pelrorex.domain.manager;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import ru.pelrorex.api.model.Fact;
import ru.pelrorex.db.SportsDatabase;
import ru.pelrorex.util.CollectionUtils;

public class FactManager {

    /**
     * This list is loaded on the first getRandom() call and kept for the life of this object.
     * save() writes only to the database and does not touch this list.
     */
    private List<Fact> facts;

    private final Random random = new Random();

    @Inject
    public FactManager() {}

    public String getRandom() {
        if (facts == null) {
            facts = new Select().from(Fact.class).queryList();
        }
        // An empty or null list yields null. Otherwise nextInt(size) gives an index from 0 to size
        // - 1, e.g. 0–2 for three facts.
        return !CollectionUtils.isEmpty(facts) ? facts.get(random.nextInt(facts.size())).getContent() : null;
    }

    public void save(final Fact[] facts) {
        // The delete and all the saves share one transaction, so the table is replaced as a whole.
        // An empty array leaves the table empty.
        FlowManager.getDatabase(SportsDatabase.class).executeTransaction(new ITransaction() {
            @Override
            public void execute(final DatabaseWrapper databaseWrapper) {
                new Delete().from(Fact.class).execute();
                for (final Fact fact : facts) {
                    fact.save();
                }
            }
        });
    }
}
