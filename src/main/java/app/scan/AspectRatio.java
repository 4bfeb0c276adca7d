/*
 * Immutable width-by-height size that can be scaled to fit inside or to cover another size while
 * keeping its proportions. It is ordered by area and compared for equality on both sides. Scaling
 * returns new instances and changes nothing in place.
 */
package app.scan;

public final class AspectRatio implements Comparable {
    public final int width;
    public final int height;

    public AspectRatio(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final AspectRatio scaleToFit(AspectRatio other) {
        int otherHeight = other.height;
        int width = this.width;
        int otherWidth = other.width;
        int height = this.height;
        // Whichever side is tighter is fitted exactly and the other is scaled. Example: 4x3 into
        // 100x100 gives 100x75, since 4*100 >= 100*3 holds and the width side is fitted. Products
        // can overflow int for large sizes.
        return width * otherHeight >= otherWidth * height ? new AspectRatio(otherWidth, height * otherWidth / width) : new AspectRatio(width * otherHeight / height, otherHeight);
    }

    /**
     * Mirror of scaleToFit: the looser side is matched so the result covers the other size.
     * Example: 4x3 over 100x100 tests 400 <= 300, which fails, giving 400/3 = 133 by 100. Division
     * truncates, and a zero divisor in the taken branch throws ArithmeticException.
     */
    public final AspectRatio scaleToCover(AspectRatio other) {
        int otherHeight = other.height;
        int width = this.width;
        int otherWidth = other.width;
        int height = this.height;
        return width * otherHeight <= otherWidth * height ? new AspectRatio(otherWidth, height * otherWidth / width) : new AspectRatio(width * otherHeight / height, otherHeight);
    }

    /**
     * Orders by width times height only, so 2x3 and 3x2 compare as 0 even though equals is false
     * for them.
     */
    public final int compareTo(Object o) {
        AspectRatio other = (AspectRatio)o;
        int area = this.height * this.width;
        int otherArea = other.height * other.width;
        if (otherArea < area) {
            return 1;
        } else {
            return otherArea > area ? -1 : 0;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            if (obj != null) {
                Class objClass = obj.getClass();
                if (AspectRatio.class == objClass) {
                    AspectRatio other = (AspectRatio)obj;
                    if (this.width == other.width && this.height == other.height) {
                        return true;
                    }
                }
            }

            return false;
        }
    }

    public final int hashCode() {
        // Example: 4x3 hashes to 4*31+3 = 127.
        return this.width * 31 + this.height;
    }

    public final String toString() {
        return this.width + "x" + this.height;
    }
}
