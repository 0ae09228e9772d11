// Stand-in for Google Mobile Ads' mediation listener interface (not rebuilt).
package com.google.android.gms.ads.mediation;

public interface MediationAdapterListener {
}
