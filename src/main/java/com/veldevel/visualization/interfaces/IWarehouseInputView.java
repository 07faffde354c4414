/*
 * Declares six callbacks for warehouse input: lists and single records of WarehouseInfoBean and
 * MaterielInfoBean, a save outcome, and input detail records.
 */
package com.veldevel.visualization.interfaces;

import com.veldevel.visualization.bean.MaterielInfoBean;
import com.veldevel.visualization.bean.WarehouseInfoBean;

import java.util.List;

public interface IWarehouseInputView {

    void resultListWarehouse(boolean isSuccess, List<WarehouseInfoBean> warehouseInfoBeans, String message);

    void resultListMateriel(boolean isSuccess, List<MaterielInfoBean> materielInfoBeans, String message);

    void resultWarehouseInfo(boolean isSuccess, WarehouseInfoBean warehouseInfoBean, String message);

    void resultMaterielInfo(boolean isSuccess, MaterielInfoBean materielInfoBean, String message);

    void resultAddOrUpdateInfo(boolean isSuccess, String message);

    /**
     * The records reuse MaterielInfoBean, the same type that resultListMateriel delivers.
     */
    void resultInputDetail(boolean isSuccess, List<MaterielInfoBean> records, String message);
}
