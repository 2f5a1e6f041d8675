/*
 * Clips the layout's drawing to its bounds minus a half-ellipse scooped out of the left edge.
 * onMeasure rebuilds the path from the measured size when both dimensions are exact, and onDraw
 * applies it before normal drawing. The radius must be set before that measure pass to take
 * effect.
 */
package com.garleno.ai.sdk.ui.subviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class OptOutClippingLayout extends RelativeLayout {

    /**
     * Null until a measure pass with both modes EXACTLY, and replaced by a fresh Path on each such
     * pass.
     */
    Path clipPath;

    private int radius = 0;

    public OptOutClippingLayout(Context context) {
        this(context, null);
    }

    public OptOutClippingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OptOutClippingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void updateClipPath(final int width, final int height) {
        clipPath = new Path();
        // The oval is centred on x=0, so only its right half lies inside the view; with radius 20
        // and height 100 it bulges to (20, 50).
        final RectF oval = new RectF(-radius, 0, radius, height);
        // Sweeps clockwise from the top point to the bottom point. The lines below trace the
        // bottom, right and top edges, and clipping closes the shape back at the origin.
        clipPath.arcTo(oval, -90, 180, true);
        clipPath.lineTo(width, height);
        clipPath.lineTo(width, 0);
        clipPath.lineTo(0, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws unclipped until an EXACTLY/EXACTLY measure pass has built the path.
        if (clipPath != null) {
            canvas.clipPath(clipPath);
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode == MeasureSpec.EXACTLY && widthMode == MeasureSpec.EXACTLY) {
            updateClipPath(width, height);
        }
    }

    public void setRadius(final int radius) {
        // Only stored here; the path keeps the old radius until the next exact measure.
        this.radius = radius;
    }
}
