package app.main.bean;

/**
 * A cloth: its thumbnail, the overlay put on the photo, and whether it is checked.
 */
public class ClothBean {
    public int imgRes;
    public int res2;
    public boolean selected;

    public ClothBean(int imgRes, int res2, boolean selected) {
        this.imgRes = imgRes;
        this.res2 = res2;
        this.selected = selected;
    }

    public int getRes2() {
        return res2;
    }

    public void setCheck(boolean check) {
        this.selected = check;
    }
}
