// Stand-in for Google Mobile Ads' object wrapper as its initialisation names it (not rebuilt):
// holds the wrapped value.
package d4;

public final class d_2<T> {
    public final T a;

    public d_2(T value) {
        this.a = value;
    }
}
