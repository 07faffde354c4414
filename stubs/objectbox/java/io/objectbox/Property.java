// Stand-in for ObjectBox's Property (its native library isn't served for Arm): one stored field of an
// entity, by model id, Java type and field name, with the converter that turns its stored value back.
package io.objectbox;

import io.objectbox.converter.PropertyConverter;

public class Property<ENTITY> {
    public final int id;
    final String name;
    private final Class<?> type;
    @SuppressWarnings("rawtypes")
    private final Class<? extends PropertyConverter> converterClass;

    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name) {
        this(entity, ordinal, id, type, name, false, name, null, null);
    }

    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name, boolean isId, String dbName) {
        this(entity, ordinal, id, type, name, isId, dbName, null, null);
    }

    @SuppressWarnings("rawtypes")
    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name, boolean isId, String dbName,
            Class<? extends PropertyConverter> converterClass, Class<?> customType) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.converterClass = converterClass;
    }

    /** The field value for a stored one: cursors store flags as 1 or 0 and narrow numbers as long. */
    @SuppressWarnings("unchecked")
    Object entityValue(Object stored) throws ReflectiveOperationException {
        Object value = stored;
        if (type == boolean.class || type == Boolean.class) value = ((Number) stored).longValue() != 0;
        else if (type == int.class || type == Integer.class) value = ((Number) stored).intValue();
        else if (type == long.class || type == Long.class) value = ((Number) stored).longValue();
        if (converterClass == null) return value;
        return ((PropertyConverter<Object, Object>) converterClass.getDeclaredConstructor().newInstance())
                .convertToEntityProperty(value);
    }
}
