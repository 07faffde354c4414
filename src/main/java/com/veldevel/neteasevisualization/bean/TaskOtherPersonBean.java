package com.veldevel.neteasevisualization.bean;

/**
 * A person offered as the responsible or executing person of a transaction.
 */
public class TaskOtherPersonBean {
    /**
     * The id is boxed, so a person without one gives null.
     */
    private Long id;
    private String name;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
