// Stand-in for com.google.firebase.installations.local.PersistedInstallationEntry as the merged
// PersistedInstallation code in app.callbacks.TaskDispatcher reads and writes it; status is the
// registration status as R8 numbered it (app.status.RegistrationStatus, 0 = none).
package app.installation;

public final class InstallationData {
    public final String fid;
    public final int status;
    public final String authToken;
    public final String refreshToken;
    public final long expiresInSecs;
    public final long tokenCreationEpochInSecs;
    public final String fisError;

    public InstallationData(String fid, int status, String authToken, String refreshToken, long expiresInSecs,
            long tokenCreationEpochInSecs, String fisError) {
        this.fid = fid;
        this.status = status;
        this.authToken = authToken;
        this.refreshToken = refreshToken;
        this.expiresInSecs = expiresInSecs;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        this.fisError = fisError;
    }
}
