// Stand-in for ObjectBox's Transaction (its native library isn't served for Arm): the stand-in store
// writes each put through when its cursor completes it, so a transaction carries nothing.
package io.objectbox;

public class Transaction {
    Transaction() {
    }
}
