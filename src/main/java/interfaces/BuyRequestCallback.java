package interfaces;

import host.PinListener;

/**
 * The Simple transaction screen as the receiver of the PIN result that sends its purchase
 * (onBuyRequested): the PIN listener under this screen's name.
 */
public interface BuyRequestCallback extends PinListener {
}
