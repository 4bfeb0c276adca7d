package app.callback2;

import android.content.Context;

import androidx.fragment.app.t_2;

/**
 * A transaction step whose context the login prompt (LoginRedirect) uses to leave for the login
 * screen.
 */
public abstract class TransaksiFragment extends t_2 {
    /**
     * Null until assigned; LoginRedirect leaves for the login screen through it.
     */
    public Context context;
}
