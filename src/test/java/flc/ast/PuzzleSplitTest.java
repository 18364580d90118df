/*
 * Drives the picker into PhotoPuzzleActivity and PhotoSplitActivity with plain-coloured pictures
 * in the store, then checks what each screen draws and saves. showsAll lets a test check that
 * every picture is visible without knowing where the layout places it. The puzzle test checks that
 * saving with a chosen layout works only after the user is marked paid. join picks two pictures of
 * different sizes for a joining type, rebuilds the screen once, saves, and returns the saved
 * bitmap.
 */
package flc.ast;

import static flc.ast.TestUtil.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import cylxx.lxxjs.xvte.R;

import flc.ast.activity.PhotoPuzzleActivity;
import flc.ast.activity.PhotoSplitActivity;
import flc.ast.activity.SelectPicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stark.common.basic.event.usersys.UserSysEventProxy;

@RunWith(RobolectricTestRunner.class)
public class PuzzleSplitTest {

    private static final int[] COLOURS = {Color.RED, Color.GREEN, Color.BLUE};

    /**
     * Counts the colours of COLOURS that appear at least once. The labelled break leaves both
     * loops at the first hit, so each colour adds at most one, and the result is true only when
     * all three are found. Stepping by 2 in each direction samples a quarter of the pixels, so a
     * region only one pixel wide can be missed.
     */
    private static boolean showsAll(Bitmap bitmap) {
        int found = 0;
        for (int colour : COLOURS) {
            search:
            for (int x = 0; x < bitmap.getWidth(); x += 2) {
                for (int y = 0; y < bitmap.getHeight(); y += 2) {
                    if (bitmap.getPixel(x, y) == colour) {
                        found++;
                        break search;
                    }
                }
            }
        }
        return found == COLOURS.length;
    }

    @Test
    public void puzzleShowsPicturesRedividesAndSavesPaidLayoutsOnlyOncePaid() throws Exception {
        MediaStoreProvider store = MediaStoreProvider.install();
        for (int colour : COLOURS) store.addPicture(60, 40, colour);
        // Type 2 is a multiple pick, so all three pictures are clicked and then confirmed. The
        // picks must land in the static picPuzzleList, which is why the puzzle screen below is
        // built without an intent.
        SelectPicActivity picker = TestUtil.pickAll(2, 3);
        assertEquals(PhotoPuzzleActivity.class, TestUtil.nextStarted(picker));
        assertEquals(3, PhotoPuzzleActivity.picPuzzleList.size());
        PhotoPuzzleActivity screen = Robolectric.buildActivity(PhotoPuzzleActivity.class).setup().get();
        View puzzle = screen.findViewById(R.id.puzzleView);
        // The pictures load after setup, so the test keeps idling until all three colours appear
        // before taking the reference capture.
        TestUtil.waitFor(() -> showsAll(ImageUtils.view2Bitmap(puzzle)));
        Bitmap first = ImageUtils.view2Bitmap(puzzle);

        RecyclerView list = screen.findViewById(R.id.rvList);
        TestUtil.clickItem(list, 4);
        Bitmap straight = ImageUtils.view2Bitmap(puzzle);
        assertTrue(showsAll(straight));
        assertFalse(straight.sameAs(first));

        // With layout 4 chosen, the first save click leaves the screen open while the user is
        // unpaid. After setPaid, the same click saves and finishes the screen.
        click(screen.findViewById(R.id.ivSave));
        assertFalse(screen.isFinishing());
        UserSysEventProxy.getInstance().setPaid(screen, true);
        click(screen.findViewById(R.id.ivSave));
        TestUtil.waitFor(screen::isFinishing);
        assertTrue(showsAll(store.lastSaved()));
    }

    /**
     * The store holds a 100×50 red picture followed by a 200×200 blue one. The test below shows
     * how they are joined. Top to bottom, the blue one is scaled to the first picture's width,
     * 200×200 to 100×100, which gives 100×150. Side by side, it is scaled to the first picture's
     * height, to 50×50, which gives 150×50.
     */
    private static Bitmap join(int type) throws Exception {
        MediaStoreProvider store = MediaStoreProvider.install();
        store.addPicture(100, 50, Color.RED);
        store.addPicture(200, 200, Color.BLUE);
        SelectPicActivity picker = TestUtil.pickAll(type, 2);
        assertEquals(PhotoSplitActivity.class, TestUtil.nextStarted(picker));
        ActivityController<PhotoSplitActivity> controller = Robolectric.buildActivity(PhotoSplitActivity.class).setup();
        // The first build must have shown its joined image before the controller recreates the
        // activity.
        TestUtil.waitFor(((SubsamplingScaleImageView) controller.get().findViewById(R.id.ivLongPicture))::hasImage);
        // Turning the device builds the screen anew: it joins the same way again.
        PhotoSplitActivity screen = controller.recreate().get();
        SubsamplingScaleImageView shown = screen.findViewById(R.id.ivLongPicture);
        TestUtil.waitFor(shown::hasImage);
        click(screen.findViewById(R.id.ivSave));
        TestUtil.waitFor(screen::isFinishing);
        return store.lastSaved();
    }

    @Test
    public void longPictureJoinsTopToBottomOrLeftToRight() throws Exception {
        Bitmap vertical = join(3);
        assertEquals(100, vertical.getWidth());
        assertEquals(150, vertical.getHeight());
        // Point (50, 120) lies below row 50, inside the blue part of the vertical join. Point
        // (120, 25) lies right of column 100, inside the blue part of the horizontal join.
        assertEquals(Color.BLUE, vertical.getPixel(50, 120));
        Bitmap horizontal = join(4);
        assertEquals(150, horizontal.getWidth());
        assertEquals(50, horizontal.getHeight());
        assertEquals(Color.BLUE, horizontal.getPixel(120, 25));
    }
}
