/*
 * Stand-in for the app's backend server: the special catalogues (Omni, Rita, Sidompul, Simple)
 * for a destination number, as the special product screens ask for them. The packages are the
 * data file's "paket" (Paket), in Store.billing; each is also sold as a Product of its own code.
 * A catalogue lists the packages of its katalog for the network that owns the number's prefix;
 * an unknown number or one without packages is refused.
 *
 *   getOmniProduk          {tujuan} -> data [{nama: kategori, produk: [OmniProdukModel]}]
 *                          (ListDataResponse 9, one tab per category)
 *   getOmniKode            (encrypted) {tujuan, paketid} -> reserves the package for the number
 *                          as an open bill of the Omni menu's product (OMNI) and answers its
 *                          payment code: data {payment_code}; the inquiry (transaksi jenistrx 5)
 *                          finds the bill by that code, the payment by the number
 *   getRitaProduk          {tujuan, menuid}                     -> data {kategori: [product]}
 *   getSidompulProduk      {tujuan, kodeproduk, menuid, tipe, kategori} -> the same shape
 *   getSimpleProduk        {tujuan, kodeproduk, menuid, tipe, kategori} -> the same shape
 *                          (ListDataResponse 21, 22, 23: kategori, nama, kodeproduk, deskripsi,
 *                          lokasi, harga)
 *   getSidompulProdukDetail {kodeproduk, menuid, tipe} -> data: the product, with its benefits
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PaketCommands {
    private static final String OMNI = "OMNI";
    private final Store store;
    private final Crypto crypto;

    private PaketCommands(StandInServer server) {
        this.store = server.store();
        this.crypto = server.crypto();
    }

    static void register(StandInServer server) {
        PaketCommands paket = new PaketCommands(server);
        for (JsonElement element : Store.array(paket.store.extra, "paket")) {
            Paket item = Paket.fromJson(element.getAsJsonObject());
            paket.store.billing.paket.add(item);
            paket.store.products.put(item.kode, item.product());
        }
        server.on("getOmniProduk", Command.Access.USER, false, call -> paket.omni(call));
        server.on("getOmniKode", Command.Access.USER, true, paket::getOmniKode);
        server.on("getRitaProduk", Command.Access.USER, false, call -> paket.byKategori(call, "rita"));
        server.on("getSidompulProduk", Command.Access.USER, false, call -> paket.byKategori(call, "sidompul"));
        server.on("getSimpleProduk", Command.Access.USER, false, call -> paket.byKategori(call, "simple"));
        server.on("getSidompulProdukDetail", Command.Access.USER, false, paket::getSidompulProdukDetail);
    }

    /** The packages of the catalogue for the network of the number; null when it is no known network's. */
    private List<Paket> forNumber(String katalog, String tujuan) {
        List<Paket> found = new ArrayList<>();
        for (Operator operator : store.operators.values()) {
            if (!operator.prefix.isEmpty() && operator.owns(tujuan)) {
                for (Paket item : store.billing.paket) {
                    if (item.katalog.equals(katalog) && item.idoperator.equals(operator.id)) {
                        found.add(item);
                    }
                }
                return found;
            }
        }
        return null;
    }

    private Reply refused(List<Paket> found, String tujuan) {
        return Reply.fail(404, found == null ? "Nomor " + tujuan + " tidak dikenali" : "Tidak ada produk untuk nomor " + tujuan);
    }

    private Reply omni(Call call) {
        String tujuan = call.str("tujuan", "").trim();
        List<Paket> found = forNumber("omni", tujuan);
        if (found == null || found.isEmpty()) {
            return refused(found, tujuan);
        }
        Map<String, JsonArray> kategori = new LinkedHashMap<>();
        for (Paket item : found) {
            kategori.computeIfAbsent(item.kategori, name -> new JsonArray()).add(item.toOmniJson());
        }
        JsonArray data = new JsonArray();
        kategori.forEach((name, produk) -> {
            JsonObject tab = new JsonObject();
            tab.addProperty("nama", name);
            tab.add("produk", produk);
            data.add(tab);
        });
        return Reply.ok("", data);
    }

    Reply getOmniKode(Call call) {
        String tujuan = call.str("tujuan", "").trim();
        String id = call.str("paketid", "");
        List<Paket> found = forNumber("omni", tujuan);
        for (Paket item : found == null ? new ArrayList<Paket>() : found) {
            if (item.kode.equals(id)) {
                Bill bill = new Bill(tujuan, OMNI, item.idoperator, item.nama, item.deskripsi, item.harga);
                bill.kode = OMNI + crypto.digits(10);
                store.billing.bills.add(bill);
                JsonObject data = new JsonObject();
                data.addProperty("payment_code", bill.kode);
                return Reply.ok("", data);
            }
        }
        return Reply.fail(404, "Paket " + id + " tidak tersedia untuk nomor " + tujuan);
    }

    private Reply byKategori(Call call, String katalog) {
        String tujuan = call.str("tujuan", "").trim();
        List<Paket> found = forNumber(katalog, tujuan);
        if (found == null || found.isEmpty()) {
            return refused(found, tujuan);
        }
        JsonObject data = new JsonObject();
        for (Paket item : found) {
            if (!data.has(item.kategori)) {
                data.add(item.kategori, new JsonArray());
            }
            data.getAsJsonArray(item.kategori).add(item.toJson());
        }
        return Reply.ok("", data);
    }

    Reply getSidompulProdukDetail(Call call) {
        String kode = call.str("kodeproduk", "");
        for (Paket item : store.billing.paket) {
            if (item.katalog.equals("sidompul") && item.kode.equals(kode)) {
                return Reply.ok("", item.toJson());
            }
        }
        return Reply.fail(404, "Produk " + kode + " tidak ditemukan");
    }
}
