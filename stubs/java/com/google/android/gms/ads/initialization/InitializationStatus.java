// Stand-in for Google Mobile Ads' InitializationStatus (not rebuilt): carries nothing.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
