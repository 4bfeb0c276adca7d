package app.image.core;

import app.tasks.PaymentMethodHost;

import java.io.IOException;

/**
 * handles tells whether a source fits; decode produces a resource at the given size.
 */
public interface ResourceDecoder {
    PaymentMethodHost decode(Object obj, int width, int height, Options options) throws IOException;

    boolean handles(Object obj, Options options) throws IOException;
}
