package app.callback2;

import android.content.Context;

import androidx.fragment.app.t_2;

/**
 * A product screen that also asks for the number's Digipos ("hvc") products; their reply
 * (app.history.ActionDispatcher 24) reads the context kept here. Base of OperatorProdukFragment.
 */
public abstract class DigiposProdukFragment extends t_2 {
    public Context context;

    @Override
    public void onAttach(Context context) {
        // The context is stored before super.onAttach, so it is already set while the base attach
        // runs.
        this.context = context;
        super.onAttach(context);
    }
}
