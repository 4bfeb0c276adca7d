package app.dispatch;

import app.image.core.KeyValueUpdater;
import app.listener.AdapterCallback;

import sections.ListItem;

import com.bumptech.glide.util.pool.FactoryPools;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

/**
 * Callbacks that capture nothing, one object per use; kind tells the uses apart. The history and
 * product lists that take it (kinds 1 and 5) leave row taps without action, and an option built
 * with it (kind 4) adds nothing but its key to the cache key.
 */
public final class HistoryItemBinder implements AdapterCallback, KeyValueUpdater, FactoryPools.Factory<List<Throwable>>, app.otp.CancelListener {
    /**
     * No method reads kind, so every instance behaves the same whatever its value.
     */
    public final int kind;

    public HistoryItemBinder(int kind) {
        this.kind = kind;
    }

    @Override
    public void onItemClick(ListItem item) {
    }

    /**
     * Leaves the digest untouched, so this option changes the cache key only through its own key.
     */
    @Override
    public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
    }

    /** Kind 27: the factory of the throwable-list pool of ModelRegistry (Glide's Registry). */
    @Override
    public List<Throwable> create() {
        // A new mutable list on every call; the pool hands it out and takes it back.
        return new ArrayList<>();
    }

    /**
     * Kind 16: the deposit ticket dialog of the cashier's top-up (PaymentDialogState.showPinDialog)
     * was closed; the cashier screen has nothing to reload for it.
     */
    @Override
    public void onCancelled() {
    }
}
