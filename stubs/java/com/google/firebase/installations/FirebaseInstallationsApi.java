// Stand-in for Firebase Installations' FirebaseInstallationsApi (passed along by Remote Config; nothing is called on it).
package com.google.firebase.installations;

public interface FirebaseInstallationsApi {
}
