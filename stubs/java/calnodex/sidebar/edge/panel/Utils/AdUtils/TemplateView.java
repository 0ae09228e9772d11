// Stand-in for the native ad templates' TemplateView (ads are not rebuilt): an empty frame that
// shows no ad; no native ad ever loads, so nothing makes it visible.
package calnodex.sidebar.edge.panel.Utils.AdUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

public class TemplateView extends FrameLayout {

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(NativeTemplateStyle styles) {
    }

    public void setNativeAd(NativeAd nativeAd) {
    }
}
