// Stand-in for com.google.firebase.crashlytics.internal.model.CrashlyticsReport (Firebase
// Crashlytics, not served): only the custom key/value attribute of a report, which the crash
// reporter sorts by key.
package com.google.firebase.crashlytics.internal.model;

public abstract class CrashlyticsReport {
    public abstract static class CustomAttribute {
        public abstract String getKey();
    }
}
