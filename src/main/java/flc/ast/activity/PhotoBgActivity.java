/*
 * Places a picture loaded from the static picFramePath over a solid colour chosen from a fixed
 * palette, and saves the combination to the gallery. initView resets the colour list and tmpPos
 * and starts loading the picture in the background. initData then fills the palette and applies
 * the colour at tmpPos, and item clicks move the selection and recolour. Saving takes a snapshot
 * of the view that carries the colour, so the stored image matches what is on screen.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.stark.imgedit.view.imagezoom.ZoomImageView;

import cylxx.lxxjs.xvte.R;

import flc.ast.BaseAc;
import flc.ast.adapter.ColorAdapter;
import flc.ast.bean.ColorBean;

import com.blankj.utilcode.util.ImageUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.utils.ColorBeanHelper;

import flc.ast.databinding.ActivityPhotoBgBinding;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

public class PhotoBgActivity extends BaseAc<ActivityPhotoBgBinding> {

    /**
     * Set by the caller before launch and handed straight to Glide, so it must be a source Glide
     * can load.
     */
    public static String picFramePath;
    private List<ColorBean> mColorBeans;
    private ColorAdapter mColorAdapter;
    /**
     * Index of the highlighted colour. initView resets it to 0 each time the screen is created, so
     * unlike the cut-out screen no selection carries over.
     */
    private int tmpPos;

    /**
     * Adds 13 colours and then selects the one at tmpPos. It depends on initView having already
     * created mColorBeans and mColorAdapter.
     */
    private void getTextData() {
        ColorBeanHelper.addColor("#121526", false, mColorBeans);
        ColorBeanHelper.addColor("#FED61C", false, mColorBeans);
        ColorBeanHelper.addColor("#FF887C", false, mColorBeans);
        ColorBeanHelper.addColor("#FF4D4E", false, mColorBeans);
        ColorBeanHelper.addColor("#D979FF", false, mColorBeans);
        ColorBeanHelper.addColor("#A619DD", false, mColorBeans);
        ColorBeanHelper.addColor("#583FB4", false, mColorBeans);
        ColorBeanHelper.addColor("#4053F0", false, mColorBeans);
        ColorBeanHelper.addColor("#F7B854", false, mColorBeans);
        ColorBeanHelper.addColor("#51FFB0", false, mColorBeans);
        ColorBeanHelper.addColor("#6DF9FF", false, mColorBeans);
        ColorBeanHelper.addColor("#446AFF", false, mColorBeans);
        ColorBeanHelper.addColor("#A362FF", false, mColorBeans);
        // Field selected is the selection flag, and field color is the colour string handed to
        // Color.parseColor; tmpPos 0 selects the first colour listed above.
        mColorBeans.get(tmpPos).selected = true;
        mDataBinding.a.setBackgroundColor(Color.parseColor(mColorBeans.get(tmpPos).color));
        mColorAdapter.setList(mColorBeans);
    }

    @Override
    public void initView() {
        mColorBeans = new ArrayList<>();
        tmpPos = 0;

        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // Half the screen size bounds the decode. For example, getWith returning 1080 and
                // getHeight returning 2340 leads to a request of 540 by 1170 pixels.
                int width = DensityUtil.getWith(mContext) / 2;
                int height = DensityUtil.getHeight(mContext) / 2;
                try {
                    emitter.onNext(Glide.with(mContext).asBitmap().load(picFramePath)
                        .submit(width, height).get());
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void accept(Bitmap bitmap) {
                if (bitmap != null) {
                    mDataBinding.c.setImageBitmap(bitmap);
                    // Fitted to the screen with zoom turned off, so the picture keeps the fixed
                    // placement that the saved snapshot captures.
                    mDataBinding.c.setDisplayType(ZoomImageView.DisplayType.FIT_TO_SCREEN);
                    mDataBinding.c.setScaleEnabled(false);
                }
            }
        });

        mDataBinding.b.setOnClickListener(this);
        mDataBinding.d.setOnClickListener(this);

        mDataBinding.e.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mColorAdapter = new ColorAdapter();
        mDataBinding.e.setAdapter(mColorAdapter);
        mColorAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getTextData();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_photo_bg;
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // As on the other screens, the old row is cleared through tmpPos before tmpPos is updated,
        // and the full redraw refreshes both rows.
        ColorBean bean = mColorAdapter.getItem(position);
        mColorAdapter.getItem(tmpPos).selected = false;
        bean.selected = true;
        mColorAdapter.notifyDataSetChanged();
        tmpPos = position;
        mDataBinding.a.setBackgroundColor(Color.parseColor(bean.color));
    }

    @Override
    public void onClick(View v) {
        // Back closes this screen directly and skips the fast-click filter that the other screens
        // use.
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivSave) {
            showDialog(getString(R.string.saving));
            RxUtil.create(new RxUtil.Callback<File>() {
                @Override
                public void doBackground(ObservableEmitter<File> emitter) {
                    // Captures colour and picture together, as they appear in container a.
                    emitter.onNext(ImageUtils.save2Album(ImageUtils.view2Bitmap(mDataBinding.a), Bitmap.CompressFormat.PNG));
                }

                @Override
                public void accept(File file) {
                    dismissDialog();
                    ToastUtils.showShort(getText(file == null ? R.string.save_failure : R.string.save_sys_gallery_tip));
                    ActivityUtils.finishActivity(SelectPicActivity.class);
                    finish();
                }
            });
        }
    }

}
