// Stand-in for Remote Config's personalization listener (Personalization::logArmActive), told of each activated
// value read. It logs personalized values to analytics; there is no analytics in this build, so it logs nothing.
package com.google.firebase.remoteconfig.internal;


import com.google.android.gms.common.util.BiConsumer;

public final class ActivatedConfigListener implements BiConsumer<String, ConfigContainer> {

    public final Personalization personalization;

    public ActivatedConfigListener(Personalization personalization) {
        this.personalization = personalization;
    }

    @Override
    public void accept(String key, ConfigContainer configs) {
    }
}
