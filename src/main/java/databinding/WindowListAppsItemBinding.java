package databinding;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of window_list_apps_item (also inflated as window_list_shortcut_items), a panel
 * page: root is the page's LinearLayoutCompat and recyclerView its recycler_view.
 */
public final class WindowListAppsItemBinding {
    public final Object root;
    public final Object recyclerView;

    public WindowListAppsItemBinding(LinearLayoutCompat root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }
}
