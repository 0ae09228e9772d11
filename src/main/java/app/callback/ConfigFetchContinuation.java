package app.callback;

import calnodex.sidebar.edge.panel.Activities.EditPanelItems.Contacts.EditContactsPanelActivity;

import contacts.panel.ContactsListAdapter;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Continuation over a primary and a fallback task. It resolves to FALSE unless it passes the
 * primary container to activatedCache.c.
 */
public final class ConfigFetchContinuation implements u4.a_2 {
    public final Object owner;
    public final Object primaryTask;
    public final Object fallbackTask;

    @Override
    public Object c(u4.i_2 task) {
        RemoteConfig remoteConfig = (RemoteConfig) this.owner;
        u4.i_2 primary = (u4.i_2) this.primaryTask;
        u4.i_2 fallback = (u4.i_2) this.fallbackTask;
        Objects.requireNonNull(remoteConfig);
        // The result is FALSE when primary.k() is false or primary.h() is null.
        boolean hasPrimary = primary.k();
        if (hasPrimary) {
            if (primary.h() != null) {
                q6.e_2 container = (q6.e_2) primary.h();
                boolean doUpdate = true;
                // If fallback.k() is false or its container is null, the primary container is
                // still used.
                if (fallback.k()) {
                    q6.e_2 fallbackContainer = (q6.e_2) fallback.h();
                    // Nothing to activate when both configs carry the same value
                    if ((fallbackContainer != null && container.c.equals(fallbackContainer.c))) {
                        doUpdate = false;
                    }
                }
                if (doUpdate) {
                    // PanelCallback with kind 0 then runs on the executor over the task returned
                    // by activatedCache.c.
                    return remoteConfig.activatedCache.c(container).e(remoteConfig.executor, new PanelCallback(remoteConfig));
                } else {
                    return u4.l_2.e(Boolean.FALSE);
                }
            }
        }
        return u4.l_2.e(Boolean.FALSE);
    }

    public ConfigFetchContinuation(EditContactsPanelActivity owner, ArrayList primaryTask, ContactsListAdapter fallbackTask) {
        this.owner = owner;
        this.primaryTask = primaryTask;
        this.fallbackTask = fallbackTask;
    }

    public ConfigFetchContinuation(RemoteConfig owner, u4.i_2 primaryTask, u4.i_2 fallbackTask) {
        this.owner = owner;
        this.primaryTask = primaryTask;
        this.fallbackTask = fallbackTask;
    }
}
