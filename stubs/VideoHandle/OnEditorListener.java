// Stand-in for the video editor's progress callback.
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();
    void onFailure();
    void onProgress(float progress);
}
