/*
 * Robolectric tests for the shared processing screen, reached from the picker with a type. They
 * check that a processed copy replaces the picked bitmap and that compare swaps the two while
 * held. They also check that saving writes the result to the store and closes the screen and the
 * picker.
 */
package flc.ast;

import static flc.ast.TestUtil.click;
import static flc.ast.TestUtil.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import cylxx.lxxjs.xvte.R;

import flc.ast.activity.CommonActivity;
import flc.ast.activity.SelectPicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonActivityTest {

    @Test
    public void pickedPictureIsProcessedComparedAndSaved() throws Exception {
        MediaStoreProvider store = MediaStoreProvider.install();
        store.addPicture(40, 30, Color.rgb(90, 90, 90));
        SelectPicActivity picker = TestUtil.pickAll(12, 1);
        assertEquals(CommonActivity.class, TestUtil.nextStarted(picker));
        // The picker hands its type on through the static CommonActivity.sType, which the screen
        // reads when it is built.
        assertEquals(12, CommonActivity.sType);

        CommonActivity screen = Robolectric.buildActivity(CommonActivity.class).setup().get();
        ImageView picture = screen.findViewById(R.id.ivPicture);
        // Processing ends when the shown bitmap is no longer the sBitmap object itself.
        TestUtil.waitFor(() -> shown(picture) != CommonActivity.sBitmap);
        Bitmap result = shown(picture);
        assertNotEquals(CommonActivity.sBitmap.getPixel(5, 5), result.getPixel(5, 5));

        View compare = screen.findViewById(R.id.ivCompare);
        TestUtil.touch(compare, MotionEvent.ACTION_DOWN);
        assertSame(CommonActivity.sBitmap, shown(picture));
        TestUtil.touch(compare, MotionEvent.ACTION_UP);
        assertSame(result, shown(picture));

        click(screen.findViewById(R.id.ivSave));
        TestUtil.waitFor(screen::isFinishing);
        assertTrue(picker.isFinishing());
        // The toast text is compared literally, so changing the message string breaks this check.
        assertEquals("Saved to the gallery", TestUtil.latestToast());
        Bitmap saved = store.lastSaved();
        assertEquals(40, saved.getWidth());
        // The saved file keeps the 40 pixel width. Its red channel matches the result within 4.
        assertEquals(Color.red(result.getPixel(5, 5)), Color.red(saved.getPixel(5, 5)), 4);
    }

    @Test
    public void reselectGoesBackToPicker() {
        // sBitmap is set directly, so the screen can open without going through the picker.
        CommonActivity.sBitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        CommonActivity screen = Robolectric.buildActivity(CommonActivity.class).setup().get();
        click(screen.findViewById(R.id.ivReSelPic));
        assertTrue(screen.isFinishing());
    }
}
