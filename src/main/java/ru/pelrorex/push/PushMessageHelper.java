/*
 * Static helper that deletes the push message rows with the given id through a DBFlow delete
 * query; if no row matches, nothing is removed.
 */
package ru.pelrorex.push;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import ru.pelrorex.modules.storage.model.PushMessage;
import ru.pelrorex.modules.storage.model.PushMessage_Table;

public class PushMessageHelper {

    public static void delete(long id) {
        SQLite.delete()
                .from(PushMessage.class)
                .where(PushMessage_Table.id.eq(id))
                .execute();
    }
}
