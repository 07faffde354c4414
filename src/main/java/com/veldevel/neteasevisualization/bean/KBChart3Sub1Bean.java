/*
 * Holder for pass-rate data: one record in passingRate and a list of records in dayPassingRate.
 * Both use the inner record type, with plain getters and setters.
 */
package com.veldevel.neteasevisualization.bean;

import java.util.List;

public class KBChart3Sub1Bean {

    /**
     * This passingRate holds a whole record. The inner class also has a String field named
     * passingRate, so bean.getPassingRate().getPassingRate() reaches the text value.
     */
    private KBChart3Sub1Sub1Bean passingRate;
    /**
     * Unlike the lists in KBChart2Sub1Bean, this one starts as null, so callers must check it
     * before iterating.
     */
    private List<KBChart3Sub1Sub1Bean> dayPassingRate;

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
     * Non-static inner class: each record holds a reference to an enclosing KBChart3Sub1Bean, and
     * direct creation needs outer.new KBChart3Sub1Sub1Bean().
     */
    public class KBChart3Sub1Sub1Bean {

        /**
         * Every field, counts and dates alike, is a String and stays null until set.
         */
        private String actualTime;
        private String day;
        private String month;
        private String passingRate;
        private String productionAmount;
        private String qualifiedAmount;
        private String unqualifiedAmount;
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
