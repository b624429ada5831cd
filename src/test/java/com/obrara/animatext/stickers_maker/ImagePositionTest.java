/*
 * Checks how the still-sticker compose task places a picture against a text bitmap for each
 * ImagePosition, using a 512 by 154 blue text bitmap and a 100 by 100 red picture. Each case runs
 * SaveImageTask synchronously, idles the app so the callback can arrive, and samples pixels of the
 * result.
 */
package com.obrara.animatext.stickers_maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.obrara.animatext.stickers_maker.data.model.ImagePosition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.imageposition.SaveImageTask;
import app.sticker.compose.BitmapComposer;
import callbacks.BitmapCallback;

@RunWith(RobolectricTestRunner.class)
public class ImagePositionTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** Runs the still-sticker compose task the way StickerGifCreator does and returns its result. */
    private Bitmap compose(Bitmap text, Bitmap image, ImagePosition position) throws Exception {
        // A one-element array lets the anonymous callback hand its bitmap out; the element stays
        // null if onFailure is called instead.
        final Bitmap[] result = new Bitmap[1];
        new SaveImageTask(text, activity, BitmapComposer.INSTANCE, image, position, new BitmapCallback<Bitmap>() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                result[0] = bitmap;
            }

            @Override
            public void onFailure() {
            }
        }).run();
        AppLauncher.idle();
        return result[0];
    }

    @Test
    public void imageIsPlacedAboveBelowOrBehindTheText() throws Exception {
        Bitmap text = Bitmap.createBitmap(512, 154, Bitmap.Config.ARGB_8888);
        text.eraseColor(Color.BLUE);
        Bitmap image = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.RED);

        Bitmap top = compose(text, image, ImagePosition.TOP);
        assertEquals(512, top.getWidth());
        // TOP gives a 512 square with the picture scaled into the 358 rows above the text, so the
        // text fills the bottom 154 rows and y 400 is blue.
        assertEquals(512, top.getHeight());
        assertEquals(Color.RED, top.getPixel(256, 100));
        assertEquals(0, Color.alpha(top.getPixel(20, 100)));   // a 358 px square, centred
        assertEquals(Color.BLUE, top.getPixel(256, 400));

        // TOP_SMALL scales the picture to the text height, 154. Centered, it spans about x
        // 179..332, so x 150 falls left of it.
        Bitmap topSmall = compose(text, image, ImagePosition.TOP_SMALL);
        assertEquals(Color.RED, topSmall.getPixel(256, 100));
        assertEquals(0, Color.alpha(topSmall.getPixel(150, 100)));   // a 154 px square
        assertEquals(Color.BLUE, topSmall.getPixel(256, 200));

        Bitmap bottom = compose(text, image, ImagePosition.BOTTOM);
        assertEquals(Color.BLUE, bottom.getPixel(256, 50));
        assertEquals(Color.RED, bottom.getPixel(256, 300));

        Bitmap bottomSmall = compose(text, image, ImagePosition.BOTTOM_SMALL);
        assertEquals(Color.BLUE, bottomSmall.getPixel(256, 50));
        // BOTTOM_SMALL leaves a clear band at y 300 between the text at the top and the picture
        // near the bottom.
        assertEquals(0, Color.alpha(bottomSmall.getPixel(256, 300)));
        assertEquals(Color.RED, bottomSmall.getPixel(256, 450));

        Bitmap center = compose(text, image, ImagePosition.CENTER);
        assertEquals(Color.BLUE, center.getPixel(256, 50));
        assertEquals(Color.RED, center.getPixel(10, 300));     // the image fills the background

        Bitmap gone = compose(text, image, ImagePosition.GONE);
        // GONE returns only the text's 154 rows.
        assertEquals(154, gone.getHeight());
        assertEquals(Color.BLUE, gone.getPixel(256, 50));

        // With no picture, the task hands back the very same text bitmap instance.
        assertSame(text, compose(text, null, ImagePosition.TOP));
    }
}
