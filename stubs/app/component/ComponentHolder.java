// Stand-in for the Play Core app-update component (obfuscated in app-update): holds the factory
// of the update manager.
package app.component;

import app.factory.BillingClientFactory;
import app.module.AppContextModule;

public final class ComponentHolder {
    public final Object factory;

    public ComponentHolder(AppContextModule module) {
        this.factory = new BillingClientFactory(module);
    }
}
