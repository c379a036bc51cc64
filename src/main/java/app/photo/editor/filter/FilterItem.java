/*
 * Data for one filter row: a thumbnail drawable resource and the label shown under it.
 */
package app.photo.editor.filter;

public class FilterItem {
    public int drawable;
    public String name;

    public FilterItem(int drawable, String name) {
        this.drawable = drawable;
        this.name = name;
    }
}
