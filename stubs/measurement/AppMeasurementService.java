// Stand-in for part of the Google Analytics for Firebase measurement SDK (play-services-measurement,
// not served); its internals were merged into app.ui.dialog.UiTaskRunnable and ImageViewHolder.
package measurement;

/** The measurement service: its logger, preferences, settings and event logger. */
public final class AppMeasurementService {
    public final MeasurementLogger logger = new MeasurementLogger();
    public final ConsentManager consentManager = new ConsentManager();
    public final MeasurementConfig config = new MeasurementConfig();
    /** The settings, under the second name the background task reads them by. */
    public final MeasurementConfig settings = config;
    public final AppEventLogger eventLogger = new AppEventLogger();
    private final IdentityManager identityManager = new IdentityManager();
    public boolean enabled = true;

    public AppMeasurementService() {
        logger.initialize();
        consentManager.initialize();
        eventLogger.initialize();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public IdentityManager identityManager() {
        return identityManager;
    }

    public static void requireLogger(MeasurementLogger logger) {
        MeasurementComponent.require(logger);
    }

    public static void requireConsentManager(ConsentManager consentManager) {
        MeasurementComponent.require(consentManager);
    }

    public static void requireEventLogger(AppEventLogger eventLogger) {
        MeasurementComponent.require(eventLogger);
    }

    public static void ensureLogger(MeasurementLogger logger) {
        requireLogger(logger);
    }

    public static void ensureConsent(ConsentManager consentManager) {
        requireConsentManager(consentManager);
    }

    public static void ensureEventLogger(AppEventLogger eventLogger) {
        requireEventLogger(eventLogger);
    }
}
