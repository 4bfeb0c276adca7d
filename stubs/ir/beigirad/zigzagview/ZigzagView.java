// Stand-in for ir.beigirad.zigzagview.ZigzagView (the ZigzagView library, not served by any
// registry): a container drawn as a sheet of paper whose bottom edge is cut in a zigzag, as under a
// printed receipt.
package ir.beigirad.zigzagview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ZigzagView extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float zigzagHeight;

    public ZigzagView(Context context) {
        this(context, null);
    }

    public ZigzagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        // Height is fixed at 6dp and the fill at white, with attrs unused; the library reads these
        // from its XML attributes.
        zigzagHeight = 6 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final float width = getWidth();
        final float bottom = getHeight();
        final float top = bottom - zigzagHeight;
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        path.lineTo(width, top);
        final float step = zigzagHeight * 2;
        boolean down = true;
        for (float x = width; x > 0; x -= step / 2) {
            path.lineTo(Math.max(0, x - step / 2), down ? bottom : top);
            down = !down;
        }
        path.lineTo(0, 0);
        path.close();
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
