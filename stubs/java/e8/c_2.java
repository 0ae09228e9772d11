// Stand-in for the native ad templates' NativeTemplateStyle (not rebuilt): carries no style.
package e8;

public class c_2 {
}
