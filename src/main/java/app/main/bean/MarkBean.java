package app.main.bean;

/**
 * A watermark template: its drawable and whether it is the one in use.
 */
public class MarkBean {
    public int imgRes;
    public boolean selected;

    public MarkBean(int imgRes, boolean selected) {
        this.imgRes = imgRes;
        this.selected = selected;
    }
}
