// Stand-in for a Firebase Crashlytics report model (CrashlyticsReport, not served), under the name
// the report builder merged into app.ui.dialog.ModelRegistry imports.
package app.report;

/** The session part of a crash report: its id and start time. */
public final class ProductSearchAdapter {
    public final String identifier;
    public final long startedAt;

    public ProductSearchAdapter(String identifier, long startedAt) {
        this.identifier = identifier;
        this.startedAt = startedAt;
    }
}
