/*
 * Click handler for the home screen's two buttons that opens another screen from the host
 * fragment's context, with the kind given at construction picking the target.
 */
package app.otp;

import android.content.Intent;
import android.view.View;

import com.m23.qitakomgrosir.activity.LoginActivity;
import com.m23.qitakomgrosir.activity.TopupActivity;

public final class HomeClickListener implements View.OnClickListener {
    public final int kind;
    public final MainHomeFragment home;

    public HomeClickListener(MainHomeFragment mainHomeFragment, int i) {
        this.kind = i;
        this.home = mainHomeFragment;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0, used by the topup button, opens TopupActivity; every other kind, including the
        // login button's 1, opens LoginActivity.
        switch (this.kind) {
            case 0:
                MainHomeFragment mainHomeFragment = this.home;
                mainHomeFragment.startActivity(new Intent(mainHomeFragment.context, (Class<?>) TopupActivity.class));
                return;
            default:
                MainHomeFragment mainHomeFragment2 = this.home;
                mainHomeFragment2.startActivity(new Intent(mainHomeFragment2.context, (Class<?>) LoginActivity.class));
                return;
        }
    }
}
