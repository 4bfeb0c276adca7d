package app.adapter;

import com.m23.qitakomgrosir.models.objects.KategoriMenuModel;
import com.m23.qitakomgrosir.models.objects.KategoriModel;

/**
 * Receives either a whole category or one of its menus, as CategoryClickListener decides.
 */
public interface KategoriSelectListener {
    void onKategoriSelected(KategoriModel kategoriModel);

    void onMenuSelected(KategoriMenuModel kategoriMenuModel);
}
