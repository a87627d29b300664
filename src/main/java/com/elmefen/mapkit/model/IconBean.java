package com.elmefen.mapkit.model;

/**
 * Mutable holder that pairs a draw string and a name with an array of category strings. The setter
 * and getter store and return the array itself, so changes made through either reference are
 * shared.
 */
public class IconBean {
    private String draw;
    private String name;
    private String[] category;

    public IconBean(String draw, String name, String[] category) {
        this.draw = draw;
        this.name = name;
        this.category = category;
    }

    public String[] getCategory() {
        return category;
    }

    public String getDraw() {
        return draw;
    }

    public String getName() {
        return name;
    }

    public void setCategory(String[] category) {
        this.category = category;
    }

    public void setDraw(String draw) {
        this.draw = draw;
    }

    public void setName(String name) {
        this.name = name;
    }
}
