// Stand-in for Firebase core's FirebaseException.
package y5;

public class i_2 extends Exception {

    public i_2(String message) {
        super(message);
    }

    public i_2(String message, Throwable cause) {
        super(message, cause);
    }
}
