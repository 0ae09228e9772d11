package app.ads.overlay;

import android.os.Bundle;

public final class BatteryStateWriter implements BundleWriter {
	public final double batteryLevel;
	public final boolean charging;

	public BatteryStateWriter(double batteryLevel, boolean charging) {
		this.batteryLevel = batteryLevel;
		this.charging = charging;
	}

	@Override
	public final void fillBundle(Object bundle) {
		// Stored back under "device" so the parent holds the bundle that is filled below.
		Bundle b0 = BundleUtil.getChildBundle((Bundle) bundle, "device");
		((Bundle) bundle).putBundle("device", b0);
		// An existing "battery" bundle is reused, so its other keys survive and only these two are
		// overwritten.
		Bundle b1 = b0.getBundle("battery");
		if (b1 == null) {
			b1 = new Bundle();
		}
		b0.putBundle("battery", b1);
		b1.putBoolean("is_charging", charging);
		b1.putDouble("battery_level", batteryLevel);
	}
}
