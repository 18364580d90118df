/*
 * Robolectric tests for the age-change and emotion screens and for the billing proxy's free-use
 * counting. Each test starts from a media store holding one small picture of a single colour. The
 * tests pick that picture and follow the shown bitmap by identity and by pixel colour. They end by
 * saving and decoding the file the store received.
 */
package flc.ast;

import static flc.ast.TestUtil.click;
import static flc.ast.TestUtil.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cylxx.lxxjs.xvte.R;

import flc.ast.activity.AgeChangeActivity;
import flc.ast.activity.EmoChangeActivity;
import flc.ast.activity.SelectPicActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.usersys.UserSysEventProxy;

@RunWith(RobolectricTestRunner.class)
public class AgeEmoChangeTest {

    private MediaStoreProvider store;

    @Before
    public void setUp() throws Exception {
        store = MediaStoreProvider.install();
        // A 40 by 30 picture of one colour, so a processed result shows up as a different pixel
        // (1, 1).
        store.addPicture(40, 30, Color.rgb(200, 120, 60));
    }

    /** Clicks a button and waits for the picture to change from what it showed. */
    private static Bitmap clickForResult(ImageView picture, Runnable click) {
        // Compared by reference: the wait ends only when a different Bitmap object is shown, not
        // when pixels change.
        Bitmap before = shown(picture);
        click.run();
        TestUtil.waitFor(() -> shown(picture) != before);
        return shown(picture);
    }

    @Test
    public void ageChangeShowsComparesClosesAndSaves() {
        // Picker type 14 with one picture picked is the path this test expects to lead to
        // AgeChangeActivity, which reads the picture from its static sBitmap.
        SelectPicActivity picker = TestUtil.pickAll(14, 1);
        assertEquals(AgeChangeActivity.class, TestUtil.nextStarted(picker));
        Bitmap original = AgeChangeActivity.sBitmap;
        AgeChangeActivity screen = Robolectric.buildActivity(AgeChangeActivity.class).setup().get();
        ImageView picture = screen.findViewById(R.id.ivPicture);
        assertSame(original, shown(picture));

        // Saving before any age result exists must leave the screen open.
        click(screen.findViewById(R.id.ivSave));
        assertFalse(screen.isFinishing());

        Bitmap child = clickForResult(picture, () -> click(screen.findViewById(R.id.ivChildren)));
        Bitmap old = clickForResult(picture, () -> click(screen.findViewById(R.id.ivOld)));
        assertNotEquals(original.getPixel(1, 1), child.getPixel(1, 1));
        assertNotEquals(child.getPixel(1, 1), old.getPixel(1, 1));

        // Holding compare shows the original object. Releasing brings back the last result, and
        // close returns to the original.
        TestUtil.touch(screen.findViewById(R.id.ivCompare), MotionEvent.ACTION_DOWN);
        assertSame(original, shown(picture));
        TestUtil.touch(screen.findViewById(R.id.ivCompare), MotionEvent.ACTION_UP);
        assertSame(old, shown(picture));
        click(screen.findViewById(R.id.ivClose));
        assertSame(original, shown(picture));

        // After a fresh result, save finishes both this screen and the picker and writes a file
        // into the store.
        clickForResult(picture, () -> click(screen.findViewById(R.id.ivOld)));
        click(screen.findViewById(R.id.ivSave));
        TestUtil.waitFor(screen::isFinishing);
        assertTrue(picker.isFinishing());
        assertNotNull(store.lastSaved());
    }

    @Test
    public void emotionsShowTheirOwnResultAndTheFirstTheOriginal() {
        EmoChangeActivity screen = TestUtil.open(15, EmoChangeActivity.class);
        Bitmap original = EmoChangeActivity.sBitmap;
        ImageView picture = screen.findViewById(R.id.ivPicture);
        RecyclerView list = screen.findViewById(R.id.rvList);

        List<Integer> colours = new ArrayList<>();
        // Items 1 to 4 each give a result, and the assertion below needs their pixel (1, 1) values
        // to be four distinct colours.
        for (int i = 1; i < 5; i++) {
            int item = i;
            colours.add(clickForResult(picture, () -> TestUtil.clickItem(list, item)).getPixel(1, 1));
        }
        assertEquals(4, colours.stream().distinct().count());
        // Item 0 shows sBitmap itself, not a copy, so no wait is needed.
        TestUtil.clickItem(list, 0);
        assertSame(original, shown(picture));

        Bitmap sad = clickForResult(picture, () -> TestUtil.clickItem(list, 3));
        click(screen.findViewById(R.id.ivSave));
        TestUtil.waitFor(screen::isFinishing);
        // Item 3's result and the saved file are compared on their green channel, with a tolerance
        // of 6.
        assertEquals(Color.green(sad.getPixel(1, 1)), Color.green(store.lastSaved().getPixel(1, 1)), 6);
    }

    @Test
    public void billingGivesFreeUsesThenAsksPayment() {
        UserSysEventProxy billing = UserSysEventProxy.getInstance();
        List<Boolean> answers = new ArrayList<>();
        // With 2 free uses, the first two calls answer true and the third false. After
        // setPaid(true) the fourth answers true, giving true, true, false, true.
        for (int i = 0; i < 3; i++) {
            billing.payEventWithFreeNumOfTimes(RuntimeEnvironment.getApplication(), "tag", 2, answers::add);
        }
        billing.setPaid(RuntimeEnvironment.getApplication(), true);
        billing.payEventWithFreeNumOfTimes(RuntimeEnvironment.getApplication(), "tag", 2, answers::add);
        assertEquals(List.of(true, true, false, true), answers);
    }
}
