// Stand-in for the maker's result callback.
package lib.api.callback;

public interface IResultListener<T> {
    void onResult(boolean success, String msg, T result);
}
