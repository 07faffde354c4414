/*
 * Lazily created single access point to the OSSToken box: getLastUser reads back the last stored
 * token and updateToken stores one.
 */
package com.veldevel.neteasevisualization.db;

import io.objectbox.Box;

import java.util.List;

public class OSSTokenDataHelper {

    private final Box<OSSToken> ossTokenBean;

    private static OSSTokenDataHelper dataHelper;

    public static synchronized OSSTokenDataHelper getInstance(){
        if(dataHelper==null) {
            dataHelper = new OSSTokenDataHelper();
        }
        return dataHelper;
    }


    private OSSTokenDataHelper() {
        ossTokenBean = ObjectBox.get().boxFor(OSSToken.class);
    }

    public OSSToken getLastUser(){
        // Loads every stored OSSToken and returns the last in the list. With none stored it
        // returns a new one with id 0, so passing that to updateToken inserts a row.
        List<OSSToken> userBeans = ossTokenBean.query().build().find();

        if(userBeans.size() >= 1){
            return userBeans.get(userBeans.size()-1);
        }else{
            return new OSSToken();
        }
    }

    public void updateToken(OSSToken token){
        ossTokenBean.put(token);
    }

}
