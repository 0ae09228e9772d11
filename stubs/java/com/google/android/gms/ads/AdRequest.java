// Stand-in for Google Mobile Ads' AdRequest (not rebuilt) and its Builder.
package com.google.android.gms.ads;

public class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static class Builder {
    }
}
