// Stand-in for Firebase Installations' FirebaseInstallationsApi (not served).
package H3;

public interface e_2 {
}
