package norbebex;

/**
 * The EDC registration screen for status accepted/sukses (one action button): the name the registration-status reply
 * (AdapterUpdateRunnable) uses for EdcResultFragment. Reads "registration_data" from its arguments like its base.
 */
public class EdcAcceptedFragment extends EdcResultFragment {
}
