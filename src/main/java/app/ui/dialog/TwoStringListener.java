/*
 * Receives two entered strings, passed in that order.
 */
package app.ui.dialog;

public interface TwoStringListener {

    void onNamesEntered(String firstValue, String secondValue);

}
