// Stand-in for Google Mobile Ads' CustomEventAdapter (not rebuilt).
package com.google.android.gms.ads.mediation.customevent;

public final class CustomEventAdapter {
}
