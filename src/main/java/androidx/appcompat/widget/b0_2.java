package androidx.appcompat.widget;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.inject.Provider;

/**
 * Shared holder. As a page binding (PanelAdapter), f is the page's LinearLayoutCompat root and g
 * its RecyclerView. As Remote Config's personalization (RemoteConfigManager), f is the analytics
 * provider, whose arm activations ActivatedConfigListener would log.
 */
public final class b0_2 {
    public final Object f;
    public final Object g;

    public b0_2(LinearLayoutCompat root, RecyclerView list) {
        this.f = root;
        this.g = list;
    }

    public b0_2(Provider analyticsConnector) {
        this.f = analyticsConnector;
        this.g = null;
    }
}
