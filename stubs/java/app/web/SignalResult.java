// Stand-in for Google Mobile Ads' generated signals (not rebuilt).
package app.web;

import android.os.Bundle;

public final class SignalResult {
    public String query;
    public String request;
    public Bundle extra;
}
