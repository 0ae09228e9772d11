// Stand-in for the native ad templates' NativeTemplateStyle (ads are not rebuilt): carries no
// style.
package calnodex.sidebar.edge.panel.Utils.AdUtils;

public class NativeTemplateStyle {
}
