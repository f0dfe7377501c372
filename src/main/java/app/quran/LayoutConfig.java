/*
 * Mutable holder for one layout's name, size, index range, count, scale and two int arrays, filled
 * through setters and read through getters. Nothing checks the fields against each other, so
 * startIndex, endIndex and count can disagree.
 */
package app.quran;

public class LayoutConfig {
    private int[] values;
    private String name;
    private int width;
    private int height;
    private int endIndex;
    private int startIndex;
    private int count;
    private float scale;
    private int[] sizes;

    public int[] getValues() {
        return values;
    }

    public String getName() {
        return name;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public int getCount() {
        return count;
    }

    public float getScale() {
        return scale;
    }

    public int[] getSizes() {
        return sizes;
    }

    /**
     * Stores the caller's array itself, so later changes to it, or to the array getValues returns,
     * show through here. setSizes works the same way.
     */
    public void setValues(int[] values) {
        this.values = values;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setSizes(int[] sizes) {
        this.sizes = sizes;
    }
}
