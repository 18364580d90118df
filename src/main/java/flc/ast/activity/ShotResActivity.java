/*
 * Shows the bitmap the caller left in the static sBitmap and saves it to the album on request.
 * Saving first asks for the media permission with an explanatory text. Only when the permission is
 * granted does a background task write sBitmap as a PNG, after which a toast shows and the screen
 * closes.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import cylxx.lxxjs.xvte.R;

import com.blankj.utilcode.util.ImageUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;

import flc.ast.databinding.ActivityShotResBinding;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.basic.utils.StkPermissionHelper;

public class ShotResActivity extends BaseNoModelActivity<ActivityShotResBinding> {

    /**
     * Must be set before the activity starts, because both initData and the save task read it.
     */
    public static Bitmap sBitmap;

    @Override
    public void initView() {
        mDataBinding.c.setOnClickListener(this);
        mDataBinding.b.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mDataBinding.a.setImageBitmap(sBitmap);
    }

    @Override
    public int onCreate() {
        StatusBarUtils.setStatusBarTranslate(this, 16);
        return R.layout.activity_shot_res;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivShotBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivSave) {
            // Nothing is saved unless the permission is granted, and the request begins only at
            // request().
            StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(getString(R.string.pic_req_media_per_tip2)).callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    showDialog(getString(R.string.saving));
                    RxUtil.create(new RxUtil.Callback<File>() {
                        @Override
                        public void doBackground(ObservableEmitter<File> emitter) {
                            // The saved File is passed on, but accept does not use it.
                            emitter.onNext(ImageUtils.save2Album(sBitmap, Bitmap.CompressFormat.PNG));
                        }

                        @Override
                        public void accept(File t) {
                            dismissDialog();
                            ToastUtils.showShort(R.string.save_sys_gallery_tip);
                            finish();
                        }
                    });
                }
            }).request();
        }
    }
}
