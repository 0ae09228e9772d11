// Stand-in for Firebase Installations' FirebaseInstallationsApi (passed along by Remote Config; nothing is called on it).
package j6;

public interface d_2 {
}
