// Stand-in for Google Mobile Ads' FullScreenContentCallback (not rebuilt): a = dismissed,
// b = failed to show, c = shown. No ad is ever shown, so none of them is called.
package b3;

public abstract class j_2 {
    public void a() {
    }

    public void b(a_2 adError) {
    }

    public void c() {
    }
}
