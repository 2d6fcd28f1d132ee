// Stand-in for the maker's IOUtil, handing on to utilcode's ConvertUtils.
package stark.common.basic.utils;

import com.blankj.utilcode.util.ConvertUtils;

import java.io.InputStream;

public class IOUtil {

    public static String readStream2Str(InputStream is) {
        return ConvertUtils.inputStream2String(is, "UTF-8");
    }
}
