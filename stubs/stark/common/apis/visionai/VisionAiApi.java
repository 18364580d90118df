// Stand-in for the outside cloud vision service, which is not rebuilt here: each operation answers
// on the main thread with a bitmap computed from the input (a colour change of its own); no input
// bitmap gives false, a message and null.
package stark.common.apis.visionai;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;

import stark.common.apis.visionai.base.ResultCallback;

import stark.common.apis.visionai.base.EmotionEditType;

public class VisionAiApi {

    public void repairOldPhoto(Context context, Bitmap bitmap, ResultCallback callback) {
        ColorMatrix matrix = new ColorMatrix(new float[]{
                1.4f, 0, 0, 0, -40, 0, 1.4f, 0, 0, -40, 0, 0, 1.4f, 0, -40, 0, 0, 0, 1, 0});
        answer(bitmap, matrix, callback);
    }

    public void facePretty(Context context, Bitmap bitmap, ResultCallback callback) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setScale(1.2f, 1.15f, 1.1f, 1);
        answer(bitmap, matrix, callback);
    }

    public void eyeClose2Open(Context context, Bitmap bitmap, ResultCallback callback) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(1.8f);
        answer(bitmap, matrix, callback);
    }

    /** Younger ages come out brighter and more colourful, older ones paler and darker. */
    public void ageGeneration(Context context, Bitmap bitmap, int age, ResultCallback callback) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(Math.max(0, 1 - age / 100f));
        float light = 1 + (30 - age) / 200f;
        ColorMatrix scale = new ColorMatrix();
        scale.setScale(light, light, light, 1);
        matrix.postConcat(scale);
        answer(bitmap, matrix, callback);
    }

    /** Each emotion turns the hues by its own angle. */
    public void emotionEdit(Context context, Bitmap bitmap, EmotionEditType type, ResultCallback callback) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setRotate(2, 60 * (type.ordinal() + 1));
        answer(bitmap, matrix, callback);
    }

    private static void answer(Bitmap bitmap, ColorMatrix matrix, ResultCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        if (bitmap == null) {
            main.post(() -> callback.onResult(false, "No picture to process", null));
            return;
        }
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(bitmap, 0, 0, paint);
        main.post(() -> callback.onResult(true, "Done", result));
    }
}
