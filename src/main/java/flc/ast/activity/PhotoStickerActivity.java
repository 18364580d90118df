/*
 * Shows the picture at the static sPicPath, lets the user add stickers from a horizontal list of
 * drawable resources, and saves the composed view to the album. initView creates the list and
 * adapter, and initData then fills them and loads the picture with Glide, so the two must run in
 * that order. Tapping a sticker decodes its resource and adds it to the bound sticker view;
 * stickers in the second half of the list first need payEvent to report success. Saving hides the
 * helper tools, captures the bound container in the background, and writes it as a PNG.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import cylxx.lxxjs.xvte.R;

import flc.ast.BaseAc;

import com.blankj.utilcode.util.ImageUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.adapter.StickerAdapter;

import flc.ast.databinding.ActivityPhotoStickerBinding;

import stark.common.basic.event.usersys.IUserSysEvent;
import stark.common.basic.event.usersys.UserSysEventProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

public class PhotoStickerActivity extends BaseAc<ActivityPhotoStickerBinding> {

    /**
     * Set by the caller before starting; it is loaded once, in initData.
     */
    public static String sPicPath;
    /**
     * Drawable resource ids, shown in the order they are added.
     */
    private List<Integer> mStickerBeans;
    private StickerAdapter mStickerAdapter;

    //获取贴纸素材数据
    private void getStickerData() {
        mStickerBeans.add(R.drawable.tz_dw1);
        mStickerBeans.add(R.drawable.tz_dw2);
        mStickerBeans.add(R.drawable.tz_dw3);
        mStickerBeans.add(R.drawable.tz_dw4);
        mStickerBeans.add(R.drawable.tz_dw5);
        mStickerBeans.add(R.drawable.tz_dw6);
        mStickerBeans.add(R.drawable.tz_dw7);
        mStickerBeans.add(R.drawable.tz_qc);
        mStickerBeans.add(R.drawable.tz_ch);
        mStickerBeans.add(R.drawable.tz_cm);
        // getStickerData runs only from initData, so the list is filled once.
        mStickerAdapter.setList(mStickerBeans);
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.e);
        getStartEvent1(mDataBinding.f);
        mDataBinding.b.setOnClickListener(this);
        mDataBinding.d.setOnClickListener(this);
        mStickerBeans = new ArrayList<>();

        mStickerAdapter = new StickerAdapter();
        mDataBinding.g.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.g.setAdapter(mStickerAdapter);
        mStickerAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getStickerData();
        Glide.with(this).load(sPicPath).into(mDataBinding.c);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_photo_sticker;
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The free range is the integer first half. With the 10 stickers added above, positions 0
        // to 4 are added at once and positions 5 to 9 require payment.
        if (position < adapter.getItemCount() / 2) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), mStickerAdapter.getItem(position));
            mDataBinding.h.addSticker(bitmap);
        } else {
            UserSysEventProxy.getInstance().payEvent(this, new IUserSysEvent.IPayEventCallback() {
                @Override
                public void onPayOk(boolean succ) {
                    // A false result adds nothing.
                    if (!succ) {
                        return;
                    }
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), mStickerAdapter.getItem(position));
                    mDataBinding.h.addSticker(bitmap);
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        // Rapid repeat taps are dropped before any handling, including back.
        if (FastClickUtil.isFastClick()) return;
        if (view.getId() == R.id.ivBack) {
            onBackPressed();
        } else {
            super.onClick(view);
        }
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivSave) {
            showDialog(getString(R.string.saving));
            // Turned off before the capture, so the helper drawing is left out of the saved image.
            mDataBinding.h.setShowHelpToolFlag(false);
            RxUtil.create(new RxUtil.Callback<Bitmap>() {
                @Override
                public void doBackground(ObservableEmitter<Bitmap> emitter) {
                    emitter.onNext(ImageUtils.view2Bitmap(mDataBinding.a));
                }

                @Override
                public void accept(Bitmap bitmap) {
                    // A null capture shows a failure toast and keeps the screen open. Otherwise
                    // the image is saved and both this screen and the picker close.
                    if (bitmap != null) {
                        ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG);
                        ToastUtils.showShort(R.string.save_sys_gallery_tip);
                        dismissDialog();
                        ActivityUtils.finishActivity(SelectPicActivity.class);
                        finish();
                    } else {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_failure);
                    }
                }
            });
        }
    }
}
