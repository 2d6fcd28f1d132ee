package app.main.bean;

/**
 * A saved work: its file path and whether it is selected for deletion.
 */
public class WorkBean {
    public String path;
    public boolean isSel;

    public WorkBean(String path, boolean isSel) {
        this.path = path;
        this.isSel = isSel;
    }
}
