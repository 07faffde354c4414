/*
 * Lazily created, synchronized singleton giving access to the OSSToken box.
 */
package com.veldevel.visualization.db;

import io.objectbox.Box;

import java.util.List;

public class OSSTokenDataHelper {
    private static OSSTokenDataHelper dataHelper = null;

    private final Box<OSSToken> ossTokenBean;


    private OSSTokenDataHelper() {
        ossTokenBean = ObjectBox.get().boxFor(OSSToken.class);
    }

    public static synchronized OSSTokenDataHelper getInstance() {
        if (null == dataHelper) {
            dataHelper = new OSSTokenDataHelper();
        }
        return dataHelper;
    }

    /**
     * Loads every stored token and returns the last in query result order; with none stored it
     * returns a new unsaved OSSToken, never null.
     */
    public OSSToken getLastUser() {
        List<OSSToken> tokens = ossTokenBean.query().build().find();
        if (tokens.size() >= 1) {
            return tokens.get(tokens.size() - 1);
        }
        return new OSSToken();
    }

    /**
     * Inserts when token.id is 0, else replaces that record.
     */
    public void updateToken(OSSToken token) {
        ossTokenBean.put(token);
    }


}
