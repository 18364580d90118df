/*
 * Checks the picker in type 2, a multiple pick. It must list both store pictures, refuse to
 * confirm when nothing is chosen by showing a toast, and mark a clicked item as selected.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import cylxx.lxxjs.xvte.R;

import flc.ast.activity.SelectPicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectPicActivityTest {

    @Test
    public void listsStorePicturesAndPicksSeveral() throws Exception {
        MediaStoreProvider store = MediaStoreProvider.install();
        store.addPicture(40, 30, Color.RED);
        store.addPicture(40, 30, Color.BLUE);
        // sType is static and is read when the activity is set up, so it must be set before
        // building.
        SelectPicActivity.sType = 2;
        SelectPicActivity activity = Robolectric.buildActivity(SelectPicActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvPic);
        TestUtil.waitFor(() -> list.getAdapter().getItemCount() == 2);

        TestUtil.click(activity.findViewById(R.id.tvConfirm));
        // No picture has been clicked yet, so confirming only shows this toast.
        assertEquals("Pick 2 to 9 pictures", TestUtil.latestToast());

        TestUtil.clickItem(list, 1);
        assertTrue(list.findViewHolderForAdapterPosition(1).itemView.isSelected());
    }
}
