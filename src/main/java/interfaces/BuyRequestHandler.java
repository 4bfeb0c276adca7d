package interfaces;

import host.PinListener;

/**
 * The Sidompul transaction screen as the receiver of the PIN result that sends its purchase
 * (onBuyRequested): the PIN listener under this screen's name.
 */
public interface BuyRequestHandler extends PinListener {
}
