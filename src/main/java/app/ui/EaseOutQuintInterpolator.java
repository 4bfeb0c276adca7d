/*
 * Quintic ease-out curve: fast at first, flattening as it reaches 1.
 */
package app.ui;

import android.view.animation.Interpolator;

public final class EaseOutQuintInterpolator implements Interpolator {
    public final int type;

    public EaseOutQuintInterpolator(int type) {
        this.type = type;
    };
    public float getInterpolation(float input) {
        switch (this.type) {
            default:  {
                float f = input - 1.0F;
                // Every type takes this branch; 0.5 gives 1 - 1/32 = 0.96875.
                return 1.0F + f * f * f * f * f;
            }
        }
    }
}
