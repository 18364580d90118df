/*
 * Helpers the screen tests share for driving Robolectric's main looper. click spaces clicks apart
 * on the looper's clock, and waitFor alternates idling with short real sleeps until results from
 * background threads arrive. pickAll and open walk through SelectPicActivity, while nextStarted
 * and latestToast read what the shadows recorded. sClicks is static, so its count carries across
 * every test in the same JVM.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cylxx.lxxjs.xvte.R;

import flc.ast.activity.SelectPicActivity;

import org.robolectric.Robolectric;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Shared steps of the screen tests. */
public final class TestUtil {

    private TestUtil() {
    }

    /**
     * Both READ_MEDIA_IMAGES and READ_MEDIA_VIDEO are granted on the shadow application.
     */
    public static void grantMedia() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
    }

    /** Clicks of the whole run, so that each comes later than the one before. */
    private static long sClicks;

    /**
     * Clicks as a person would: a second after the click before, even one of an earlier test (the
     * clock starts anew with each test), so that no click counts as a double tap.
     */
    public static void click(View view) {
        // The nth click of the run is due at 100000 + 1000·n ms of uptime, and the looper always
        // advances by at least 1000 ms. For example, the third click with uptime at 100500 is due
        // at 103000, so the looper idles 2500 ms. If uptime were already 104000, it would idle
        // 1000 ms.
        long due = 100_000 + 1000 * ++sClicks;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(1000, due - SystemClock.uptimeMillis())));
        view.performClick();
        // Runs whatever the click posted, so its effects are visible when click returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (background work posts its results there). */
    public static void waitFor(BooleanSupplier condition) {
        // Stops after at most 500 rounds, about 5 s of real sleep plus idling. Idling before and
        // after each sleep picks up results posted by other threads while the test thread slept.
        // If the condition still fails at the end, an AssertionError is thrown.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }

    /**
     * Opens the picker for a type as the pages do and picks every picture of the store (the first
     * only for single-pick types), confirming a multiple pick; returns the picker.
     */
    public static SelectPicActivity pickAll(int type, int pictures) {
        SelectPicActivity.sType = type;
        SelectPicActivity picker = Robolectric.buildActivity(SelectPicActivity.class).setup().get();
        RecyclerView list = picker.findViewById(R.id.rvPic);
        // The adapter's count must equal pictures exactly, or the wait times out.
        waitFor(() -> list.getAdapter().getItemCount() == pictures);
        // A visible confirm button is taken as the sign of a multiple pick. Otherwise only item 0
        // is clicked and no confirm follows.
        boolean multi = picker.findViewById(R.id.tvConfirm).getVisibility() == View.VISIBLE;
        for (int i = 0; i < (multi ? pictures : 1); i++) {
            clickItem(list, i);
        }
        if (multi) click(picker.findViewById(R.id.tvConfirm));
        return picker;
    }

    /** Picks the store's first picture for a type and builds the screen that the picker starts. */
    public static <T extends Activity> T open(int type, Class<T> screen) {
        // The count passed is 1, so the store must hold exactly one picture.
        SelectPicActivity picker = pickAll(type, 1);
        assertEquals(screen, nextStarted(picker));
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Lays a list out wide enough for all its items and clicks one. */
    public static void clickItem(RecyclerView list, int position) {
        // measure(0, 0) passes UNSPECIFIED specs. The fixed 5000×3000 layout then binds enough
        // holders for findViewHolderForAdapterPosition to find the item. If the item is not bound,
        // that call gives null and performClick throws a NullPointerException.
        list.measure(0, 0);
        list.layout(0, 0, 5000, 3000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The bitmap an image view shows, or null. */
    public static Bitmap shown(ImageView view) {
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
    }

    public static void touch(View view, int action) {
        // The down time and event time are 0, the event is at (1, 1), and it carries no meta
        // state. The event is not recycled afterwards.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
    }

    /** The activity the app started last, or null. */
    public static Class<?> nextStarted(Activity from) {
        // The shadow hands out each recorded start intent once, so a second call does not return
        // it again. An intent without a component gives null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent() == null ? null : classOf(intent);
    }

    private static Class<?> classOf(Intent intent) {
        try {
            // A missing class is rethrown unchecked.
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Text of the latest toast (utilcode shows its own view). */
    public static String latestToast() {
        // When the toast has its own view, that view is searched depth first for a TextView.
        // Otherwise the text the shadow recorded is used.
        if (ShadowToast.getLatestToast() == null) return null;
        View view = ShadowToast.getLatestToast().getView();
        return view == null ? ShadowToast.getTextOfLatestToast() : findText(view);
    }

    /**
     * Returns the first TextView found depth first, even one whose text is empty, or null if there
     * is none.
     */
    private static String findText(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = findText(((ViewGroup) view).getChildAt(i));
                if (text != null) return text;
            }
        }
        return null;
    }
}
