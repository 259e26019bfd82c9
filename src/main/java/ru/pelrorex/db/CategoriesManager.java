/*
 * Stores and reads Category rows through DBFlow. saveAll replaces the whole table, and the other
 * methods count, list or look up the stored rows. fillWith builds a list with the given categories
 * first, followed by the stored ones that are not among them. The writing and list-filling methods
 * do nothing on null or empty input.
 */
package ru.pelrorex.db;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import java.util.Arrays;
import java.util.List;

import ru.pelrorex.api.model.Category;
import ru.pelrorex.api.model.Category_Table;
import ru.pelrorex.ui.util.Logger;

public class CategoriesManager {

    public void saveAll(final List<Category> categories) {
        if (categories == null || categories.isEmpty()) {
            return;
        }
        // Delete and saves run in one transaction so they commit together, and the table is never
        // left cleared but unfilled.
        FlowManager.getDatabase(SportsDatabase.class).executeTransaction(new ITransaction() {
            @Override
            public void execute(DatabaseWrapper db) {
                new Delete().from(Category.class).execute();
                for (Category category : categories) {
                    category.save();
                }

            }
        });
        // Logged only after executeTransaction returns.
        Logger.debug(this, "Categories were saved in database.");
    }

    public boolean isCached() {
        return SQLite.selectCountOf().from(Category.class).count() > 0;
    }

    public boolean isEmpty() {
        return SQLite.selectCountOf().from(Category.class).count() == 0;
    }

    public List<Category> getList() {
        return new Select().from(Category.class).queryList();
    }

    public void fill(List<Category> list) {
        if (list != null) {
            list.addAll(new Select().from(Category.class).queryList());
        }
    }

    /**
     * With A given and stored [A, B, C], the list gains [A, B, C], with A not repeated; the match
     * uses Category.equals through List.remove.
     */
    public void fillWith(List<Category> list, Category...  categories) {
        if (list == null || categories == null || categories.length == 0) {
            return;
        }
        list.addAll(Arrays.asList(categories));
        List<Category> allCategories = getList();

        exclude(allCategories, categories);

        list.addAll(allCategories);
    }

    /**
     * List.remove drops only the first equal element, so a category stored twice keeps one copy.
     */
    public void exclude(List<Category> list, Category... categories) {
        if (list == null || categories == null || categories.length == 0) {
            return;
        }
        for (Category category : categories) {
            if (category != null) {
                list.remove(category);
            }
        }
    }

    /**
     * querySingle returns null when no row has this id.
     */
    public Category byId(long categoryId) {
        return new Select().from(Category.class).where(Category_Table.id.eq(categoryId)).querySingle();
    }

}
