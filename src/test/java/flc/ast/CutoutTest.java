/*
 * Robolectric tests for the cut-out screens on one 40 by 30 picture of a single colour. One screen
 * puts the picture on a chosen colour. The other uses sType to pick a background list or a
 * template list, and its later saves go through the billing proxy. Colours are read from decoded
 * drawables and from renders of the composed area.
 */
package flc.ast;

import static flc.ast.TestUtil.click;
import static flc.ast.TestUtil.clickItem;
import static flc.ast.TestUtil.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;

import cylxx.lxxjs.xvte.R;

import flc.ast.activity.CutoutBgColorActivity;
import flc.ast.activity.CutoutTemplateActivity;
import flc.ast.activity.SelectPicActivity;
import flc.ast.view.CutoutView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stark.common.basic.event.usersys.UserSysEventProxy;

@RunWith(RobolectricTestRunner.class)
public class CutoutTest {

    private static final int PICTURE = Color.rgb(200, 120, 60);
    private MediaStoreProvider store;

    @Before
    public void setUp() throws Exception {
        store = MediaStoreProvider.install();
        store.addPicture(40, 30, PICTURE);
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.rvList);
    }

    /** The colour of a drawable placeholder. */
    private static int colourOf(Activity activity, int drawable) {
        // Decodes the drawable resource and reads pixel (1, 1), taking the drawable to be one
        // colour throughout.
        return BitmapFactory.decodeResource(activity.getResources(), drawable).getPixel(1, 1);
    }

    /** The composed area's top left pixel: the background behind the picture. */
    private static int corner(Activity activity) {
        // Renders the composed view to a bitmap, so the result reflects what is drawn rather than
        // a view property.
        return ImageUtils.view2Bitmap(activity.findViewById(R.id.flComposed)).getPixel(1, 1);
    }

    @Test
    public void pictureOnColourSavesBothAndCloses() {
        SelectPicActivity picker = TestUtil.pickAll(11, 1);
        assertEquals(CutoutBgColorActivity.class, TestUtil.nextStarted(picker));
        CutoutBgColorActivity screen = Robolectric.buildActivity(CutoutBgColorActivity.class).setup().get();
        View composed = screen.findViewById(R.id.flComposed);
        assertEquals(Color.parseColor("#121526"), ((ColorDrawable) composed.getBackground()).getColor());
        RecyclerView colours = list(screen);
        // Measuring and laying out the list in a wide area makes it create view holders, so
        // position 0's holder exists for the selected check.
        colours.measure(0, 0);
        colours.layout(0, 0, 5000, 200);
        assertTrue(colours.findViewHolderForAdapterPosition(0).itemView.isSelected());

        // Item 2 swaps the composed background to its colour, and the saved file shows that colour
        // at the top and the picture at the centre.
        clickItem(list(screen), 2);
        assertEquals(Color.parseColor("#FF887C"), ((ColorDrawable) composed.getBackground()).getColor());
        click(screen.findViewById(R.id.ivSave));
        TestUtil.waitFor(screen::isFinishing);
        assertTrue(picker.isFinishing());
        Bitmap saved = store.lastSaved();
        assertEquals(Color.parseColor("#FF887C"), saved.getPixel(saved.getWidth() / 2, 1));
        assertEquals(PICTURE, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
    }

    @Test
    public void backgroundsGoBehindThePictureAndTheFirstSaveIsFree() {
        CutoutTemplateActivity screen = TestUtil.open(1, CutoutTemplateActivity.class);
        assertEquals("Backgrounds", ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString());
        // Type 1 builds a list of 9 backgrounds, and the first is shown before any click.
        assertEquals(9, list(screen).getAdapter().getItemCount());
        assertEquals(colourOf(screen, R.drawable.a), corner(screen));

        clickItem(list(screen), 2);
        assertEquals(colourOf(screen, R.drawable.c), corner(screen));
        // The screen finishes with no payment step, so this first save counts as free.
        click(screen.findViewById(R.id.ivSave));
        TestUtil.waitFor(screen::isFinishing);
        assertEquals(colourOf(screen, R.drawable.c), store.lastSaved().getPixel(1, 1));
    }

    @Test
    public void templatesShowOnTheTemplateViewOrAsBackgroundAndSavesArePaidAfterThree() {
        // Choosing background 8 first leaves that index in place when the next screen opens.
        CutoutTemplateActivity backgrounds = TestUtil.open(1, CutoutTemplateActivity.class);
        clickItem(list(backgrounds), 8);
        // sType is static, so setting it here decides which list the next screen builds, here the
        // 8-item template list.
        CutoutTemplateActivity.sType = 0;
        CutoutTemplateActivity screen = Robolectric.buildActivity(CutoutTemplateActivity.class).setup().get();
        CutoutView cutout = screen.findViewById(R.id.cutoutView);
        assertEquals(8, list(screen).getAdapter().getItemCount());
        // The last background's index is past the templates: the first template is selected.
        assertEquals(colourOf(screen, R.drawable.mb_fw), shown(cutout.getModelImgView()).getPixel(1, 1));

        clickItem(list(screen), 3);
        assertEquals(colourOf(screen, R.drawable.mb_tm), shown(cutout.getModelImgView()).getPixel(1, 1));
        // Item 6 clears the model view and shows its drawable behind the picture instead.
        clickItem(list(screen), 6);
        assertNull(cutout.getModelImgView().getDrawable());
        assertEquals(colourOf(screen, R.drawable.mb_fs), corner(screen));

        // Three calls with the download_photo tag and 3 free uses use up the free uses, so the
        // next save stays on the screen.
        for (int i = 0; i < 3; i++) {
            UserSysEventProxy.getInstance().payEventWithFreeNumOfTimes(screen, "download_photo", 3, paid -> { });
        }
        click(screen.findViewById(R.id.ivSave));
        assertFalse(screen.isFinishing());
        // Once marked paid, the same save goes through and the file's corner has item 6's colour.
        UserSysEventProxy.getInstance().setPaid(screen, true);
        click(screen.findViewById(R.id.ivSave));
        TestUtil.waitFor(screen::isFinishing);
        assertEquals(colourOf(screen, R.drawable.mb_fs), store.lastSaved().getPixel(1, 1));
    }
}
