// Stand-in for a picture to draw over a video; only holds the values.
package VideoHandle;

public class EpDraw {
    String picPath;
    int picX, picY;
    float picWidth, picHeight;
    boolean isAnimation;

    public EpDraw(String picPath, int picX, int picY, float picWidth, float picHeight, boolean isAnimation) {
        this.picPath = picPath;
        this.picX = picX;
        this.picY = picY;
        this.picWidth = picWidth;
        this.picHeight = picHeight;
        this.isAnimation = isAnimation;
    }
}
