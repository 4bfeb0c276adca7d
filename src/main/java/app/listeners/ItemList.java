/*
 * An ArrayList subtype with no added members, usable wherever a raw ArrayList is expected.
 */
package app.listeners;

import java.util.ArrayList;

public final class ItemList extends ArrayList {
}
