/*
 * Holds first-inspection pass-rate data: a list of per-day records and one overall record, both of
 * the same inner type. Each record holds a date split into year, month and day, an actual time,
 * the pass rate, and the production, qualified and unqualified amounts. Every value is a String,
 * so callers must parse them before comparing or summing.
 */
package com.veldevel.visualization.bean;

import java.util.List;

/**
 * 首检通过率接口数据
 */
public class KBChart3Sub1Bean {

    private List<KBChart3Sub1Sub1Bean> dayPassingRate;//当日首检
    /**
     * This field is a whole record, while the inner record's field of the same name is a String,
     * so getPassingRate returns different types on the outer and inner classes.
     */
    private KBChart3Sub1Sub1Bean passingRate;//总首检

    public List<KBChart3Sub1Sub1Bean> getDayPassingRate() {
        return dayPassingRate;
    }

    public void setDayPassingRate(List<KBChart3Sub1Sub1Bean> dayPassingRate) {
        this.dayPassingRate = dayPassingRate;
    }

    public KBChart3Sub1Sub1Bean getPassingRate() {
        return passingRate;
    }

    public void setPassingRate(KBChart3Sub1Sub1Bean passingRate) {
        this.passingRate = passingRate;
    }

    /**
     * Non-static inner class, so each record is bound to an enclosing KBChart3Sub1Bean instance
     * and must be created through one.
     */
    public class KBChart3Sub1Sub1Bean {
        private String actualTime;//实际时间
        private String day;
        private String month;
        private String passingRate;//首检通过率
        private String productionAmount;//生产量
        private String qualifiedAmount;//合格量
        private String unqualifiedAmount;//不合格量
        private String year;
        public String getActualTime() {
            return actualTime;
        }

        public void setActualTime(String actualTime) {
            this.actualTime = actualTime;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        /**
         * The rate is stored as given and is not derived here from qualifiedAmount and
         * productionAmount.
         */
        public String getPassingRate() {
            return passingRate;
        }

        public void setPassingRate(String passingRate) {
            this.passingRate = passingRate;
        }

        public String getProductionAmount() {
            return productionAmount;
        }

        public void setProductionAmount(String productionAmount) {
            this.productionAmount = productionAmount;
        }

        public String getQualifiedAmount() {
            return qualifiedAmount;
        }

        public void setQualifiedAmount(String qualifiedAmount) {
            this.qualifiedAmount = qualifiedAmount;
        }

        public String getUnqualifiedAmount() {
            return unqualifiedAmount;
        }

        public void setUnqualifiedAmount(String unqualifiedAmount) {
            this.unqualifiedAmount = unqualifiedAmount;
        }

    }
}
