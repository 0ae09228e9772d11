// Stand-in for Google Mobile Ads' client singletons (not rebuilt): d.c reads a flag's value.
package app.ads.overlay;

public final class ql {
    public static final ql d = new ql();
    public final a_3 c = new a_3();

    public static final class a_3 {
        public <T> T a(zo<T> flag) {
            return flag.a;
        }
    }
}
