// Stand-in for Firebase A/B Testing's FirebaseABTesting: keeps the experiments of the last activated config.
package com.google.firebase.abt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FirebaseABTesting {

    public final List<Map<String, String>> experiments = new ArrayList<>();

    /** Replaces all experiments with the given ones. */
    public void replaceAllExperiments(List<Map<String, String>> replacementExperiments) throws AbtException {
        synchronized (experiments) {
            experiments.clear();
            experiments.addAll(replacementExperiments);
        }
    }
}
