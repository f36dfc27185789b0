/*
 * Plain mutable holder for an index, a label and a size, with getters and setters. It has no JSON
 * annotations and no Parcelable support, so nothing here ties it to a wire format.
 */
package app.data.entity;

public class PageState {
    public int index;
    public String label;
    public int size;

    public PageState() {
    }

    public int getIndex() {
        return index;
    }

    public String getLabel() {
        return label;
    }

    public int getSize() {
        return size;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
