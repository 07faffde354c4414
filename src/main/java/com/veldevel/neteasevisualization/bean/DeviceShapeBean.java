package com.veldevel.neteasevisualization.bean;

/**
 * How a device class is drawn on the workshop canvas: its icon, the icon's size in canvas pixels
 * (the tap box) and the status lamps' vertical offset.
 */
public class DeviceShapeBean {
    /**
     * This is an Integer, so a shape may have no icon. Unboxing a null here into an int would
     * throw.
     */
    private final Integer mipmapId;
    private final int width;
    private final int height;
    /**
     * All values are fixed at construction; offset is the lamps' vertical shift.
     */
    private final int offset;

    public DeviceShapeBean(Integer mipmapId, int width, int height, int offset) {
        this.mipmapId = mipmapId;
        this.width = width;
        this.height = height;
        this.offset = offset;
    }

    public Integer getMipmapId() {
        return mipmapId;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getOffset() {
        return offset;
    }
}
