// Stand-in for LitePal's LitePalSupport (LitePal is not served): save() writes the object's
// fields as a new row of its class's table.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Maps a model's non-static, non-transient String, number and boolean fields to a SQLite table and
 * columns named in lowercase, by reflection; unlike LitePal, whose save() updates an object that
 * was already saved, save() here always inserts a new row and then copies its row id into a field
 * named id.
 */
public class LitePalSupport {

    public boolean save() {
        String table = createTable(getClass());
        ContentValues values = new ContentValues();
        Field idField = null;
        try {
            for (Field field : columns(getClass())) {
                if (field.getName().equalsIgnoreCase("id")) {
                    idField = field;
                    continue;
                }
                Object value = field.get(this);
                String column = field.getName().toLowerCase();
                if (value == null) {
                    values.putNull(column);
                } else if (value instanceof Boolean) {
                    values.put(column, (Boolean) value ? 1 : 0);
                } else {
                    values.put(column, value.toString());
                }
            }
            long rowId = LitePal.getDatabase().insert(table, null, values);
            if (rowId == -1) {
                return false;
            }
            if (idField != null) {
                setNumber(this, idField, rowId);
            }
            return true;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The fields kept as columns: every non-static field of the class and its superclasses. */
    public static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && sqlType(field.getType()) != null) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    /** Creates the class's table when it is missing and returns its name. */
    public static String createTable(Class<?> modelClass) {
        String table = modelClass.getSimpleName().toLowerCase();
        StringBuilder sql = new StringBuilder("create table if not exists ").append(table)
                .append(" (id integer primary key autoincrement");
        for (Field field : columns(modelClass)) {
            if (!field.getName().equalsIgnoreCase("id")) {
                sql.append(", ").append(field.getName().toLowerCase()).append(' ').append(sqlType(field.getType()));
            }
        }
        LitePal.getDatabase().execSQL(sql.append(')').toString());
        return table;
    }

    public static void setField(Object row, Field field, Cursor cursor, int index) throws IllegalAccessException {
        Class<?> type = field.getType();
        if (type == String.class) {
            field.set(row, cursor.getString(index));
        } else if (type == boolean.class || type == Boolean.class) {
            field.set(row, cursor.getInt(index) != 0);
        } else if (type == float.class || type == Float.class) {
            field.set(row, cursor.getFloat(index));
        } else if (type == double.class || type == Double.class) {
            field.set(row, cursor.getDouble(index));
        } else {
            setNumber(row, field, cursor.getLong(index));
        }
    }

    private static void setNumber(Object row, Field field, long value) throws IllegalAccessException {
        Class<?> type = field.getType();
        if (type == int.class || type == Integer.class) {
            field.set(row, (int) value);
        } else if (type == short.class || type == Short.class) {
            field.set(row, (short) value);
        } else {
            field.set(row, value);
        }
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "text";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "real";
        }
        if (type.isPrimitive() && type != char.class && type != byte.class
                || type == Integer.class || type == Long.class || type == Short.class || type == Boolean.class) {
            return "integer";
        }
        return null;
    }
}
