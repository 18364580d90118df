/*
 * Previews the picture at the static path sPicPath, which a caller must set before this activity
 * starts, lets the user pick one of twelve filters from a horizontal list, and saves the result to
 * the system album. initView decodes the full-size bitmap into mCurrentBitmap and shows a
 * Glide-resized copy, and initData then fills the list, relying on initView having already created
 * mFilterBeanList. Each filter tap processes a copy of mCurrentBitmap off the main thread into
 * mFilterBitmap, so filters never stack on each other, while position 0 reloads the original.
 * Saving prefers mFilterBitmap, falls back to mCurrentBitmap, then closes this activity and
 * SelectPicActivity.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.stark.imgedit.fliter.PhotoProcessing;

import cylxx.lxxjs.xvte.R;

import com.bumptech.glide.request.RequestOptions;

import flc.ast.BaseAc;
import flc.ast.bean.FilterBean;

import com.blankj.utilcode.util.ImageUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import flc.ast.adapter.PhotoFilterAdapter;

import flc.ast.databinding.ActivityPhotoFilterBinding;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

public class PhotoFilterActivity extends BaseAc<ActivityPhotoFilterBinding> {

    public static String sPicPath;
    private List<FilterBean> mFilterBeanList;
    private Bitmap mCurrentBitmap;
    private Bitmap mFilterBitmap;
    /**
     * Index of the selected filter; onItemClickCallback reads it to clear the old highlight before
     * overwriting it with the tapped position.
     */
    private int mTmpPosition;
    private PhotoFilterAdapter mFilterAdapter;

    /**
     * Reads the first twelve entries of R.array.filters, so the array needs at least twelve items,
     * and their order is the index later passed to filterPhoto.
     */
    private void addFilterData() {
        String[] filters = getResources().getStringArray(R.array.filters);
        mFilterBeanList.add(new FilterBean(filters[0]));
        mFilterBeanList.add(new FilterBean(filters[1]));
        mFilterBeanList.add(new FilterBean(filters[2]));
        mFilterBeanList.add(new FilterBean(filters[3]));
        mFilterBeanList.add(new FilterBean(filters[4]));
        mFilterBeanList.add(new FilterBean(filters[5]));
        mFilterBeanList.add(new FilterBean(filters[6]));
        mFilterBeanList.add(new FilterBean(filters[7]));
        mFilterBeanList.add(new FilterBean(filters[8]));
        mFilterBeanList.add(new FilterBean(filters[9]));
        mFilterBeanList.add(new FilterBean(filters[10]));
        mFilterBeanList.add(new FilterBean(filters[11]));

        // mTmpPosition was set to 0 in initView, so the first entry, the unfiltered original,
        // starts selected.
        mFilterBeanList.get(mTmpPosition).setSelected(true);
    }

    private void saveBitmapToEdit(Bitmap bitmap) {
        ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_photo_filter;
    }

    @Override
    public void initView() {
        mFilterBeanList = new ArrayList<>();
        mCurrentBitmap = ImageUtils.getBitmap(sPicPath);
        mTmpPosition = 0;
        RxUtil.create(new RxUtil.Callback<Bitmap>() {

            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // Target size is half the screen in each dimension, e.g. a 1080 by 2340 screen
                // asks Glide for 540 by 1170; only this preview is scaled, while filtering and
                // saving still use the full-size mCurrentBitmap.
                int width = DensityUtil.getWith(mContext) / 2;
                int height = DensityUtil.getHeight(mContext) / 2;
                try {
                    // submit().get() blocks until Glide finishes, which is why it runs in
                    // doBackground; if it throws, nothing is passed to onNext and the view is left
                    // unchanged.
                    emitter.onNext(Glide.with(mContext)
                        .asBitmap()
                        .load(mCurrentBitmap)
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).submit(width, height).get());
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void accept(Bitmap bitmap) {
                if (bitmap != null) {
                    mDataBinding.b.setImageBitmap(bitmap);
                }
            }
        });

        mDataBinding.c.setOnClickListener(this);
        mDataBinding.a.setOnClickListener(this);
    }

    @Override
    public void initData() {
        addFilterData();
        mDataBinding.d.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mFilterAdapter = new PhotoFilterAdapter();
        mDataBinding.d.setAdapter(mFilterAdapter);
        mFilterAdapter.setList(mFilterBeanList);
        mFilterAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Clearing the previous item before setting the new one means re-tapping the same filter
        // still leaves exactly that one item highlighted.
        mFilterAdapter.getItem(mTmpPosition).setSelected(false);
        mFilterAdapter.getItem(position).setSelected(true);
        mTmpPosition = position;
        mFilterAdapter.notifyDataSetChanged();

        // Position 0 shows the original, unfiltered picture
        if (position == 0) {
            Bitmap bitmap = ImageUtils.getBitmap(sPicPath);
            mCurrentBitmap = bitmap;
            mFilterBitmap = null;
            mDataBinding.b.setImageBitmap(bitmap);
        } else {
            showDialog(getString(R.string.handling));
            RxUtil.create(new RxUtil.Callback<Bitmap>() {

                @Override
                public void doBackground(ObservableEmitter<Bitmap> emitter) {
                    // filterPhoto changes the bitmap it is given, so it works on a mutable
                    // ARGB_8888 copy and mCurrentBitmap stays the untouched source for the next
                    // filter.
                    Bitmap bitmap = Bitmap.createBitmap(mCurrentBitmap.copy(Bitmap.Config.ARGB_8888, true));
                    // The list position doubles as the filter index, e.g. tapping the third item
                    // passes 2.
                    PhotoProcessing.filterPhoto(bitmap, position);
                    emitter.onNext(bitmap);
                }

                @Override
                public void accept(Bitmap bitmap) {
                    dismissDialog();
                    if (bitmap != null) {
                        mFilterBitmap = bitmap;
                        mDataBinding.b.setImageBitmap(mFilterBitmap);
                    }
                }
            });
        }
    }


    @Override
    public void onClick(View v) {
        if (!FastClickUtil.isFastClick()) {
            if (v.getId() == R.id.ivBack) {
                onBackPressed();
                return;
            }
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ivSave) {
            // With no filter applied, or after choosing position 0, mFilterBitmap is null and the
            // full-size original is saved as JPEG.
            saveBitmapToEdit(mFilterBitmap == null ? mCurrentBitmap : mFilterBitmap);
            ToastUtils.showShort(R.string.save_sys_gallery_tip);
            // Closing SelectPicActivity as well means the user returns past the picker rather than
            // to it.
            ActivityUtils.finishActivity(SelectPicActivity.class);
            finish();
        }
    }
}
