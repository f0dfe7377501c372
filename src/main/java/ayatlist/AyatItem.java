package ayatlist;

/** One background in the share screen's strip: its image address and whether it is the picked one. */
public class AyatItem {
  private String imageUrl;
  private boolean selected;

  public String getImageUrl() {
    return imageUrl;
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  public boolean isSelected() {
    return selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }
}
