// Stand-in for Google Mobile Ads' AdError (not rebuilt): code, message and domain.
package b3;

public class a_2 {
    public final int a;
    public final String b;
    public final String c;

    public a_2(int code, String message, String domain) {
        this.a = code;
        this.b = message;
        this.c = domain;
    }
}
