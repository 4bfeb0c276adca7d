// Stand-in for Play Core's AppUpdateOptions builder as the update flow spells it; wraps the real
// options (type 0 flexible, 1 immediate).
package app.update;

import com.google.android.play.core.appupdate.AppUpdateOptions;

public final class UpdateOptions {
    public final AppUpdateOptions options;

    public UpdateOptions(AppUpdateOptions options) {
        this.options = options;
    }

    public static Builder newBuilder(int appUpdateType) {
        return new Builder(appUpdateType);
    }

    public static final class Builder {
        public final AppUpdateOptions.Builder builder;

        public Builder(int appUpdateType) {
            this.builder = AppUpdateOptions.newBuilder(appUpdateType);
        }

        public UpdateOptions build() {
            return new UpdateOptions(builder.build());
        }
    }
}
