/*
 * Lists two color spaces, sRGB and Display P3, as enum constants.
 */
package app.image.core;

public enum ColorSpace {
    SRGB,
    DISPLAY_P3
}
