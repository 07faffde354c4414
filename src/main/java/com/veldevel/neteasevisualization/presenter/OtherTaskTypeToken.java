/*
 * Captures the generic type List of TransactionBean so Gson can build a typed list, which a plain
 * class literal cannot express.
 */
package com.veldevel.neteasevisualization.presenter;

import com.google.gson.reflect.TypeToken;
import com.veldevel.neteasevisualization.bean.TransactionBean;

import java.util.List;

class OtherTaskTypeToken extends TypeToken<List<TransactionBean>> {
    final OtherTaskListener owner;

    OtherTaskTypeToken(OtherTaskListener owner) {
        super();
        this.owner = owner;
    }

}
