/*
 * Runs one vision AI transform on the static sBitmap as soon as the screen loads, choosing it by
 * the static sType, then lets the user compare and save the result. initData shows a loading
 * dialog and starts the request. The callback stores the returned bitmap in mSpecialEffectBmp and
 * displays it. Holding the compare view shows sBitmap and releasing it shows the result. Saving
 * writes mSpecialEffectBmp to the album, then closes this screen and SelectPicActivity.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

import cylxx.lxxjs.xvte.R;

import flc.ast.BaseAc;

import com.blankj.utilcode.util.ImageUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;

import flc.ast.databinding.ActivityCommonBinding;

import stark.common.apis.ApiManager;
import stark.common.apis.visionai.base.ResultCallback;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

/**
 * 通用类
 */
public class CommonActivity extends BaseAc<ActivityCommonBinding> {

    /**
     * Both static fields are read but never assigned here, so the launcher sets them before start.
     */
    public static Bitmap sBitmap;
    /**
     * Chooses the request in initData: 12 calls repairOldPhoto, 13 calls facePretty and 16 calls
     * eyeClose2Open.
     */
    public static int sType;
    private Bitmap mSpecialEffectBmp;

    @Override
    public int onCreate() {
        return R.layout.activity_common;
    }

    @Override
    public void initView() {
        mDataBinding.a.setOnClickListener(this);
        mDataBinding.e.setOnClickListener(this);
        mDataBinding.c.setOnClickListener(this);
        mDataBinding.b.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A release before any result arrives sets a null bitmap, because
                // mSpecialEffectBmp is still unset.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mDataBinding.d.setImageBitmap(sBitmap);
                        break;
                    case MotionEvent.ACTION_UP:
                        mDataBinding.d.setImageBitmap(mSpecialEffectBmp);
                        break;
                }
                return true;
            }
        });
    }

    @Override
    public void initData() {
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onResult(boolean success, String msg, Object o) {
                // A null result only dismisses the dialog and shows msg, leaving the preview as it
                // was.
                Bitmap bitmap = (Bitmap) o;
                dismissDialog();
                ToastUtils.showShort(msg);
                if (bitmap != null) {
                    mSpecialEffectBmp = bitmap;
                    mDataBinding.d.setImageBitmap(bitmap);
                }
            }
        };
        // The dialog stays up until one of the requests below reports back through the callback.
        showDialog(getString(R.string.loading));
        //修复老照片、高清美化、闭眼转睁眼
        switch (sType) {
            case 12:
                //修复老照片
                ApiManager.visionAiApi().repairOldPhoto(this, sBitmap, callback);
                break;
            case 13:
                //高清美化
                ApiManager.visionAiApi().facePretty(this, sBitmap, callback);
                break;
            case 16:
                //闭眼转睁眼
                ApiManager.visionAiApi().eyeClose2Open(this, sBitmap, callback);
                break;
        }
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        switch (id) {
            // Re-selecting closes only this screen, whereas a save also closes SelectPicActivity.
            case R.id.ivReSelPic:
                finish();
                break;
            case R.id.ivSave:
                handleClickDownload();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (!FastClickUtil.isFastClick()) {
            if (v.getId() == R.id.ivBack) {
                onBackPressed();
            } else {
                super.onClick(v);
            }
        }
    }

    private void handleClickDownload() {
        // Saving does nothing until a result has arrived.
        if (mSpecialEffectBmp == null) {
            return;
        }
        showDialog(getString(R.string.saving));
        RxUtil.create(new RxUtil.Callback<File>() {
            @Override
            public void doBackground(ObservableEmitter<File> emitter) {
                // The result is written as a JPEG; save2Album yields null on failure, which accept
                // shows as the failure toast.
                emitter.onNext(ImageUtils.save2Album(mSpecialEffectBmp, Bitmap.CompressFormat.JPEG));
            }

            @Override
            public void accept(File file) {
                dismissDialog();
                ToastUtils.showShort(getText(file == null ? R.string.save_failure : R.string.save_sys_gallery_tip));
                // The picker is closed along with this screen after every save attempt, successful
                // or not.
                ActivityUtils.finishActivity(SelectPicActivity.class);
                finish();
            }
        });
    }
}
