// Stand-in for Firebase A/B Testing's AbtException.
package z5;

public class a_2 extends Exception {

    public a_2(String message) {
        super(message);
    }
}
