// Stand-in for the Play Core app-update provider of the AppUpdateManager (obfuscated in
// app-update); create() builds the manager through the public factory.
package app.factory;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import app.billing.BillingClient;
import app.module.AppContextModule;

public final class BillingClientFactory {
    public final AppContextModule module;

    public BillingClientFactory(AppContextModule module) {
        this.module = module;
    }

    public BillingClient create() {
        return new BillingClient(AppUpdateManagerFactory.create(module.context), module.context);
    }
}
