package app.listeners;

/**
 * The MultiCallbackHandler that the register, product-category and payment-detail screens build
 * under this name: kind and target work exactly as in MultiCallbackHandler (6 category dialog,
 * 11 payment-detail alert, 13 and 14 register-screen requests).
 */
public final class ModeCallback extends MultiCallbackHandler {
    /**
     * Kind and target reach MultiCallbackHandler unchanged; no behaviour is added.
     */
    public ModeCallback(int kind, Object target) {
        super(kind, target);
    }
}
