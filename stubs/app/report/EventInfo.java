// Stand-in for a Firebase Crashlytics report model (CrashlyticsReport, not served), under the name
// the report builder merged into app.ui.dialog.ModelRegistry imports.
package app.report;

import java.util.List;

/** The native crash files of a report, by name. */
public final class EventInfo {
    public final List<String> files;

    public EventInfo(List<String> files) {
        this.files = files;
    }
}
