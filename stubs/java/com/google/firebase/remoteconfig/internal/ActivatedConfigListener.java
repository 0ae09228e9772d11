// Stand-in for Remote Config's personalization listener (Personalization::logArmActive), told of each activated
// value read. It logs personalized values to analytics; there is no analytics in this build, so it logs nothing.
package com.google.firebase.remoteconfig.internal;

import androidx.appcompat.widget.b0_2;

import com.google.android.gms.common.util.BiConsumer;

public final class ActivatedConfigListener implements BiConsumer<String, ConfigContainer> {

    public final b0_2 personalization;

    public ActivatedConfigListener(b0_2 personalization) {
        this.personalization = personalization;
    }

    @Override
    public void accept(String key, ConfigContainer configs) {
    }
}
