// Stand-in for ObjectBox's BoxStore (its native library isn't served for Arm): keeps each entity's rows
// (property id -> value, by object id) and writes them all to one file after every put, reading them
// back when the store is opened again.
package io.objectbox;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class BoxStore {
    private final File file;
    private final Map<Class<?>, EntityInfo<?>> entities = new HashMap<>();
    private final HashMap<String, TreeMap<Long, HashMap<Integer, Object>>> tables;

    BoxStore(File file, List<EntityInfo<?>> entityInfos) {
        this.file = file;
        for (EntityInfo<?> info : entityInfos) {
            entities.put(info.getEntityClass(), info);
        }
        tables = load(file);
    }

    @SuppressWarnings("unchecked")
    private static HashMap<String, TreeMap<Long, HashMap<Integer, Object>>> load(File file) {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (HashMap<String, TreeMap<Long, HashMap<Integer, Object>>>) in.readObject();
        } catch (FileNotFoundException e) {
            return new HashMap<>();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("Can't read " + file, e);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> Box<T> boxFor(Class<T> entityClass) {
        EntityInfo<T> info = (EntityInfo<T>) entities.get(entityClass);
        if (info == null) throw new IllegalArgumentException(entityClass + " is not an entity of this store");
        // A new Box each call here; ObjectBox caches one Box per entity class.
        return new Box<>(this, info);
    }

    TreeMap<Long, HashMap<Integer, Object>> table(EntityInfo<?> info) {
        return tables.computeIfAbsent(info.getDbName(), name -> new TreeMap<>());
    }

    /** Stores a put's row: id 0 gets the next id, any other id replaces that row. Returns the id. */
    long put(EntityInfo<?> info, long id, HashMap<Integer, Object> row) {
        TreeMap<Long, HashMap<Integer, Object>> table = table(info);
        if (id == 0) id = table.isEmpty() ? 1 : table.lastKey() + 1;
        table.put(id, row);
        file.getParentFile().mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(tables);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return id;
    }
}
