// Stand-in for ObjectBox's Box (its native library isn't served for Arm): puts objects through their
// entity's cursor and builds stored objects again from their rows, setting each property's field by
// name.
package io.objectbox;

import io.objectbox.query.QueryBuilder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Box<T> {
    private final BoxStore store;
    private final EntityInfo<T> info;

    Box(BoxStore store, EntityInfo<T> info) {
        this.store = store;
        this.info = info;
    }

    /** Id 0 inserts the object and sets its new id; any other id replaces that row. */
    public long put(T entity) {
        synchronized (store) {
            Cursor<T> cursor = info.getCursorFactory().createCursor(new Transaction(), Cursor.newHandle(), store);
            try {
                return cursor.put(entity);
            } finally {
                cursor.close();
            }
        }
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }

    /** Every stored object, by ascending id. */
    public List<T> getAll() {
        List<T> all = new ArrayList<>();
        synchronized (store) {
            for (Map.Entry<Long, HashMap<Integer, Object>> row : store.table(info).entrySet()) {
                all.add(read(row.getKey(), row.getValue()));
            }
        }
        return all;
    }

    private T read(long id, Map<Integer, Object> row) {
        try {
            T entity = info.getEntityClass().getDeclaredConstructor().newInstance();
            for (Property<T> property : info.getAllProperties()) {
                Object value = property == info.getIdProperty() ? (Object) id : row.get(property.id);
                if (value == null) continue;
                Field field = info.getEntityClass().getDeclaredField(property.name);
                field.setAccessible(true);
                field.set(entity, property.entityValue(value));
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Can't build " + info.getEntityName(), e);
        }
    }
}
