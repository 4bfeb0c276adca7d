/*
 * Routes presses on HomeFragment's shortcut cards, using the id HomeFragment gave each card. Ids 0
 * to 4 each start one activity with the fragment's context. Any other id builds a confirmation
 * dialog that shows the user's current commission. On confirm, that dialog hands this listener to
 * DialogClickListener, which sends the redeem request with the fragment's session.
 */
package app.otp;

import android.content.Intent;
import android.view.View;

import app.listeners.DialogDismissListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.activity.DownlineListActivity;
import com.m23.qitakomgrosir.activity.HadiahActivity;
import com.m23.qitakomgrosir.activity.KomplainActivity;
import com.m23.qitakomgrosir.activity.ScanQrcodeActivity;
import com.m23.qitakomgrosir.activity.TopupActivity;
import com.m23.qitakomgrosir.models.objects.UserModel;

public final class MenuClickListener implements View.OnClickListener {
    public final int id;
    public final HomeFragment owner;

    public MenuClickListener(HomeFragment owner, int id) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (this.id) {
            case 0:
                // Activities are started through the fragment, so the fragment must still be
                // attached when the card is pressed; Fragment.startActivity throws otherwise.
                final HomeFragment outerthis = this.owner;
                outerthis.startActivity(new Intent(outerthis.context, DownlineListActivity.class));
                return;
            case 1:
                final HomeFragment outerthis2 = this.owner;
                outerthis2.startActivity(new Intent(outerthis2.context, TopupActivity.class));
                return;
            case 2:
                final HomeFragment outerthis3 = this.owner;
                // launch scanner
                outerthis3.startActivity(new Intent(outerthis3.context, ScanQrcodeActivity.class));
                return;
            case 3:
                final HomeFragment outerthis4 = this.owner;
                // launch HadiahActivity
                outerthis4.startActivity(new Intent(outerthis4.context, HadiahActivity.class));
                return;
            case 4:
                final HomeFragment outerthis5 = this.owner;
                // launch KomplainActivity
                outerthis5.startActivity(new Intent(outerthis5.context, KomplainActivity.class));
                return;
            default:
                final HomeFragment outerthis6 = this.owner;
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(outerthis6.context);
                String title = outerthis6.getString(R.string.tarik_komisi);
                builder.setTitle(title);
                // The message joins the komisi_anda text, the commission of the shared view
                // model's current user, and the question text, with no spaces added between them.
                // getValue() must be non-null here: if the user isn't loaded yet, getKomisi()
                // throws.
                builder.setMessage(outerthis6.getString(R.string.komisi_anda) + ((UserModel) outerthis6.viewModel.user.getValue()).getKomisi() + outerthis6.getString(R.string.apakah_ingin_menarik_komisi__semua_komisi_akan_dipindahkan_ke_saldo));
                // Cancel goes to DialogDismissListener with code 2. Confirm passes id 1, which
                // reaches DialogClickListener's default branch; that branch finds this fragment
                // through owner.
                builder.setNegativeButton(outerthis6.getString(R.string.batal), new DialogDismissListener(2));
                builder.setPositiveButton(outerthis6.getString(R.string.tarik_sekarang), new DialogClickListener(1, this));
                builder.show();
                return;
        }
    }
}
