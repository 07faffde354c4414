/*
 * Holder for chart data made of a flat list and a list of lists of per-factory-model output
 * records. It only stores and returns them, with no computation.
 */
package com.veldevel.neteasevisualization.bean;

import java.util.ArrayList;
import java.util.List;

public class KBChart2Sub1Bean {

    /**
     * Both lists start empty, so the getters return non-null until a setter replaces them,
     * possibly with null. The getters hand out the live lists, so changes made by callers show up
     * here.
     */
    private List<KBChart2Sub1DataSubDataBean> list1 = new ArrayList<>();
    /**
     * Each inner list is its own series of records, and the outer list can hold several of them.
     */
    private List<List<KBChart2Sub1DataSubDataBean>> list2 = new ArrayList<>();

    public List<KBChart2Sub1DataSubDataBean> getList1() {
        return list1;
    }

    public void setList1(List<KBChart2Sub1DataSubDataBean> list1) {
        this.list1 = list1;
    }

    public List<List<KBChart2Sub1DataSubDataBean>> getList2() {
        return list2;
    }

    public void setList2(List<List<KBChart2Sub1DataSubDataBean>> list2) {
        this.list2 = list2;
    }

    /**
     * Declared as a non-static inner class, so every record keeps a reference to an enclosing
     * KBChart2Sub1Bean. Code creating one directly must write outer.new
     * KBChart2Sub1DataSubDataBean().
     */
    public class KBChart2Sub1DataSubDataBean {
        private String achievingRate;
        private String day;
        private String endTime;
        /**
         * factoryModelId is the only primitive field, so it reads 0 when unset while the String
         * fields read null.
         */
        private int factoryModelId;
        private String factoryModelName;
        private String month;
        /**
         * Plan output, actual output and the achieving rate are all kept as Strings, so any
         * comparison needs parsing first.
         */
        private String planOutput;
        private String practicalOutput;
        private String year;

        public String getAchievingRate() {
            return achievingRate;
        }

        public void setAchievingRate(String achievingRate) {
            this.achievingRate = achievingRate;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getFactoryModelId() {
            return factoryModelId;
        }

        public void setFactoryModelId(int factoryModelId) {
            this.factoryModelId = factoryModelId;
        }

        public String getFactoryModelName() {
            return factoryModelName;
        }

        public void setFactoryModelName(String factoryModelName) {
            this.factoryModelName = factoryModelName;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getPlanOutput() {
            return planOutput;
        }

        public void setPlanOutput(String planOutput) {
            this.planOutput = planOutput;
        }

        public String getPracticalOutput() {
            return practicalOutput;
        }

        public void setPracticalOutput(String practicalOutput) {
            this.practicalOutput = practicalOutput;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }
    }
}
