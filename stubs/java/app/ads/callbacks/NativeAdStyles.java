// Stand-in for the native ad templates' NativeTemplateStyle under its renamed name (ads are not
// rebuilt): carries no style.
package app.ads.callbacks;

public class NativeAdStyles {
}
