/*
 * Writes OSSToken objects into the ObjectBox store: put passes the non-null fields to two native
 * collect calls and copies the returned id back into the object.
 */
package com.veldevel.visualization.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class OSSTokenCursor extends Cursor<OSSToken> {
    private static final OSSToken_.OSSTokenIdGetter ID_GETTER = OSSToken_.__ID_GETTER;


    /**
     * Property ids are read once from OSSToken_ at class load.
     */
    private final static int __ID_stsToken = OSSToken_.stsToken.id;
    private final static int __ID_accessKeySecret = OSSToken_.accessKeySecret.id;
    private final static int __ID_baseURL = OSSToken_.baseURL.id;
    private final static int __ID_bucket = OSSToken_.bucket.id;
    private final static int __ID_region = OSSToken_.region.id;
    private final static int __ID_accessKeyId = OSSToken_.accessKeyId.id;
    private final static int __ID_endpoint = OSSToken_.endpoint.id;
    private final static int __ID_date = OSSToken_.date.id;

    public OSSTokenCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, OSSToken_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(OSSToken entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Each field is sent with its property id, or with 0 when it is null, so a null value is
     * skipped rather than stored. The first call carries four strings with key 0 and
     * PUT_FLAG_FIRST. The second carries the rest with entity.id and PUT_FLAG_COMPLETE, and unused
     * slots get id 0.
     */
    @Override
    public final long put(OSSToken entity) {
        String stsToken = entity.stsToken;
        int __id1 = stsToken != null ? __ID_stsToken : 0;
        String accessKeySecret = entity.accessKeySecret;
        int __id2 = accessKeySecret != null ? __ID_accessKeySecret : 0;
        String baseURL = entity.baseURL;
        int __id3 = baseURL != null ? __ID_baseURL : 0;
        String bucket = entity.bucket;
        int __id4 = bucket != null ? __ID_bucket : 0;

        collect400000(
                cursor, 0, PUT_FLAG_FIRST,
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
        // The test on __id8 avoids unboxing a null Long, which would throw; with date null both
        // its id and its value go as 0.
        Long date = entity.date;
        int __id8 = date != null ? __ID_date : 0;

        long __assignedId = collect313311(
                cursor, entity.id, PUT_FLAG_COMPLETE,
                __id5, region,
                __id6, accessKeyId,
                __id7, endpoint,
                0, null,
                __id8, __id8 != 0 ? date : 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0);

        // A new object has entity.id 0 and the store picks the id; storing it back means a later
        // put of the same object writes to that record.
        entity.id = __assignedId;
        return __assignedId;
    }
    static final class Factory implements CursorFactory<OSSToken> {
        @Override
        public Cursor<OSSToken> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new OSSTokenCursor(tx, cursor, boxStore);
        }
    }
}
