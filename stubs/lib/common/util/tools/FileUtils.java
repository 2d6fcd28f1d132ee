// Stand-in for the maker's FileUtils, handing on to utilcode's FileUtils.
package lib.common.util.tools;

import java.io.File;
import java.util.List;

public class FileUtils {

    public static List<File> listFilesInDir(String dirPath) {
        return com.blankj.utilcode.util.FileUtils.listFilesInDir(dirPath);
    }

    public static boolean delete(String filePath) {
        return com.blankj.utilcode.util.FileUtils.delete(filePath);
    }
}
