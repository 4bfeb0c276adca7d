/*
 * Stand-in for the app's backend server: each reseller's own selling prices, the markup a
 * reseller puts on a product's price (PriceCommands). jenis 0 is an amount in rupiah, 1 a
 * percentage of the price (as AppUtils.calculateAmount reads them). Product replies carry the
 * caller's markup as jenis_harga_jual and harga_jual, 0 and 0 while none is set (ProductModel).
 */
package standin;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SellingPrices {
    /** One reseller's markup on one product. */
    public static final class Price {
        public final int jenis;
        public final long harga;

        Price(int jenis, long harga) {
            this.jenis = jenis;
            this.harga = harga;
        }
    }

    /** By phone number, then by idproduk. */
    private final Map<String, Map<String, Price>> byUser = new LinkedHashMap<>();

    public Price of(User user, Product product) {
        Map<String, Price> prices = user == null ? null : byUser.get(user.nomor);
        return prices == null ? null : prices.get(product.idproduk);
    }

    void put(User user, Product product, int jenis, long harga) {
        byUser.computeIfAbsent(user.nomor, nomor -> new LinkedHashMap<>()).put(product.idproduk, new Price(jenis, harga));
    }

    /** The product's reply with the user's markup in it. */
    JsonObject with(JsonObject product, User user, Product of) {
        Price price = of(user, of);
        product.addProperty("jenis_harga_jual", price == null ? 0 : price.jenis);
        product.addProperty("harga_jual", price == null ? 0 : price.harga);
        return product;
    }
}
