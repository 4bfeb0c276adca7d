// Stand-in for a zxing type as the Data Matrix decoder merged into app.ui.dialog.ImageViewHolder
// uses it (fields where zxing has getters), under the name that code imports.
package matrix;

/** A 2D grid of bits (zxing's BitMatrix): get(x, y) and set(x, y), x the column, y the row. */
public final class BitGrid {
    public final int width;
    public final int height;
    private final boolean[] bits;

    public BitGrid(int width, int height) {
        if (width < 1 || height < 1) {
            throw new IllegalArgumentException("Both dimensions must be greater than 0");
        }
        this.width = width;
        this.height = height;
        this.bits = new boolean[width * height];
    }

    public boolean get(int x, int y) {
        return bits[y * width + x];
    }

    public void set(int x, int y) {
        bits[y * width + x] = true;
    }
}
