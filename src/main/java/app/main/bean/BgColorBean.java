package app.main.bean;

/**
 * A background colour swatch: its drawable and whether it is checked.
 */
public class BgColorBean {
    public int colorRes;
    public boolean selected;

    public BgColorBean(int colorRes, boolean selected) {
        this.colorRes = colorRes;
        this.selected = selected;
    }

    public int getRes() {
        return colorRes;
    }

    public void setCheck(boolean check) {
        this.selected = check;
    }
}
