/*
 * Declares the warehouse-output counterpart of IWarehouseInputView: the same five warehouse and
 * material methods, plus a material info list and output detail.
 */
package com.veldevel.neteasevisualization.interfaces;

import com.veldevel.neteasevisualization.bean.MaterielInfoBean;
import com.veldevel.neteasevisualization.bean.WarehouseInfoBean;

import java.util.List;

public interface IWarehouseoutputView {
    void resultWarehouseInfo(boolean ischeck, WarehouseInfoBean warehouseInfoBean, String message);

    void resultListWarehouse(boolean ischeck, List<WarehouseInfoBean> warehouseInfoBeans, String message);

    void resultListMateriel(boolean ischeck, List<MaterielInfoBean> materielInfoBeans, String message);

    void resultMaterielInfo(boolean ischeck, MaterielInfoBean materielInfoBean, String message);

    void resultAddOrUpdateInfo(boolean ischeck, String message);
    /**
     * This has the same parameter types as resultListMateriel, so the implementer tells the two
     * material lists apart only by which method is called.
     */
    void resultMaterielInfoList(boolean ischeck, List<MaterielInfoBean> materielInfoBeans, String message);// 材料列表
    void resultOutputDetail(boolean ischeck, List<MaterielInfoBean> materielInfoBeans, String message);
}
