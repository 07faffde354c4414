// Stand-in for ObjectBox's PropertyConverter (its native library isn't served for Arm): turns a field's
// value into the stored one and back.
package io.objectbox.converter;

public interface PropertyConverter<P, D> {
    P convertToEntityProperty(D databaseValue);

    D convertToDatabaseValue(P entityProperty);
}
