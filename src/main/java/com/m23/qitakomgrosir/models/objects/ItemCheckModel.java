/*
 * Holds the state of one checkable list entry: an id, a title, an optional subtitle and a checked
 * flag. Fields start as unchecked, an empty title, id 0 and a null subtitle, and each constructor
 * overwrites only the values it takes.
 */
package com.m23.qitakomgrosir.models.objects;

public class ItemCheckModel
{
    private boolean checked = false;
    private String title = "";
    private String subtitle;
    private int id = 0;

    /**
     * Leaves subtitle null and id 0.
     */
    public ItemCheckModel(boolean checked, String title) {
        this.checked = checked;
        this.title = title;
    }

    public ItemCheckModel(boolean checked, String title, String subtitle) {
        this.checked = checked;
        this.title = title;
        this.subtitle = subtitle;
    }

    public ItemCheckModel(int id, boolean checked, String title, String subtitle) {
        this.id = id;
        this.checked = checked;
        this.title = title;
        this.subtitle = subtitle;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Returns this so setChecked and setTitle can be chained, while setSubtitle and setId return
     * nothing.
     */
    public ItemCheckModel setChecked(boolean checked) {
        this.checked = checked;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setId(int id) {
        this.id = id;
    }

    public ItemCheckModel setTitle(String title) {
        this.title = title;
        return this;
    }

    public int getId() {
        return id;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * Returns the same flag as isChecked.
     */
    public boolean getChecked() {
        return checked;
    }
}
