// Stand-in for Google Mobile Ads' InitializationStatus (not rebuilt): carries nothing.
package g3;

public class b_2 {
}
