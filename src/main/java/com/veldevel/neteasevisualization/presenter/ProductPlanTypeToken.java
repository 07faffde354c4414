/*
 * Captures List of ProductionPlanBean for Gson; the owner field holds the listener that built the
 * token.
 */
package com.veldevel.neteasevisualization.presenter;

import com.google.gson.reflect.TypeToken;
import com.veldevel.neteasevisualization.bean.ProductionPlanBean;

import java.util.List;

class ProductPlanTypeToken extends TypeToken<List<ProductionPlanBean>> {
    final ProductPlanListener owner;

    ProductPlanTypeToken(ProductPlanListener owner) {
        super();
        this.owner = owner;
    }

}
