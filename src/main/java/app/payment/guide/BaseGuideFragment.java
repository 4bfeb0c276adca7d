/*
 * Base for the payment guide dialogs. It keeps the host Context from onAttach, and makes each
 * dialog frameless and titleless, with a fixed theme and a status bar color. Subclasses call
 * addGuideSections from onCreateView to turn string-array resources into titled cards, each
 * followed by its list of steps. Both onCreateDialog and addGuideSections read the stored context,
 * so both rely on onAttach having run first.
 */
package app.payment.guide;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.card.MaterialCardView;

import com.m23.qitakomgrosir.utils.AppUtils;

import app.res.FontLoader;

public class BaseGuideFragment extends DialogFragment {
    public Context context;

    @Override
    public final void onAttach(Context context2) {
        // Set before super.onAttach, so the field is ready before any later lifecycle callback
        // reads it.
        this.context = context2;
        super.onAttach(context2);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(DialogFragment.STYLE_NO_FRAME, 2132017453);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        // Feature 1 is Window.FEATURE_NO_TITLE. It has to be requested before the dialog's content
        // is set, which is why it comes straight after creation.
        onCreateDialog.requestWindowFeature(1);
        AppUtils.applyWindowStatusBarColor(onCreateDialog.getWindow(), this.context);
        return onCreateDialog;
    }

    // Each entry is {section title, name of the string-array resource holding its steps}.
    public final void addGuideSections(LinearLayout linearLayout, String[][] strArr) {
        for (String[] strArr2 : strArr) {
            // getIdentifier looks up the array by name at runtime and returns 0 when no array has
            // that name; getStringArray then throws Resources.NotFoundException.
            String[] stringArray = getResources().getStringArray(getResources().getIdentifier(strArr2[1], "array", this.context.getPackageName()));
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
            layoutParams.setMargins(0, 30, 0, 15);
            MaterialCardView materialCardView = new MaterialCardView(this.context, null);
            materialCardView.setRadius(0.0f);
            materialCardView.setElevation(0.0f);
            materialCardView.setLayoutParams(layoutParams);
            LinearLayout linearLayout2 = new LinearLayout(this.context);
            linearLayout2.setPadding(30, 25, 30, 25);
            TextView textView = new TextView(this.context);
            textView.setText(strArr2[0]);
            textView.setTextAppearance(2132017442);
            textView.setTypeface(FontLoader.getFont(this.context, 2131296258));
            textView.setTextColor(getResources().getColor(2131100449, null));
            linearLayout2.addView(textView);
            materialCardView.addView(linearLayout2);
            LinearLayout linearLayout3 = new LinearLayout(this.context);
            // Orientation 1 is vertical, so the steps stack one per row under the card. The title
            // row keeps LinearLayout's default horizontal orientation.
            linearLayout3.setOrientation(1);
            linearLayout3.setPadding(30, 0, 30, 0);
            for (String str : stringArray) {
                TextView textView2 = new TextView(this.context);
                textView2.setText(str);
                textView2.setTextAppearance(2132017455);
                textView2.setTypeface(FontLoader.getFont(this.context, 2131296265));
                textView2.setTextColor(getResources().getColor(2131100449, null));
                linearLayout3.addView(textView2);
            }
            // Each entry adds two children to linearLayout, the title card and then its step list,
            // so three entries add six views.
            linearLayout.addView(materialCardView);
            linearLayout.addView(linearLayout3);
        }
    }
}
