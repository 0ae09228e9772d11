package androidx.appcompat.widget;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The app's own class, which R8 named into this package: the view binding of
 * window_list_apps_item. f is the root layout and g its recycler_view.
 */
public final class n_2 {

    public Object f;
    public Object g;

    public n_2(LinearLayoutCompat root, RecyclerView recyclerView) {
        this.f = root;
        this.g = recyclerView;
    }
}
