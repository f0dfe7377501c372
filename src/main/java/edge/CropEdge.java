package edge;

/**
 * The four edges of the layer rectangle on LayerImageView, each holding its coordinate in view
 * pixels (x for LEFT/RIGHT, y for TOP/BOTTOM).
 */
public enum CropEdge {
    LEFT, TOP, RIGHT, BOTTOM;

    private float coordinate;

    public float getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(float coordinate) {
        this.coordinate = coordinate;
    }
}
