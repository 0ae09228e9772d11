// Stand-in for Firebase A/B Testing's FirebaseABTesting: keeps the experiments of the last activated config.
package z5;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class c_2 {

    public final List<Map<String, String>> experiments = new ArrayList<>();

    /** Replaces all experiments with the given ones. */
    public void c(List<Map<String, String>> replacementExperiments) throws a_2 {
        synchronized (experiments) {
            experiments.clear();
            experiments.addAll(replacementExperiments);
        }
    }
}
