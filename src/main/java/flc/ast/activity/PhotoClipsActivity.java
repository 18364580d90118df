/*
 * Crops the picture at the static sPhotoPath. The picture is shown fit to screen in a zoom view
 * under a crop frame, a ratio list reshapes the frame, and saving maps the frame back into the
 * bitmap's pixel space, cuts out that region and writes it to the album. initData must create
 * mCropAdapter before onShow, because onShow installs the ratio listener on it. The ratio table is
 * static and filled once when the class loads, so every instance shares the same items.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.stark.imgedit.model.RatioItem;
import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.imagezoom.ZoomImageView;

import cylxx.lxxjs.xvte.R;

import flc.ast.BaseAc;

import com.stark.imgedit.adapter.RatioAdapter;
import com.stark.imgedit.utils.Matrix3;

import com.blankj.utilcode.util.ImageUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import flc.ast.databinding.ActivityPhotoClipsBinding;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

public class PhotoClipsActivity extends BaseAc<ActivityPhotoClipsBinding> {

    public static String sPhotoPath;

    /**
     * Each ratio is width over height, for example 3:4 gives 0.75 and 3:1 gives 3.0. The first
     * entry carries -1 instead of a ratio.
     */
    private static List<RatioItem> dataList = new ArrayList<>();

    private RatioAdapter mCropAdapter;

    public int mode=0;

    public CropImageView mCropView;


    static {
        dataList.add(new RatioItem("原始", -1.0f, R.drawable.icon_ys));
        dataList.add(new RatioItem("1:1", 1.0f, R.drawable.cj_1_1));
        dataList.add(new RatioItem("1:2", 0.5f, R.drawable.cj_1_2));
        dataList.add(new RatioItem("1:3", 1 / 3f, R.drawable.cj_1_3));
        dataList.add(new RatioItem("2:3", 2 / 3f, R.drawable.cj_2_3));
        dataList.add(new RatioItem("3:4", 3 / 4f, R.drawable.cj_3_4));
        dataList.add(new RatioItem("2:1", 2.0f, R.drawable.cj_2_1));
        dataList.add(new RatioItem("3:1", 3.0f, R.drawable.cj_3_1));
        dataList.add(new RatioItem("3:2", 1.5f, R.drawable.cj_3_2));
        dataList.add(new RatioItem("4:3", 4 / 3f, R.drawable.cj_4_3));
    }

    /**
     * Decodes the file for display, fits it without zoom, and sizes the crop frame to the bitmap
     * rect once layout is done.
     */
    private void onShow(){
        mode = 3;
        mCropView = mDataBinding.a;
        mCropView.setVisibility(View.VISIBLE);
        mDataBinding.c.setImageBitmap(ImageUtils.getBitmap(sPhotoPath));
        mDataBinding.c.setDisplayType(ZoomImageView.DisplayType.FIT_TO_SCREEN);
        mDataBinding.c.setScaleEnabled(false);

        // Deferred with post so that getBitmapRect is read after the image has been laid out and
        // fitted to the screen.
        mDataBinding.c.post(new Runnable() {
            @Override
            public void run() {
                mDataBinding.a.setCropRect(mDataBinding.c.getBitmapRect());
            }
        });

        mCropAdapter.listener = new RatioAdapter.OnRatioSelectedListener() {
            @Override
            public void onRatioSelected(float ratio) {
                // Each ratio tap rebuilds the frame inside the displayed bitmap rect, so any
                // manual adjustment made earlier is lost.
                mCropView.setRatioCropRect(mDataBinding.c.getBitmapRect(), ratio);
            }
        };

    }

    /**
     * Reads the frame in view coordinates and maps it through the inverse of the display matrix
     * into bitmap pixels. For example, a picture drawn at scale 0.5 with offset (20, 40) turns a
     * frame corner at (120, 140) into pixel (200, 200). The file is decoded again from sPhotoPath,
     * so the source bitmap is in the same pixel space that was displayed.
     */
    public void applyCropImage() {
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                RectF tmpRect = mCropView.getCropRect();

                Matrix matrix = mDataBinding.c.getImageViewMatrix();

                float[] v = new float[9];
                matrix.getValues(v);
                Matrix3 matrixHelper = new Matrix3(v).inverseMatrix();

                Matrix m = new Matrix();
                m.setValues(matrixHelper.getValues());
                m.mapRect(tmpRect);

                // The float edges are truncated to ints, so the crop can be up to one pixel
                // smaller on each side than the mapped rect.
                Bitmap result = Bitmap.createBitmap(
                        ImageUtils.getBitmap(sPhotoPath),
                        (int) tmpRect.left,
                        (int) tmpRect.top,
                        (int) tmpRect.width(),
                        (int) tmpRect.height()
                );
                emitter.onNext(result);
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                if (bitmap != null) {
                    // The result of save2Album is not checked, so any non-null crop is followed by the
                    // success toast.
                    ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG);
                    ToastUtils.showShort(getString(R.string.save_sys_gallery_tip));
                    ActivityUtils.finishActivity(SelectPicActivity.class);
                    finish();
                }
            }
        });
    }

    @Override
    public void initView() {
        mDataBinding.b.setOnClickListener(this);
        mDataBinding.d.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The adapter has to exist before onShow runs, because onShow sets its listener.
        mDataBinding.e.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mCropAdapter = new RatioAdapter(dataList);
        mDataBinding.e.setAdapter(mCropAdapter);
        onShow();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_photo_clips;
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            // Save starts the crop directly from here instead of going through onClickCallback as
            // the other screens do.
            case R.id.ivSave:
                applyCropImage();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

}
