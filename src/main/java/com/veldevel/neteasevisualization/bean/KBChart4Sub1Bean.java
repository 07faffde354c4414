package com.veldevel.neteasevisualization.bean;

/**
 * Count of one exception type (exceptionInfoId 1 to 3), for a day (month, day) or in total.
 */
public class KBChart4Sub1Bean {

    private int exceptionInfoId;
    private int number;
    private String month;
    private String day;

    public int getExceptionInfoId() {
        return exceptionInfoId;
    }

    public int getNumber() {
        return number;
    }

    public String getMonth() {
        return month;
    }

    public String getDay() {
        return day;
    }
}
