package norbebex;

/**
 * The EDC registration screen for status failed/gagal (register again or close): the name the registration-status reply
 * (AdapterUpdateRunnable) uses for EdcResultDualFragment. Reads "registration_data" from its arguments like its base.
 */
public class EdcFailedFragment extends EdcResultDualFragment {
}
