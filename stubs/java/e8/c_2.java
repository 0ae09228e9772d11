// Stand-in for the native ad templates' NativeTemplateStyle under its short name (not rebuilt): the
// same style as NativeAdStyles.
package e8;

public class c_2 extends app.ads.callbacks.NativeAdStyles {
}
