package io.dcloud.hybrid.entity;

/**
 * Item with a name, size and selection state. width, height and index start at 0 and selected at
 * false, and no setter rejects negative or out-of-range values.
 */
public class ItemBean
{
    private String name;
    private int width;
    private int height;
    private boolean selected;
    private int index;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
