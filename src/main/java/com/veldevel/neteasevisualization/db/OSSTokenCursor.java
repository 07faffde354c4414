/*
 * Turns an OSSToken into the native put calls of an ObjectBox cursor. The factory is handed out
 * through OSSToken_ so the store can make a cursor per transaction. put sends the eight value
 * fields in two collect calls and copies the returned id back onto the entity. The first call
 * opens the put; the second, carrying entity.id, completes it.
 */
package com.veldevel.neteasevisualization.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class OSSTokenCursor extends Cursor<OSSToken> {
    static final class Factory implements CursorFactory<OSSToken> {
        @Override
        public Cursor<OSSToken> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new OSSTokenCursor(tx, cursor, boxStore);
        }
    }

    private static final OSSToken_.OSSTokenIdGetter ID_GETTER = OSSToken_.__ID_GETTER;

    /**
     * Property ids are read once from OSSToken_ when the class loads, so they always match the
     * model ids there (stsToken 2, date 9).
     */
    private static final int __ID_stsToken = OSSToken_.stsToken.id;
    private static final int __ID_accessKeySecret = OSSToken_.accessKeySecret.id;
    private static final int __ID_baseURL = OSSToken_.baseURL.id;
    private static final int __ID_bucket = OSSToken_.bucket.id;
    private static final int __ID_region = OSSToken_.region.id;
    private static final int __ID_accessKeyId = OSSToken_.accessKeyId.id;
    private static final int __ID_endpoint = OSSToken_.endpoint.id;
    private static final int __ID_date = OSSToken_.date.id;

    public OSSTokenCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, OSSToken_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(OSSToken entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(OSSToken entity) {
        String stsToken = entity.stsToken;
        // A null field gets id 0, which leaves its slot empty, so nothing is stored for that
        // field.
        int __id1 = stsToken != null ? __ID_stsToken : 0;
        String accessKeySecret = entity.accessKeySecret;
        int __id2 = accessKeySecret != null ? __ID_accessKeySecret : 0;
        String baseURL = entity.baseURL;
        int __id3 = baseURL != null ? __ID_baseURL : 0;
        String bucket = entity.bucket;
        int __id4 = bucket != null ? __ID_bucket : 0;

        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, stsToken,
                __id2, accessKeySecret,
                __id3, baseURL,
                __id4, bucket);

        String region = entity.region;
        int __id5 = region != null ? __ID_region : 0;
        String accessKeyId = entity.accessKeyId;
        int __id6 = accessKeyId != null ? __ID_accessKeyId : 0;
        String endpoint = entity.endpoint;
        int __id7 = endpoint != null ? __ID_endpoint : 0;
        Long date = entity.date;
        int __id8 = date != null ? __ID_date : 0;

        // Only this call passes entity.id and PUT_FLAG_COMPLETE; an id of 0 makes the store assign
        // a new one. The unused byte, long, int, float and double slots get id 0, and date fills
        // the first long slot.
        long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_COMPLETE,
                __id5, region,
                __id6, accessKeyId,
                __id7, endpoint,
                0, null,
                __id8,  __id8 != 0 ? date : 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0);
        // Writing the id back lets a later put of the same object replace its row instead of
        // adding another.
        entity.id = __assignedId;
        return __assignedId;
    }
}
