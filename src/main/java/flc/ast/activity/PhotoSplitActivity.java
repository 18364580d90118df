/*
 * Joins the pictures in the static picSplitList into one long image, shows it, and saves it to the
 * album. initView starts getLongFigureImage with the static isVertical flag. On a background
 * thread it decodes each file, rotates it upright by its stored degree, and folds it into the
 * running result with pintu (top to bottom) or horizontalPintu (left to right). The result is kept
 * in mLongFigureBitmap, which the save button writes as a PNG before closing this screen and the
 * picture picker.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.davemorrissey.labs.subscaleview.ImageSource;

import cylxx.lxxjs.xvte.R;

import flc.ast.BaseAc;

import com.blankj.utilcode.util.ImageUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.List;

import flc.ast.databinding.ActivityPhotoSplitBinding;

import stark.common.basic.utils.RxUtil;

public class PhotoSplitActivity extends BaseAc<ActivityPhotoSplitBinding> {

    /**
     * Read in order: the first entry is the starting bitmap and each later one is appended to it.
     */
    public static List<String> picSplitList;
    /**
     * Set only when the join returns a non-null bitmap; the save task reads it.
     */
    private Bitmap mLongFigureBitmap;
    /**
     * A static flag shared between the background join and its callback.
     */
    public static boolean isPicTooLarge;
    /**
     * Set by the picker: true joins the pictures top to bottom, false left to right.
     */
    public static boolean isVertical;

    private void getLongFigureImage(boolean isAdd) {
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                Bitmap bitmap = null;
                // Reset here so that a failure in an earlier join does not show the toast again.
                isPicTooLarge = false;
                try {
                    bitmap = BitmapFactory.decodeFile(picSplitList.get(0));
                    // Rotates about the centre by the degree ImageUtils reads from the file, so
                    // sideways pictures are joined upright; the final true lets rotate recycle the
                    // source bitmap.
                    bitmap = ImageUtils.rotate(bitmap, ImageUtils.getRotateDegree(picSplitList.get(0)), bitmap.getWidth() / 2, bitmap.getHeight() / 2, true);
                    for (int i = 1; i < picSplitList.size(); i++) {
                        Bitmap map = BitmapFactory.decodeFile(picSplitList.get(i));
                        map = ImageUtils.rotate(map, ImageUtils.getRotateDegree(picSplitList.get(i)), map.getWidth() / 2, map.getHeight() / 2, true);
                        // isAdd true appends the picture below, and false appends it to the right.
                        if (isAdd) {
                            bitmap = pintu(bitmap, map);
                        } else {
                            bitmap = horizontalPintu(bitmap, map);
                        }
                    }
                } catch (OutOfMemoryError error) {
                    isPicTooLarge = true;
                }
                emitter.onNext(bitmap);
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                // The warning and the image are independent, so a partial join is still shown
                // after the toast.
                if (isPicTooLarge) {
                    ToastUtils.showShort(R.string.pic_is_too_large);
                }
                if (bitmap != null) {
                    mDataBinding.e.setImage(ImageSource.bitmap(bitmap));
                    mLongFigureBitmap = bitmap;
                }
            }
        });
    }

    /**
     * 水平拼图
     */
    private Bitmap horizontalPintu(Bitmap oriBitmap, Bitmap picBitmap) {
        // The running image is capped at 1024 pixels high and keeps its ratio; for example, 2000
        // by 3000 becomes 682 by 1024.
        if (oriBitmap.getHeight() > 1024) {
            oriBitmap = ImageUtils.scale(oriBitmap, (oriBitmap.getWidth() * 1024) / oriBitmap.getHeight(), 1024, true);
        }
        int imgHeight = oriBitmap.getHeight();

        Bitmap newBitmap;
        if (picBitmap.getHeight() != imgHeight) {
            // The new picture is scaled to the same height and keeps its ratio. For example, 800
            // by 600 against a height of 1024 becomes 1365 wide, which gives a 2047 by 1024
            // result.
            int width = (picBitmap.getWidth() * imgHeight) / picBitmap.getHeight();
            newBitmap = Bitmap.createBitmap(oriBitmap.getWidth() + width, imgHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(newBitmap);
            Bitmap scaledBitmap = ImageUtils.scale(picBitmap, width, imgHeight, true);
            canvas.drawBitmap(oriBitmap, 0, 0, null);
            canvas.drawBitmap(scaledBitmap, oriBitmap.getWidth(), 0, null);
        } else {
            int w1 = oriBitmap.getWidth();
            int w2 = picBitmap.getWidth();
            newBitmap = Bitmap.createBitmap(w1 + w2, imgHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(newBitmap);
            canvas.drawBitmap(oriBitmap, 0, 0, null);
            canvas.drawBitmap(picBitmap, oriBitmap.getWidth(), 0, null);
        }
        return newBitmap;
    }

    /**
     * 垂直拼图
     */
    private Bitmap pintu(Bitmap oriBitmap, Bitmap picBitmap) {
        // The running image is capped at 1024 pixels wide and keeps its ratio; for example, 1500
        // by 1000 becomes 1024 by 682.
        if (oriBitmap.getWidth() > 1024) {
            oriBitmap = ImageUtils.scale(oriBitmap, 1024, (oriBitmap.getHeight() * 1024) / oriBitmap.getWidth(), true);
        }
        int imgWidth = oriBitmap.getWidth();

        Bitmap newBitmap;
        if (picBitmap.getWidth() != imgWidth) {
            // The new picture is scaled to the same width. For example, 512 by 512 against a width
            // of 1024 becomes 1024 high, which gives a 1024 by 1706 result.
            int height = (picBitmap.getHeight() * imgWidth) / picBitmap.getWidth();
            newBitmap = Bitmap.createBitmap(imgWidth, oriBitmap.getHeight() + height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(newBitmap);
            Bitmap scaledBitmap = ImageUtils.scale(picBitmap, imgWidth, height, true);
            canvas.drawBitmap(oriBitmap, 0, 0, null);
            canvas.drawBitmap(scaledBitmap, 0, oriBitmap.getHeight(), null);
        } else {
            int h1 = oriBitmap.getHeight();
            int h2 = picBitmap.getHeight();
            newBitmap = Bitmap.createBitmap(imgWidth, h1 + h2, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(newBitmap);
            canvas.drawBitmap(oriBitmap, 0, 0, null);
            canvas.drawBitmap(picBitmap, 0, oriBitmap.getHeight(), null);
        }
        return newBitmap;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.c);
        getStartEvent1(mDataBinding.d);
        // The join starts here rather than in initData, using whatever isVertical value the caller
        // set.
        getLongFigureImage(isVertical);
        mDataBinding.a.setOnClickListener(this);
        mDataBinding.b.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public int onCreate() {
        return R.layout.activity_photo_split;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            finish();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivSave) {
            showDialog(getString(R.string.saving));
            RxUtil.create(new RxUtil.Callback<File>() {
                @Override
                public void doBackground(ObservableEmitter<File> emitter) {
                    // Saves the joined bitmap, which is assigned only after a join has produced a
                    // result.
                    emitter.onNext(ImageUtils.save2Album(mLongFigureBitmap, Bitmap.CompressFormat.PNG));
                }

                @Override
                public void accept(File t) {
                    dismissDialog();
                    ActivityUtils.finishActivity(SelectPicActivity.class);
                    finish();
                    ToastUtils.showShort(R.string.save_sys_gallery_tip);
                }
            });
        }
    }
}
