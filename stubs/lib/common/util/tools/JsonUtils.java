// Stand-in for the maker's JsonUtils, handing on to utilcode's GsonUtils.
package lib.common.util.tools;

import com.blankj.utilcode.util.GsonUtils;

public class JsonUtils {

    public static <T> T fromJson(String json, Class<T> type) {
        return GsonUtils.fromJson(json, type);
    }
}
