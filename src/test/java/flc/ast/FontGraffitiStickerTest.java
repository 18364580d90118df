/*
 * Robolectric tests for the text, drawing and sticker screens on a 400 by 400 picture of one
 * colour. Each test opens its screen by type and waits for the picture. It then acts on the views
 * and checks rendered or saved pixels for the chosen colours.
 */
package flc.ast;

import static flc.ast.TestUtil.click;
import static flc.ast.TestUtil.clickItem;
import static flc.ast.TestUtil.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.blankj.utilcode.util.ImageUtils;

import cylxx.lxxjs.xvte.R;

import flc.ast.activity.PhotoFontActivity;
import flc.ast.activity.PhotoGraffitiActivity;
import flc.ast.activity.PhotoStickerActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stark.common.basic.event.usersys.UserSysEventProxy;

@RunWith(RobolectricTestRunner.class)
public class FontGraffitiStickerTest {

    private static final int PICTURE = Color.rgb(200, 120, 60);
    private MediaStoreProvider store;

    @Before
    public void setUp() throws Exception {
        store = MediaStoreProvider.install();
        store.addPicture(400, 400, PICTURE);
    }

    /**
     * Opens a screen by type and returns only once ivPicture shows a bitmap, so later pixel checks
     * see the picture.
     */
    private static <T extends Activity> T open(int type, Class<T> screen) {
        T activity = TestUtil.open(type, screen);
        TestUtil.waitFor(() -> shown(activity.findViewById(R.id.ivPicture)) != null);
        return activity;
    }

    /**
     * Scans every pixel, which for 400 by 400 is 160000 reads, and returns on the first exact
     * match.
     */
    private static boolean hasColour(Bitmap bitmap, int colour) {
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) == colour) return true;
            }
        }
        return false;
    }

    @Test
    public void typedTextShowsInItsColourAndSavesWithThePicture() {
        PhotoFontActivity screen = open(7, PhotoFontActivity.class);
        EditText input = screen.findViewById(R.id.etText);
        TextView text = screen.findViewById(R.id.tvSticker);
        // Typing shows the text view at once with the same text, in the default colour until item
        // 1 picks another.
        input.setText("Hi");
        assertEquals(View.VISIBLE, text.getVisibility());
        assertEquals("Hi", text.getText().toString());
        assertEquals(Color.parseColor("#121526"), text.getCurrentTextColor());
        clickItem(screen.findViewById(R.id.rvList), 1);
        assertEquals(Color.parseColor("#FED61C"), text.getCurrentTextColor());

        // Text of only spaces hides the text view and toasts a prompt.
        input.setText(" ");
        assertEquals(View.GONE, text.getVisibility());
        assertEquals("Please type some text", TestUtil.latestToast());

        input.setText("Hi");
        click(screen.findViewById(R.id.ivSave));
        // Advances the main looper by 100 ms before waiting, so work the save posts with a delay
        // can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        TestUtil.waitFor(screen::isFinishing);
        Bitmap saved = store.lastSaved();
        assertTrue(hasColour(saved, Color.parseColor("#FED61C")));
        assertTrue(hasColour(saved, PICTURE));
    }

    @Test
    public void penDrawsInItsColourAndSizeAndTheEraserRemovesIt() {
        PhotoGraffitiActivity screen = open(8, PhotoGraffitiActivity.class);
        View drawing = screen.findViewById(R.id.drawingView);
        SeekBar size = screen.findViewById(R.id.sbSize);
        // Item 1 picks the colour checked later. Size 20 is set and a line is drawn from x 20 to
        // the right edge at mid height.
        clickItem(screen.findViewById(R.id.rvList), 1);
        size.setProgress(20);
        int y = drawing.getHeight() / 2;
        stroke(drawing, 20, y);

        // The eraser shows size 30 while the pen keeps 20, so each tool holds its own size.
        click(screen.findViewById(R.id.ivEraser));
        assertEquals(30, size.getProgress());
        stroke(drawing, drawing.getWidth() / 2, y);
        click(screen.findViewById(R.id.ivPen));
        assertEquals(20, size.getProgress());

        Bitmap view = ImageUtils.view2Bitmap(screen.findViewById(R.id.flComposed));
        int yellow = Color.parseColor("#FED61C");
        // The pen colour reaches 8 pixels below the line's centre but not 14. Where the eraser
        // passed, the picture shows again.
        assertEquals(yellow, view.getPixel(30, y + 8));
        assertNotEquals(yellow, view.getPixel(30, y + 14));
        assertEquals(PICTURE, view.getPixel(drawing.getWidth() / 2 + 10, y));

        click(screen.findViewById(R.id.ivSave));
        TestUtil.waitFor(screen::isFinishing);
        // The saved file must equal the composed view's render pixel for pixel.
        assertTrue(store.lastSaved().sameAs(view));
    }

    /** A stroke from x0 to the right edge of the view at height y. */
    private static void stroke(View view, int x0, int y) {
        // Down, move and up events at times 0, 10 and 20 draw a single horizontal line.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, view.getWidth() - 1, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, view.getWidth() - 1, y, 0));
    }

    @Test
    public void freeStickersAreAddedAndPaidOnesOnlyOncePaid() {
        PhotoStickerActivity screen = open(9, PhotoStickerActivity.class);
        View stickers = screen.findViewById(R.id.stickerView);
        // Renders of the sticker view are compared before and after each click to tell whether a
        // sticker was added.
        Bitmap empty = ImageUtils.view2Bitmap(stickers);
        clickItem(screen.findViewById(R.id.rvList), 0);
        Bitmap one = ImageUtils.view2Bitmap(stickers);
        assertFalse(one.sameAs(empty));

        // Item 7 adds nothing until the user is marked paid, then the same click adds a sticker.
        clickItem(screen.findViewById(R.id.rvList), 7);
        assertTrue(ImageUtils.view2Bitmap(stickers).sameAs(one));
        UserSysEventProxy.getInstance().setPaid(screen, true);
        clickItem(screen.findViewById(R.id.rvList), 7);
        assertFalse(ImageUtils.view2Bitmap(stickers).sameAs(one));

        click(screen.findViewById(R.id.ivSave));
        TestUtil.waitFor(screen::isFinishing);
        Bitmap saved = store.lastSaved();
        assertTrue(hasColour(saved, PICTURE));
        // The centre pixel differs from the picture, so a sticker covers the centre of the saved
        // image.
        assertTrue(saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2) != PICTURE);
    }
}
