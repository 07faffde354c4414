// Stand-in for ObjectBox's Query (its native library isn't served for Arm): with no conditions, it
// finds every object in its box, by ascending id.
package io.objectbox.query;

import io.objectbox.Box;

import java.util.List;

public class Query<T> {
    private final Box<T> box;

    Query(Box<T> box) {
        this.box = box;
    }

    public List<T> find() {
        return box.getAll();
    }
}
