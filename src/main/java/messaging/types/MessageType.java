/*
 * Names message kinds, each pinned to a fixed integer code from 0 (UNKNOWN) to 3, returned by
 * getCode.
 */
package messaging.types;

import encoding.CodedEnum;

public enum MessageType implements CodedEnum {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);

    public final int code;

    MessageType(int code) {
        this.code = code;
    }

    @Override
    public final int getCode() {
        return code;
    }
}
