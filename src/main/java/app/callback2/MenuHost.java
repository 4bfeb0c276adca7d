package app.callback2;

/**
 * Marks the screen hosting the voucher category tabs (MenuCategoryFragment), which keeps the
 * number-entry mode the tabs switch.
 */
public interface MenuHost {
}
