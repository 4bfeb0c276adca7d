package norbebex;

/**
 * The EDC registration screen for status pending/processing (one action button): the name the registration-status reply
 * (AdapterUpdateRunnable) uses for EdcResultSingleFragment. Reads "registration_data" from its arguments like its base.
 */
public class EdcPendingFragment extends EdcResultSingleFragment {
}
