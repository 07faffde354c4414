/*
 * Declares the methods that receive each dashboard chart's data; every one takes a boolean flag
 * and a message, with a chart bean or list between them. resultEverydayExceptionCount gets a list
 * of lists of KBChart4Sub1Bean, while resultUntreatedExceptionCount gets a flat list of the same
 * type, so an implementer handling both must deal with one more level of nesting in the first.
 */
package com.veldevel.neteasevisualization.interfaces;

import com.veldevel.neteasevisualization.bean.KBChart1Sub1Bean;
import com.veldevel.neteasevisualization.bean.KBChart1Sub2Bean;
import com.veldevel.neteasevisualization.bean.KBChart2Sub1Bean;
import com.veldevel.neteasevisualization.bean.KBChart3Sub1Bean;
import com.veldevel.neteasevisualization.bean.KBChart4Sub1Bean;
import com.veldevel.neteasevisualization.bean.KBChart5Sub1Bean;
import com.veldevel.neteasevisualization.bean.KBChart5Sub2Bean;

import java.util.List;

/**
 * None of its eight methods returns a value, so each result reaches the implementer only through
 * the arguments.
 */
public interface IChartView {
    //本月任务 返回数量及良品率
    void resultMonthOrderCount(boolean ischeck, KBChart1Sub1Bean chart1Sub1Bean, String message);
    //今日上岗、出勤 返回
    void resultOupPutANDArrivalStaffAmount(boolean ischeck, KBChart1Sub2Bean chart1Sub2Bean, String message);
    //车间人机情况 返回
    void resultWorkshopControl(boolean ischeck, KBChart2Sub1Bean chart2Sub1Bean, String message);
    //品质 返回
    void resultQualityControl(boolean ischeck, KBChart3Sub1Bean chart3Sub1Bean, String message);
    //最近一个月异常 返回
    void resultEverydayExceptionCount(boolean ischeck, List<List<KBChart4Sub1Bean>> exceptionSubLists, String message);
    //未处理异常 数量
    void resultUntreatedExceptionCount(boolean ischeck, List<KBChart4Sub1Bean> chart4Sub1Beans, String message);
    //未处理异常明细
    void resultDailyUntreatedExceptionDetail(boolean ischeck, List<KBChart5Sub1Bean> chart5Sub1Beans, String message);
    //今日异常 返回
    void resultDailyAllExceptionCount(boolean ischeck, KBChart5Sub2Bean chart5Sub2Bean, String message);
}
