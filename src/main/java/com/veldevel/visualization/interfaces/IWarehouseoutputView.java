/*
 * Declares seven callbacks for warehouse output, mirroring IWarehouseInputView with an extra
 * MaterielInfoBean list callback and output detail records in place of input ones.
 */
package com.veldevel.visualization.interfaces;

import com.veldevel.visualization.bean.MaterielInfoBean;
import com.veldevel.visualization.bean.WarehouseInfoBean;

import java.util.List;

public interface IWarehouseoutputView {

    void resultListWarehouse(boolean isSuccess, List<WarehouseInfoBean> warehouseInfoBeans, String message);

    void resultListMateriel(boolean isSuccess, List<MaterielInfoBean> materielInfoBeans, String message);

    /**
     * resultMaterielInfoList and resultListMateriel take the same parameter types, so
     * implementations tell them apart only by which method is invoked.
     */
    void resultMaterielInfoList(boolean isSuccess, List<MaterielInfoBean> materielInfoBeans, String message);

    void resultWarehouseInfo(boolean isSuccess, WarehouseInfoBean warehouseInfoBean, String message);

    void resultMaterielInfo(boolean isSuccess, MaterielInfoBean warehouseInfoBean, String message);

    void resultAddOrUpdateInfo(boolean isSuccess, String message);

    void resultOutputDetail(boolean isSuccess, List<MaterielInfoBean> records, String message);
}
