// Stand-in for androidx.room.RoomOpenHelper.ValidationResult as the merged Room schema check in
// app.callbacks.ActionCallback builds it.
package validation;

public final class SchemaCheckResult {
    public final boolean isValid;
    public final String expectedFoundMsg;

    public SchemaCheckResult(boolean isValid, String expectedFoundMsg) {
        this.isValid = isValid;
        this.expectedFoundMsg = expectedFoundMsg;
    }
}
