// Stand-in for Google Mobile Ads' client API factory (not rebuilt): carries nothing.
package t2;

public class l_2 {
}
