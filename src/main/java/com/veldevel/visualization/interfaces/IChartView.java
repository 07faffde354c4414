/*
 * Declares eight callbacks that hand chart results to an implementing view, each carrying a
 * success flag and a message beside either one bean or a list of beans.
 */
package com.veldevel.visualization.interfaces;

import com.veldevel.visualization.bean.KBChart1Sub1Bean;
import com.veldevel.visualization.bean.KBChart1Sub2Bean;
import com.veldevel.visualization.bean.KBChart2Sub1Bean;
import com.veldevel.visualization.bean.KBChart3Sub1Bean;
import com.veldevel.visualization.bean.KBChart4Sub1Bean;
import com.veldevel.visualization.bean.KBChart5Sub1Bean;
import com.veldevel.visualization.bean.KBChart5Sub2Bean;

import java.util.List;

public interface IChartView {

    void resultMonthOrderCount(boolean isSuccess, KBChart1Sub1Bean data, String message);

    void resultOupPutANDArrivalStaffAmount(boolean isSuccess, KBChart1Sub2Bean data, String message);

    void resultWorkshopControl(boolean isSuccess, KBChart2Sub1Bean data, String message);

    void resultQualityControl(boolean isSuccess, KBChart3Sub1Bean data, String message);

    /**
     * Delivers a flat list of KBChart4Sub1Bean entries, the same element type that
     * resultEverydayExceptionCount groups into nested lists.
     */
    void resultUntreatedExceptionCount(boolean isSuccess, List<KBChart4Sub1Bean> datas, String message);

    void resultDailyUntreatedExceptionDetail(boolean isSuccess, List<KBChart5Sub1Bean> datas, String message);

    void resultDailyAllExceptionCount(boolean isSuccess, KBChart5Sub2Bean data, String message);

    /**
     * Unlike the other methods, the data here is a list of lists, so each inner list holds its own
     * group of KBChart4Sub1Bean entries.
     */
    void resultEverydayExceptionCount(boolean isSuccess, List<List<KBChart4Sub1Bean>> data, String message);

}
