// Stand-in for com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence
// (Firebase Crashlytics, not served): the width of the zero-padded event counter that starts each
// stored event file name, by which those files are ordered.
package com.google.firebase.crashlytics.internal.persistence;

public class CrashlyticsReportPersistence {
    public static final int EVENT_COUNTER_WIDTH = 10;
}
