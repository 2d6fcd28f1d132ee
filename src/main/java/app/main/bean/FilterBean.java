package app.main.bean;

import com.otaliastudios.cameraview.filter.Filters;

/**
 * A camera filter: its preview image, name, the filter itself and whether it is in use.
 */
public class FilterBean {
    public int imgRes;
    public String name;
    public Filters filter;
    public boolean selected;

    public FilterBean(int imgRes, String name, Filters filter, boolean selected) {
        this.imgRes = imgRes;
        this.name = name;
        this.filter = filter;
        this.selected = selected;
    }
}
