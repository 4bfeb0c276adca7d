/*
 * Names message event kinds, each with a fixed integer code (0 for unknown, then 1 and 2) that
 * getCode returns.
 */
package messaging.types;

import encoding.CodedEnum;

public enum MessageEventType implements CodedEnum {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);

    public final int code;

    MessageEventType(int code) {
        this.code = code;
    }

    @Override
    public final int getCode() {
        return code;
    }
}
