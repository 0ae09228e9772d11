/*
 * Writes battery level and charging state into a nested device/battery bundle, storing the device
 * bundle back on the parent.
 */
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
		Bundle device = BundleUtil.getChildBundle((Bundle) bundle, "device");
		((Bundle) bundle).putBundle("device", device);
		Bundle battery = device.getBundle("battery");
		// Reuses an existing battery bundle so its other keys survive, creating one only when
		// absent.
		if (battery == null) {
			battery = new Bundle();
		}
		device.putBundle("battery", battery);
		battery.putBoolean("is_charging", charging);
		battery.putDouble("battery_level", batteryLevel);
	}
}
