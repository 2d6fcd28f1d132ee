// Stand-in for the maker's API registry: hands out the local HumanApi.
package stark.common.apis;

public class ApiManager {
    public static HumanApi humanApi() {
        return new HumanApi();
    }
}
