/*
 * Robolectric tests that draw the clipping layout into a bitmap and check single pixels. With
 * exact sizes and a radius, the oval area is cut out while a child shows beside it; a wrap-content
 * measure draws the background with no clipping.
 */
package com.garleno.ai.sdk.ui.subviews;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OptOutClippingLayoutTest {
    @Test
    public void theFirstLayoutPassShowsTheChildrenBesideTheHalfOvalAndCutsTheOvalOut() {
        OptOutClippingLayout layout = new OptOutClippingLayout(RuntimeEnvironment.getApplication());
        View child = new View(layout.getContext());
        child.setBackgroundColor(Color.RED);
        layout.addView(child, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout.setRadius(20);
        // The specs are exactly 200 by 100 with radius 20; pixel (150, 50) must show the red child
        // and pixel (10, 50) must be transparent.
        layout.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 200, 100);
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        layout.draw(new Canvas(bitmap));
        assertEquals(Color.RED, bitmap.getPixel(150, 50));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(10, 50));
    }

    @Test
    public void aWrapContentPassWithABackgroundDrawsUnclipped() {
        OptOutClippingLayout layout = new OptOutClippingLayout(RuntimeEnvironment.getApplication());
        layout.setBackgroundColor(Color.BLUE);
        // AT_MOST specs stand in for a wrap-content pass; no radius or child is set here.
        layout.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.AT_MOST));
        layout.layout(0, 0, 200, 100);
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        layout.draw(new Canvas(bitmap));
        assertEquals(Color.BLUE, bitmap.getPixel(10, 50));
    }
}
