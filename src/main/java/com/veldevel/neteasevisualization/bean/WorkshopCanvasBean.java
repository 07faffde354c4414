package com.veldevel.neteasevisualization.bean;

/**
 * A workshop and its canvas: the canvas size in pixels and an optional background image URL.
 */
public class WorkshopCanvasBean {
    private int id;
    private String name;
    private int canvasWidth;
    private int canvasHeight;
    private String backgroundImage;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCanvasWidth() {
        return canvasWidth;
    }

    public int getCanvasHeight() {
        return canvasHeight;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }
}
