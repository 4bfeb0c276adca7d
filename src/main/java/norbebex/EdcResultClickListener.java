package norbebex;

import android.view.View;

import androidx.fragment.app.t_2;

import com.m23.qitakomgrosir.activity.NorbeBexActivity;

/**
 * OnClickListener for the buttons of EdcResultDualFragment.
 * mode 0: calls showRegistration on the host NorbeBexActivity.
 * other modes: finish the host activity.
 */
public final class EdcResultClickListener implements View.OnClickListener {

    public final int          mode;
    public final EdcResultDualFragment fragment;

    public EdcResultClickListener(EdcResultDualFragment fragment, int mode) {
        this.mode     = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Any mode other than 0 closes; EdcResultDualFragment uses 0 and 1.
        switch (mode) {
            case 0:
                t_2 host = fragment;
                // Ignored unless j() yields an NorbeBexActivity.
                if (host.j() instanceof NorbeBexActivity) {
                    NorbeBexActivity edcActivity = (NorbeBexActivity) host.j();
                    // Reopens registration with the activity's own registration field.
                    edcActivity.showRegistration(edcActivity.registration);
                }
                break;
            default:
                // Close the host activity
                t_2 closingHost = fragment;
                // A null j() makes the click a no-op.
                if (closingHost.j() != null) {
                    closingHost.j().finish();
                }
        }
    }
}
