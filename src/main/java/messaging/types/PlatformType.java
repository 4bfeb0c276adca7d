/*
 * Names client platforms, each with a fixed integer code (0 for unknown, then 1 to 3) returned by
 * getCode.
 */
package messaging.types;

import encoding.CodedEnum;

public enum PlatformType implements CodedEnum {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);

    public final int code;

    PlatformType(int code) {
        this.code = code;
    }

    @Override
    public final int getCode() {
        return code;
    }
}
