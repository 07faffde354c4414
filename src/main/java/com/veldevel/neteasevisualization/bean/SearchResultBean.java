package com.veldevel.neteasevisualization.bean;

/**
 * One row of the search page: the id and the shown text of a tool, device, batch, warehouse or
 * user.
 */
public class SearchResultBean {

    /**
     * The class is immutable. The id is an int, so it must fit in 32 bits, unlike the Long ids of
     * other beans.
     */
    private final int id;
    private final String name;

    public SearchResultBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
