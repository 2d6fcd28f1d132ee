// Stand-in for androidx.databinding.ViewDataBinding, which no registry serves: a binding holds its root view.
package androidx.databinding;

import android.view.View;

import java.lang.reflect.ParameterizedType;

public abstract class ViewDataBinding {
    private final View mRoot;

    protected ViewDataBinding(View root) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    /**
     * Makes the binding that a page names as its type argument, e.g. BaseAc&lt;ActivityWorkBinding&gt;, for
     * its inflated root; the real library finds it through a generated mapper.
     */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(Object page, View root) {
        try {
            Class<?> type = (Class<?>) ((ParameterizedType) page.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            return (T) type.getConstructor(View.class).newInstance(root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
