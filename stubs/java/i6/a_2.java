// Stand-in for Firebase components' Provider.
package i6;

public interface a_2<T> {
    T get();
}
