// Stand-in for Remote Config's component start-up task: builds the default RemoteConfig in the background.
package h6;

import app.callback.RemoteConfig;
import app.callback.RemoteConfigManager;

import java.util.concurrent.Callable;

public final class c_2 implements Callable<RemoteConfig> {

    public final RemoteConfigManager manager;

    public c_2(RemoteConfigManager manager) {
        this.manager = manager;
    }

    @Override
    public RemoteConfig call() {
        return manager.getDefault();
    }
}
