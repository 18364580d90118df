/*
 * Robolectric tests for the home screen. They check that the tabs swap which page's views are in
 * the tree. They also check that the home buttons open the picker with the static type each one
 * sets, and that nothing opens without the media permission.
 */
package flc.ast;

import static flc.ast.TestUtil.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import cylxx.lxxjs.xvte.R;

import flc.ast.activity.SelectPicActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private HomeActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Runs the tasks posted during setup, so the first page's views exist before each test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tabsSwitchBetweenPages() {
        assertNotNull(activity.findViewById(R.id.ivFPuzzle));
        click(activity.findViewById(R.id.tvHomeEffects));
        assertNotNull(activity.findViewById(R.id.ivBeautify));
        // The edit page's views leave the tree while the effects page shows.
        assertNull(activity.findViewById(R.id.ivFPuzzle));
        click(activity.findViewById(R.id.tvHomeEdit));
        assertNotNull(activity.findViewById(R.id.ivFPuzzle));
    }

    @Test
    public void grantedButtonsOpenPickerWithTheirType() {
        // Grants the media permission first. Without it the buttons open nothing, as the last test
        // shows.
        TestUtil.grantMedia();
        click(activity.findViewById(R.id.tvTab4));
        assertEquals(SelectPicActivity.class, TestUtil.nextStarted(activity));
        // tvTab4 sets picker type 8.
        assertEquals(8, SelectPicActivity.sType);

        RecyclerView backgrounds = activity.findViewById(R.id.rvBg);
        // Background item 2 sets type 1 and marks that item selected.
        TestUtil.clickItem(backgrounds, 2);
        assertEquals(SelectPicActivity.class, TestUtil.nextStarted(activity));
        assertEquals(1, SelectPicActivity.sType);
        assertEquals(true, backgrounds.findViewHolderForAdapterPosition(2).itemView.isSelected());

        click(activity.findViewById(R.id.tvHomeEffects));
        click(activity.findViewById(R.id.tvMake2));
        assertEquals(SelectPicActivity.class, TestUtil.nextStarted(activity));
        // tvMake2 on the effects page sets type 15.
        assertEquals(15, SelectPicActivity.sType);
    }

    @Test
    public void deniedPermissionOpensNothing() {
        // sType is static and keeps its value across tests, so it is reset to 0 to show the denied
        // click leaves it untouched.
        SelectPicActivity.sType = 0;
        click(activity.findViewById(R.id.ivFPuzzle));
        assertNotEquals(SelectPicActivity.class, TestUtil.nextStarted(activity));
        assertEquals(0, SelectPicActivity.sType);
    }
}
