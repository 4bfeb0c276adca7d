package fragments;

import app.callback2.NumberInputListener;

/**
 * Marks the PPOB product-search screen as the host of its product step: it keeps the picked
 * product, operator and number (selectedProduct, selectedOperator, customerNumber) that its
 * inquiry and purchase read, and takes the number entered there (NumberInputListener).
 */
public interface ProductPickListener extends NumberInputListener {
}
