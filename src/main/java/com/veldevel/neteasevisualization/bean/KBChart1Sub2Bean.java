package com.veldevel.neteasevisualization.bean;

import java.util.List;

/**
 * The kanban's last days of output and of staff on duty, one entry a day in each list.
 */
public class KBChart1Sub2Bean {

    /**
     * Field names must match the response keys, so renaming oupPut breaks its mapping.
     */
    private List<KBChart1Sub2DataSubDataBean> oupPut;
    private List<KBChart1Sub2DataSubDataBean> arrivalStaffAmount;

    public List<KBChart1Sub2DataSubDataBean> getOupPut() {
        return oupPut;
    }

    public List<KBChart1Sub2DataSubDataBean> getArrivalStaffAmount() {
        return arrivalStaffAmount;
    }

    /**
     * One day's amount (as text).
     */
    public static class KBChart1Sub2DataSubDataBean {
        private String month;
        private String day;
        /**
         * The amount is text, so it must be parsed before plotting or summing. Month and day are
         * text as well.
         */
        private String amount;

        public String getMonth() {
            return month;
        }

        public String getDay() {
            return day;
        }

        public String getAmount() {
            return amount;
        }
    }
}
