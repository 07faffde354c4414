/*
 * Declares the methods that receive warehouse-input results: a single warehouse or material, lists
 * of each, the add-or-update outcome and the input detail lines, each with a flag and a message.
 */
package com.veldevel.neteasevisualization.interfaces;

import com.veldevel.neteasevisualization.bean.MaterielInfoBean;
import com.veldevel.neteasevisualization.bean.WarehouseInfoBean;

import java.util.List;

public interface IWarehouseInputView {
    void resultWarehouseInfo(boolean ischeck, WarehouseInfoBean warehouseInfoBean, String message);//仓库

    void resultListWarehouse(boolean ischeck, List<WarehouseInfoBean> warehouseInfoBeans, String message);
    void resultListMateriel(boolean ischeck, List<MaterielInfoBean> materielInfoBeans, String message);
    void resultMaterielInfo(boolean ischeck, MaterielInfoBean materielInfoBean, String message);

    void resultAddOrUpdateInfo(boolean ischeck, String message);

    /**
     * Input detail arrives as MaterielInfoBean items, the same type the material list uses.
     */
    void resultInputDetail(boolean ischeck, List<MaterielInfoBean> materielInfoBeans, String message);
}
