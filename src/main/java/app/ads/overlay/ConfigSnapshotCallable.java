/*
 * Builds a config snapshot of values looked up for each id in a comma-separated flag, filled only
 * when that list is non-empty and the device SDK meets the configured minimum.
 */
package app.ads.overlay;

import android.os.Build;

import java.util.HashMap;
import java.util.concurrent.Callable;

import app.utils.KeyLookup;

public final class ConfigSnapshotCallable implements Callable {
	public static final Callable instance = new ConfigSnapshotCallable();

	@Override
	public final Object call() {
		HashMap flags = new HashMap<>();
		ConfigFlag<String> idsKey = Flags.KEY_LIST;
		Config settings = Config.INSTANCE;
		String ids = settings.flags.get(idsKey);

		if (ids != null && !ids.isEmpty() && Build.VERSION.SDK_INT >= settings.flags.get(Flags.KEY_LIST_MIN_SDK).intValue()) {
			// Limit -1 keeps trailing empties, so "a,b," yields three ids, the last empty.
			for (String id : ids.split(",", -1)) {
				flags.put(id, KeyLookup.lookup(id));
			}
		}

		return new ConfigSnapshot(flags);
	}
}
