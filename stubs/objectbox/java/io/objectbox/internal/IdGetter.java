// Stand-in for ObjectBox's IdGetter (its native library isn't served for Arm): reads an object's id.
package io.objectbox.internal;

public interface IdGetter<T> {
    long getId(T object);
}
