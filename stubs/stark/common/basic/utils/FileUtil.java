// Stand-in for the maker's FileUtil: new file paths under the works root, StoragePathUtils.getRootPath().
package stark.common.basic.utils;

import java.io.File;

import lib.common.util.tools.StoragePathUtils;

public class FileUtil {

    /** A new path in dir (made if missing) under the works root, named by the time, e.g. /MyJigsaw/1700000000000.png. */
    public static String generateFilePath(String dir, String ext) {
        File folder = new File(StoragePathUtils.getRootPath() + dir);
        folder.mkdirs();
        return new File(folder, System.currentTimeMillis() + ext).getPath();
    }
}
