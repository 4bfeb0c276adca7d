package app.ui.dialog;

/**
 * State of the saved destination numbers sheets (UiTaskRunnable tasks 17 to 20): task 19 lists
 * the numbers of a category menu (nameInputOrItems holds the list, modelOrAdapter its adapter),
 * task 20 edits the name of one number (nameInputOrItems and numberInputOrList hold the fields,
 * modelOrAdapter the ResellerNomorTujuanModel). listener gets the chosen number.
 */
public final class SearchState extends NumberPadHolder {
}
