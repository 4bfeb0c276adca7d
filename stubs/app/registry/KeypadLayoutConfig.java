// Stand-in for a Glide 4 internal (its registries are package-private or keep their state
// private), under the name the Glide Registry code merged into app.ui.dialog.ModelRegistry imports.
package app.registry;

import java.util.ArrayList;

/** Glide's image header parser registry (kind 0): the registered parsers in order. */
public final class KeypadLayoutConfig {
    public final int kind;
    public final ArrayList parsers = new ArrayList();

    public KeypadLayoutConfig(int kind) {
        this.kind = kind;
    }
}
