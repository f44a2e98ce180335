// Stand-in for LitePal's FluentQuery (LitePal is not served).
package org.litepal;

import android.database.Cursor;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads every row of the class's table in the given order, creating the table if missing; unlike
 * LitePal's FluentQuery, no where, limit or offset is kept.
 */
public class FluentQuery {
    private final String orderBy;

    FluentQuery(String orderBy) {
        this.orderBy = orderBy;
    }

    /** Every saved row of the class, in this query's order. */
    public <T> List<T> find(Class<T> modelClass) {
        String table = LitePalSupport.createTable(modelClass);
        ArrayList<T> rows = new ArrayList<>();
        try (Cursor cursor = LitePal.getDatabase().query(table, null, null, null, null, null, orderBy)) {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T row = constructor.newInstance();
                for (Field field : LitePalSupport.columns(modelClass)) {
                    int index = cursor.getColumnIndex(field.getName().toLowerCase());
                    if (index >= 0 && !cursor.isNull(index)) {
                        LitePalSupport.setField(row, field, cursor, index);
                    }
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot read " + modelClass.getName(), e);
        }
        return rows;
    }
}
