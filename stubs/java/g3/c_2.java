// Stand-in for Google Mobile Ads' OnInitializationCompleteListener (not rebuilt).
package g3;

public interface c_2 {
    void a(b_2 status);
}
