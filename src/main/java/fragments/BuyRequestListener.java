package fragments;

import host.PinListener;

/**
 * The Rita transaction screen as the receiver of the PIN result that sends its purchase
 * (onBuyRequested): the PIN listener under this screen's name.
 */
public interface BuyRequestListener extends PinListener {
}
