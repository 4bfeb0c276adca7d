// Stand-in for Firebase Installations' PersistedInstallation.RegistrationStatus as R8 turned the
// enum into numbers 1..5 (ATTEMPT_MIGRATION, NOT_GENERATED, UNREGISTERED, REGISTERED,
// REGISTER_ERROR; 0 = none) for the code merged into app.callbacks.TaskDispatcher: values(n) lists
// them in stored order, toCode gives the stored ordinal.
package app.status;

public final class RegistrationStatus {
    private RegistrationStatus() {
    }

    public static int[] values(int count) {
        int[] statuses = new int[count];
        for (int i = 0; i < count; i++) {
            statuses[i] = i + 1;
        }
        return statuses;
    }

    public static int toCode(int status) {
        return status - 1;
    }
}
