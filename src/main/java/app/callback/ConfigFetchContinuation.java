package app.callback;

import calnodex.sidebar.edge.panel.Activities.EditPanelItems.Contacts.EditContactsPanelActivity;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import contacts.panel.ContactsListAdapter;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Continuation over a primary and a fallback task. It resolves to FALSE unless it passes the
 * primary container to activatedCache.put.
 */
public final class ConfigFetchContinuation implements Continuation {
    public final Object owner;
    public final Object primaryTask;
    public final Object fallbackTask;

    @Override
    public Object then(Task task) {
        RemoteConfig remoteConfig = (RemoteConfig) this.owner;
        Task primary = (Task) this.primaryTask;
        Task fallback = (Task) this.fallbackTask;
        Objects.requireNonNull(remoteConfig);
        // The result is FALSE when primary.isSuccessful() is false or primary.getResult() is null.
        boolean hasPrimary = primary.isSuccessful();
        if (hasPrimary) {
            if (primary.getResult() != null) {
                ConfigContainer container = (ConfigContainer) primary.getResult();
                boolean doUpdate = true;
                // If fallback.isSuccessful() is false or its container is null, the primary container is
                // still used.
                if (fallback.isSuccessful()) {
                    ConfigContainer fallbackContainer = (ConfigContainer) fallback.getResult();
                    // Nothing to activate when both configs carry the same value
                    if ((fallbackContainer != null && container.fetchTime.equals(fallbackContainer.fetchTime))) {
                        doUpdate = false;
                    }
                }
                if (doUpdate) {
                    // PanelCallback with kind 0 then runs on the executor over the task returned
                    // by activatedCache.put.
                    return remoteConfig.activatedCache.put(container).continueWith(remoteConfig.executor, new PanelCallback(remoteConfig));
                } else {
                    return Tasks.forResult(Boolean.FALSE);
                }
            }
        }
        return Tasks.forResult(Boolean.FALSE);
    }

    public ConfigFetchContinuation(EditContactsPanelActivity owner, ArrayList primaryTask, ContactsListAdapter fallbackTask) {
        this.owner = owner;
        this.primaryTask = primaryTask;
        this.fallbackTask = fallbackTask;
    }

    public ConfigFetchContinuation(RemoteConfig owner, Task primaryTask, Task fallbackTask) {
        this.owner = owner;
        this.primaryTask = primaryTask;
        this.fallbackTask = fallbackTask;
    }
}
