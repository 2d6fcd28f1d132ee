// Stand-in for the maker's StoragePathUtils: the works root is the app's files folder.
package lib.common.util.tools;

import com.blankj.utilcode.util.PathUtils;

public class StoragePathUtils {

    public static String getRootPath() {
        return PathUtils.getInternalAppFilesPath();
    }
}
