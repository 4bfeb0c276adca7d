// Stand-in for com.dantsu.escposprinter.exceptions.EscPosConnectionException (DantSu ESC/POS
// library, not served): the printer connection could not be opened or written.
package com.dantsu.escposprinter.exceptions;

public class EscPosConnectionException extends Exception {
    public EscPosConnectionException(String message) {
        super(message);
    }
}
