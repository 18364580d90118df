/*
 * Robolectric tests of two screens that receive their pictures from outside. ShotResActivity takes
 * its bitmap through the static sBitmap. SubPuzzleActivity takes file paths in its intent. Both
 * tests first call MediaStoreProvider.install and then read the result of a save back through
 * lastSaved. In each test the screen is built, checked for what it draws, made to save, and then
 * expected to finish.
 */
package flc.ast;

import static flc.ast.TestUtil.click;
import static flc.ast.TestUtil.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.Utils;
import com.stark.jigsaw.puzzle.BasePuzzleActivity;

import cylxx.lxxjs.xvte.R;

import flc.ast.activity.ShotResActivity;
import flc.ast.activity.SubPuzzleActivity;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import titlebar.TitleBar;
import titlebar.TitleBarBinder;

@RunWith(RobolectricTestRunner.class)
public class OtherVersionScreensTest {

    @Test
    public void shotResultShowsAndSavesWithPermission() {
        MediaStoreProvider store = MediaStoreProvider.install();
        // The bitmap must be set before the activity is built, because the shown bitmap is
        // compared by identity right after setup. A single green fill means any pixel inside the
        // 30×20 bitmap, such as (5, 5) below, can be checked after the save.
        ShotResActivity.sBitmap = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        ShotResActivity.sBitmap.eraseColor(Color.GREEN);
        ShotResActivity screen = Robolectric.buildActivity(ShotResActivity.class).setup().get();
        assertSame(ShotResActivity.sBitmap, shown(screen.findViewById(R.id.ivPicture)));

        // Media permission is granted before the save click. The test then waits for the screen to
        // finish, and only after that does it read the saved picture.
        TestUtil.grantMedia();
        click(screen.findViewById(R.id.ivSave));
        TestUtil.waitFor(screen::isFinishing);
        assertEquals(Color.GREEN, store.lastSaved().getPixel(5, 5));
    }

    @Test
    public void subPuzzleShowsPicturesRedividesSavesACopyAndCloses() throws Exception {
        MediaStoreProvider store = MediaStoreProvider.install();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(store.addPicture(60, 40, Color.RED));
        paths.add(store.addPicture(60, 40, Color.BLUE));
        // The two paths come from the store in order, red then blue, and travel under
        // BasePuzzleActivity.EXTRA_PATHS.
        Intent intent = new Intent().putStringArrayListExtra(BasePuzzleActivity.EXTRA_PATHS, paths);
        SubPuzzleActivity screen = Robolectric.buildActivity(SubPuzzleActivity.class, intent).setup().get();
        // Idling runs the work that setup posted, so the puzzle view has drawn its pictures before
        // it is captured.
        shadowOf(Looper.getMainLooper()).idle();
        View puzzle = screen.findViewById(R.id.puzzleView);
        Bitmap first = ImageUtils.view2Bitmap(puzzle);
        // The first layout puts the red picture on the left and the blue one on the right. So a
        // pixel 2 in from the left edge at mid-height is red, and one 3 in from the right edge is
        // blue.
        assertEquals(Color.RED, first.getPixel(2, puzzle.getHeight() / 2));
        assertEquals(Color.BLUE, first.getPixel(puzzle.getWidth() - 3, puzzle.getHeight() / 2));

        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Picking item 4 of the layout list rearranges the pictures, so the drawn view must differ
        // from the first capture.
        TestUtil.clickItem(list, 4);
        assertFalse(ImageUtils.view2Bitmap(puzzle).sameAs(first));

        TitleBar titleBar = screen.findViewById(R.id.titleBar);
        View save = TitleBarBinder.getEndTextView(titleBar);
        assertEquals("Save", ((android.widget.TextView) save).getText().toString());
        click(save);
        // The save also writes a copy into the app's external files directory under my_puzzle.
        // Once exactly one file is there, the save has finished, and the store's latest picture
        // must equal what the view shows.
        File copies = new File(Utils.getApp().getExternalFilesDir(null), "my_puzzle");
        TestUtil.waitFor(() -> copies.list() != null && copies.list().length == 1);
        assertTrue(store.lastSaved().sameAs(ImageUtils.view2Bitmap(puzzle)));

        click(titleBar.getBack());
        assertTrue(screen.isFinishing());
    }
}
