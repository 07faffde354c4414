package com.veldevel.neteasevisualization.bean;

/**
 * A count of exceptions of one type (1 task, 2 beat, 3 stock), for a day when month and day are
 * set.
 */
public class KBChart4Sub1Bean {

    /**
     * These are primitives, so an absent id or number reads as 0 rather than null.
     */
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
