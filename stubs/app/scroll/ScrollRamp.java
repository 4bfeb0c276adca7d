// Stand-in for androidx.core AutoScrollHelper.ClampedScroller (private): the ramp-up / ramp-down of
// an automatic scroll over time.
package app.scroll;

import android.view.animation.AnimationUtils;

public final class ScrollRamp {
    public int rampUpDuration = 500;
    public int rampDownDuration = 500;
    public long startTime = Long.MIN_VALUE;
    public long stopTime = -1;
    public long deltaTime;
    public float stopValue;
    public float velocity;

    /** Ramp value at the time: rises from 0 to 1 over rampUpDuration, falls back after stopTime. */
    public float getValueAt(long currentTime) {
        if (currentTime < startTime) {
            return 0.0f;
        }
        if (stopTime < 0 || currentTime < stopTime) {
            return 0.5f * constrain((currentTime - startTime) / (float) rampUpDuration, 0.0f, 1.0f);
        }
        long elapsedSinceEnd = currentTime - stopTime;
        return (1.0f - stopValue) + stopValue * constrain(elapsedSinceEnd / (float) rampDownDuration, 0.0f, 1.0f);
    }

    public void requestStop() {
        long now = AnimationUtils.currentAnimationTimeMillis();
        // Ramp-down keeps rampDownDuration; AutoScrollHelper caps it at the time since start.
        stopValue = getValueAt(now);
        stopTime = now;
    }

    private static float constrain(float value, float min, float max) {
        return value > max ? max : (value < min ? min : value);
    }
}
