package io.dcloud.hybrid.entity;

/**
 * Item with a name, icons and selection state. normalIcon, selectedIcon and index start at 0 and
 * selected at false, and no setter rejects negative or out-of-range values.
 */
public class ItemBean
{
    private String name;
    private int normalIcon;
    private int selectedIcon;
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

    public int getNormalIcon() {
        return normalIcon;
    }

    public void setNormalIcon(int normalIcon) {
        this.normalIcon = normalIcon;
    }

    public int getSelectedIcon() {
        return selectedIcon;
    }

    public void setSelectedIcon(int selectedIcon) {
        this.selectedIcon = selectedIcon;
    }
}
