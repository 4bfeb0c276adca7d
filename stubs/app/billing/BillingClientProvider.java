// Stand-in for the Play Core app-update component singleton (obfuscated in app-update), created
// once for the whole app under the class lock.
package app.billing;

import app.component.ComponentHolder;

public final class BillingClientProvider {
    public static ComponentHolder instance;

    private BillingClientProvider() {
    }
}
