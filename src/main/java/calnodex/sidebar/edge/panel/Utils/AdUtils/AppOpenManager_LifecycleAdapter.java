package calnodex.sidebar.edge.panel.Utils.AdUtils;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.Map;

import androidx.lifecycle.MethodCallsLogger;

/**
 * Routes process lifecycle events to AppOpenManager.onStart. Only ON_START is handled, and onAny
 * calls are ignored.
 */
public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    public final AppOpenManager owner;

    public AppOpenManager_LifecycleAdapter(AppOpenManager owner) {
        this.owner = owner;
    }

    @Override
    public void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        // Without a logger there is no duplicate check, so onStart runs on every ON_START.
        boolean hasLogger = logger != null;
        if (!onAny) {
            if (event == Lifecycle.Event.ON_START) {
                if (hasLogger) {
                    // The logger records calls so that onStart runs only once per event
                    Integer calls = logger.approveCall("onStart", 1) ? 0 : 1;
                    int previousCalls = calls != null ? calls : 0;
                    // The logger approves onStart once per event: a first call gives 0 and onStart
                    // is called, a repeated one gives 1 and returns without calling.
                    boolean alreadyCalled = (previousCalls & 1) != 0;
                    if (alreadyCalled) {
                        return;
                    }
                }
                owner.onStart();
            }
        }
    }
}
