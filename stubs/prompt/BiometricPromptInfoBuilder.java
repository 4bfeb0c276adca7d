// Stand-in for androidx.biometric's BiometricPrompt.PromptInfo.Builder as R8 left it inlined
// (fields set directly, then build()): the title, subtitle and negative button text of the prompt.
package prompt;

import androidx.biometric.BiometricPrompt;

public final class BiometricPromptInfoBuilder {
    public final int kind;
    public CharSequence title;
    public CharSequence subtitle;
    public CharSequence negativeText;

    public BiometricPromptInfoBuilder(int kind, byte unused) {
        this.kind = kind;
    }

    public BiometricPrompt.PromptInfo build() {
        return new BiometricPrompt.PromptInfo.Builder()
                .setTitle(title)
                .setSubtitle(subtitle)
                .setNegativeButtonText(negativeText)
                .build();
    }
}
