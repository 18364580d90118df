/*
 * Robolectric tests for the crop, filter and background-colour screens, all on one 400 by 200
 * picture of a single colour. Each test opens its screen by type and clicks list items by
 * position. It checks what is shown, then saves and inspects the decoded file the store received.
 */
package flc.ast;

import static flc.ast.TestUtil.click;
import static flc.ast.TestUtil.clickItem;
import static flc.ast.TestUtil.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.imagezoom.ZoomImageView;

import cylxx.lxxjs.xvte.R;

import flc.ast.activity.PhotoBgActivity;
import flc.ast.activity.PhotoClipsActivity;
import flc.ast.activity.PhotoFilterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClipsFilterBgTest {

    private MediaStoreProvider store;

    @Before
    public void setUp() throws Exception {
        store = MediaStoreProvider.install();
        store.addPicture(400, 200, Color.rgb(200, 120, 60));
    }

    @Test
    public void ratiosSetTheCropBoxAndSaveCropsTheOriginal() {
        PhotoClipsActivity screen = TestUtil.open(5, PhotoClipsActivity.class);
        CropImageView crop = screen.findViewById(R.id.cropView);
        RectF picture = ((ZoomImageView) screen.findViewById(R.id.ivZoom)).getBitmapRect();
        // Before any ratio is chosen, the crop box equals the picture's on-screen rectangle.
        assertEquals(picture, crop.getCropRect());

        // Item 1 gives a square whose side is the picture's height, the shorter side of the 400 by
        // 200 picture. Item 0 restores the full rectangle.
        clickItem(screen.findViewById(R.id.rvList), 1);
        RectF square = crop.getCropRect();
        assertEquals(square.width(), square.height(), 0.01);
        assertEquals(picture.height(), square.height(), 0.01);
        clickItem(screen.findViewById(R.id.rvList), 0);
        assertEquals(picture, crop.getCropRect());

        clickItem(screen.findViewById(R.id.rvList), 1);
        click(screen.findViewById(R.id.ivSave));
        TestUtil.waitFor(screen::isFinishing);
        Bitmap saved = store.lastSaved();
        // The 200 by 200 file matches a square cut at the full size of the 400 by 200 picture.
        assertEquals(200, saved.getWidth());
        assertEquals(200, saved.getHeight());
    }

    @Test
    public void filtersShowFilteredCopiesAndSaveWhatIsShown() {
        PhotoFilterActivity screen = TestUtil.open(6, PhotoFilterActivity.class);
        ImageView picture = screen.findViewById(R.id.ivPicture);
        // The picture may not be shown yet when the screen opens, so the test waits for it.
        TestUtil.waitFor(() -> shown(picture) != null);
        int original = shown(picture).getPixel(1, 1);

        clickItem(screen.findViewById(R.id.rvList), 1);
        // Each wait ends when pixel (1, 1) differs from the previous filter's, so item 1 and item
        // 3 must produce different colours.
        TestUtil.waitFor(() -> shown(picture).getPixel(1, 1) != original);
        int grey = shown(picture).getPixel(1, 1);
        clickItem(screen.findViewById(R.id.rvList), 3);
        TestUtil.waitFor(() -> shown(picture).getPixel(1, 1) != grey);
        int inverted = shown(picture).getPixel(1, 1);
        assertNotEquals(original, inverted);
        // Item 0 restores the original colour at once, without a wait.
        clickItem(screen.findViewById(R.id.rvList), 0);
        assertEquals(original, shown(picture).getPixel(1, 1));

        clickItem(screen.findViewById(R.id.rvList), 3);
        TestUtil.waitFor(() -> shown(picture).getPixel(1, 1) == inverted);
        click(screen.findViewById(R.id.ivSave));
        // Here save finishes the screen straight away, while the other screens need waitFor.
        assertTrue(screen.isFinishing());
        // Red channels of the shown and saved pixels are compared with a tolerance of 6.
        assertEquals(Color.red(inverted), Color.red(store.lastSaved().getPixel(1, 1)), 6);
    }

    @Test
    public void coloursGoBehindThePictureAndSaveWithIt() {
        PhotoBgActivity screen = TestUtil.open(10, PhotoBgActivity.class);
        View composed = screen.findViewById(R.id.flComposed);
        ImageView picture = screen.findViewById(R.id.ivZoom);
        TestUtil.waitFor(() -> shown(picture) != null);
        // The composed area's background is a ColorDrawable and starts in the test's expected
        // default colour.
        assertEquals(Color.parseColor("#121526"), ((ColorDrawable) composed.getBackground()).getColor());

        clickItem(screen.findViewById(R.id.rvList), 3);
        assertEquals(Color.parseColor("#FF4D4E"), ((ColorDrawable) composed.getBackground()).getColor());
        click(screen.findViewById(R.id.ivSave));
        TestUtil.waitFor(screen::isFinishing);
        Bitmap saved = store.lastSaved();
        // The top-centre pixel has the chosen colour while the centre pixel has the picture's, so
        // the saved image includes the coloured margin around the picture.
        assertEquals(Color.parseColor("#FF4D4E"), saved.getPixel(saved.getWidth() / 2, 1));
        assertEquals(Color.rgb(200, 120, 60), saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
    }
}
