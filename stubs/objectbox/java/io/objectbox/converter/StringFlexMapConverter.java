// Stand-in for ObjectBox's StringFlexMapConverter (its native library isn't served for Arm): stores a
// map with String keys as bytes (a serialized HashMap) and reads it back.
package io.objectbox.converter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

/**
 * A null map or null bytes throw here, where ObjectBox's converter gives null back.
 */
public class StringFlexMapConverter implements PropertyConverter<Map<String, ?>, byte[]> {
    @Override
    @SuppressWarnings("unchecked")
    public Map<String, ?> convertToEntityProperty(byte[] databaseValue) {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(databaseValue))) {
            return (Map<String, ?>) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalArgumentException("Not a stored map", e);
        }
    }

    @Override
    public byte[] convertToDatabaseValue(Map<String, ?> entityProperty) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(new HashMap<>(entityProperty));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }
}
