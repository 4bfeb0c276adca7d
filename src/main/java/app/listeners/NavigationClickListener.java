/*
 * Click handler for the downline list screen: mode 0 closes the screen, and any other mode opens
 * RegisterDownlineActivity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.m23.qitakomgrosir.activity.DownlineListActivity;
import com.m23.qitakomgrosir.activity.RegisterDownlineActivity;

public final class NavigationClickListener implements View.OnClickListener {
    public final int mode;
    public final DownlineListActivity activity;

    public NavigationClickListener(DownlineListActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                activity.finish();
                break;
            default:
                DownlineListActivity downlineListActivity = this.activity;
                Intent intent = new Intent(downlineListActivity, RegisterDownlineActivity.class);
                downlineListActivity.startActivity(intent);
                // The list screen is finished after registration starts, so it is not left on the
                // back stack under the new screen.
                downlineListActivity.finish();
                break;
        }
    }
}
