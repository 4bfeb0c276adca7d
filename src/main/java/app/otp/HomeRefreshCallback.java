package app.otp;

/**
 * A home-screen callback that refreshes the home tab's lists (the category list, the spinner);
 * fragment is the home tab it serves.
 */
public abstract class HomeRefreshCallback {
    /**
     * Fixed at construction; every refresh goes to this tab.
     */
    public final MainHomeFragment fragment;

    public HomeRefreshCallback(MainHomeFragment fragment) {
        this.fragment = fragment;
    }
}
