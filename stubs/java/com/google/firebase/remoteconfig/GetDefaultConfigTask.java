// Stand-in for Remote Config's component start-up task: builds the default RemoteConfig in the background.
package com.google.firebase.remoteconfig;

import app.callback.RemoteConfig;
import app.callback.RemoteConfigManager;

import java.util.concurrent.Callable;

public final class GetDefaultConfigTask implements Callable<RemoteConfig> {

    public final RemoteConfigManager manager;

    public GetDefaultConfigTask(RemoteConfigManager manager) {
        this.manager = manager;
    }

    @Override
    public RemoteConfig call() {
        return manager.getDefault();
    }
}
