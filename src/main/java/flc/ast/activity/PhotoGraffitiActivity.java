/*
 * Lets the user draw over the picture at the static path sPhotoPath with a pen or eraser and saves
 * the result to the system album as PNG. initView builds a single PenBrush, hands it to view a,
 * and wires the pen, eraser, save and size controls; initData then loads the picture and fills
 * fourteen colors, which needs the brush and adapter from initView to exist already. mHasPenType
 * decides whether the seek bar edits mPenSize or mEraseSize, so each mode keeps its own size
 * across switches. Saving renders view b to a bitmap off the main thread, then closes this
 * activity and SelectPicActivity.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.vilyever.drawingview.brush.drawing.PenBrush;

import cylxx.lxxjs.xvte.R;

import flc.ast.BaseAc;

import com.blankj.utilcode.util.ImageUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.utils.ColorBeanHelper;

import flc.ast.adapter.ColorAdapter;

import flc.ast.bean.ColorBean;

import flc.ast.databinding.ActivityPhotoGraffitiBinding;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

public class PhotoGraffitiActivity extends BaseAc<ActivityPhotoGraffitiBinding> {

    public static String sPhotoPath;
    /**
     * Pen and eraser sizes are stored apart because both modes share one brush and one seek bar;
     * each starts at 30.
     */
    private int mPenSize = 30;
    private int mEraseSize = 30;
    private int mPenPos = 0;
    private PenBrush mPenBrush;
    private List<ColorBean> mColorBeans;
    private ColorAdapter mColorAdapter;
    /**
     * True for pen mode, false for eraser; it starts true to match the pen button being marked
     * selected at the end of initView.
     */
    private boolean mHasPenType = true;

    private void getPenColorData() {
        ColorBeanHelper.addColor("#121526", true, mColorBeans);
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
        ColorBeanHelper.addColor("#E661FF", false, mColorBeans);
        // The starting color is read at mPenPos, which is 0, matching the one color added as
        // selected; the click listener was already attached in initView.
        mPenBrush.setColor(Color.parseColor(mColorBeans.get(mPenPos).color));
        mColorAdapter.setList(mColorBeans);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The old item is cleared before the new one is set, so re-tapping the same color keeps it
        // selected, and mPenPos then remembers it for the next tap.
        mColorAdapter.getItem(mPenPos).selected = false;
        mColorAdapter.getItem(position).selected = true;
        mPenPos = position;
        mColorAdapter.notifyDataSetChanged();
        mPenBrush.setColor(Color.parseColor(mColorAdapter.getItem(position).color));
    }

    @Override
    public int onCreate() {
        return R.layout.activity_photo_graffiti;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.h);
        getStartEvent1(mDataBinding.i);
        mColorBeans = new ArrayList<>();
        mColorAdapter = new ColorAdapter();
        mDataBinding.j.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mDataBinding.j.setAdapter(mColorAdapter);
        mDataBinding.f.setOnClickListener(this);
        mDataBinding.d.setOnClickListener(this);
        mPenBrush = PenBrush.defaultBrush();
        mDataBinding.a.setBrush(mPenBrush);
        // Size is set after the brush is handed over; all later color, size and eraser changes go
        // through this same mPenBrush field.
        mPenBrush.setSize(mPenSize);
        mColorAdapter.setOnItemClickListener(this);
        mDataBinding.k.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Both branches resize the brush and only the remembered value differs, e.g.
                // dragging to 50 in eraser mode sets mEraseSize to 50 and leaves mPenSize at 30.
                if (mHasPenType) {
                    mPenBrush.setSize(progress);
                    mPenSize = progress;
                } else {
                    mPenBrush.setSize(progress);
                    mEraseSize = progress;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        mDataBinding.c.setOnClickListener(this);
        mDataBinding.g.setOnClickListener(this);
        mDataBinding.f.setSelected(true);
    }

    @Override
    public void initData() {
        Glide.with(this).load(sPhotoPath).into(mDataBinding.e);
        getPenColorData();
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
        if (id == R.id.ivPen) {
            // The mode flag changes first, so when setProgress below moves the bar and fires
            // onProgressChanged, the value is stored back into mPenSize; continuing the example,
            // the brush and bar both return to 30.
            mHasPenType = true;
            mPenBrush.setIsEraser(false);
            mPenBrush.setSize(mPenSize);
            mDataBinding.f.setSelected(true);
            mDataBinding.d.setSelected(false);
            mDataBinding.k.setProgress(mPenSize);
        } else if (id == R.id.ivEraser) {
            // Eraser mode reuses the same brush switched into eraser state, restoring its own
            // remembered size and bar position.
            mHasPenType = false;
            mPenBrush.setIsEraser(true);
            mPenBrush.setSize(mEraseSize);
            mDataBinding.f.setSelected(false);
            mDataBinding.d.setSelected(true);
            mDataBinding.k.setProgress(mEraseSize);
        } else if (id == R.id.ivSave) {
            save();
        }
    }

    /**
     * The dialog closes before the result is checked; a null capture only shows a failure toast
     * and leaves the activity open.
     */
    private void save() {
        showDialog(getString(R.string.saving));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {

            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                emitter.onNext(ImageUtils.view2Bitmap(mDataBinding.b));
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                if (bitmap != null) {
                    ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG);
                    ToastUtils.showShort(R.string.save_sys_gallery_tip);
                    ActivityUtils.finishActivity(SelectPicActivity.class);
                    finish();
                } else {
                    ToastUtils.showShort(R.string.save_failure);
                }
            }
        });
    }
}
