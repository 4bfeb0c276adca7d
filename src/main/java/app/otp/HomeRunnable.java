/*
 * Runs on the main thread after HomeResponseHandler receives the banner list: kind 0 tells the
 * existing banner adapter its data changed, and any other kind attaches a newly built adapter
 * through setupTabLayout.
 */
package app.otp;

public final class HomeRunnable implements Runnable {
    public final int kind;
    public final HomeResponseHandler handler;

    public HomeRunnable(HomeResponseHandler homeResponseHandler, int i) {
        this.kind = i;
        this.handler = homeResponseHandler;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.handler.home.bannerAdapter.notifyDataSetChanged();
                return;
            default:
                MainHomeFragment.setupTabLayout(this.handler.home);
                return;
        }
    }
}
