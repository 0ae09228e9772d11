package databinding;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.inject.Provider;

/**
 * View binding of window_list_apps_item (also inflated as window_list_shortcut_items), a panel
 * page: root is the page's LinearLayoutCompat and recyclerView its recycler_view. Remote Config's
 * personalization (RemoteConfigManager) shares the class and keeps its analytics provider, whose
 * arm activations ActivatedConfigListener would log, in root.
 */
public final class WindowListAppsItemBinding {
    public final Object root;
    public final Object recyclerView;

    public WindowListAppsItemBinding(LinearLayoutCompat root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    public WindowListAppsItemBinding(Provider analyticsConnector) {
        this.root = analyticsConnector;
        this.recyclerView = null;
    }
}
