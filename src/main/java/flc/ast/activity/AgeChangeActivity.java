/*
 * Applies an age-change effect to the picture held in the static sBitmap, shows the result and can
 * save it to the gallery. A tap on either age button first passes a pay-or-free-use check.
 * onClickCallback then maps the button id to an age, and handleItemClickForAgeGeneration sends
 * sBitmap with that age to the vision AI API. The returned bitmap is kept in mSpecialEffectBmp,
 * and hasOpenSpecialEffect controls both the press-to-compare view and saving. Closing the effect
 * clears that flag and puts sBitmap back on screen.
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

import flc.ast.databinding.ActivityChangeAgeBinding;

import stark.common.apis.ApiManager;
import stark.common.apis.visionai.base.ResultCallback;
import stark.common.basic.event.usersys.UserSysEventProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

public class AgeChangeActivity extends BaseAc<ActivityChangeAgeBinding> {

    /**
     * Input picture, read here but never assigned in this class, so whoever starts the activity
     * must set it first; it is passed unchanged to every age request.
     */
    public static Bitmap sBitmap;
    private Bitmap mSpecialEffectBmp;
    /**
     * True only while a generated bitmap is on screen; the result callback sets it and
     * closeSpecialEffect clears it.
     */
    private boolean hasOpenSpecialEffect = false;

    @Override
    public int onCreate() {
        return R.layout.activity_change_age;
    }

    @Override
    public void initView() {
        mDataBinding.a.setOnClickListener(this);
        mDataBinding.g.setOnClickListener(this);
        mDataBinding.c.setOnClickListener(this);
        //付费或使用免费次数后再执行点击
        mDataBinding.b.setOnClickListener(v -> UserSysEventProxy.getInstance()
                .payEventWithFreeNumOfTimes(this, "PAY_TAG_AGE_CHANGE_CHILDREN", 1, isSuccess -> {
                    // On success the click goes straight to onClickCallback; on failure it goes
                    // through onClick, which debounces and then passes any id other than ivBack to
                    // the base class.
                    if (isSuccess) {
                        onClickCallback(v);
                    } else {
                        onClick(v);
                    }
                }));
        mDataBinding.e.setOnClickListener(v -> UserSysEventProxy.getInstance()
                .payEventWithFreeNumOfTimes(this, "PAY_TAG_AGE_CHANGE_OLD", 1, isSuccess -> {
                    if (isSuccess) {
                        onClickCallback(v);
                    } else {
                        onClick(v);
                    }
                }));
        //按下显示原图，抬起显示特效图
        mDataBinding.d.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The touch is consumed but ignored until an effect exists, so the original stays
                // visible.
                if (!hasOpenSpecialEffect) {
                    return true;
                }
                // Other actions, such as move, change nothing, so the image shown on press stays
                // until release.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mDataBinding.f.setImageBitmap(sBitmap);
                        break;
                    case MotionEvent.ACTION_UP:
                        mDataBinding.f.setImageBitmap(mSpecialEffectBmp);
                        break;
                }
                return true;
            }
        });
    }

    @Override
    public void initData() {
        mDataBinding.f.setImageBitmap(sBitmap);
    }

    @Override
    public void onClickCallback(View view) {
        // Close and save return early, so only the two age buttons reach the generation call; for
        // example, ivOld sets maxAge to 70 and requests age 70.
        int id = view.getId();
        int maxAge;
        switch (id) {
            case R.id.ivClose:
                closeSpecialEffect();
                return;
            case R.id.ivSave:
                handleClickDownload();
                return;
            case R.id.ivChildren:
                maxAge = 5;
                break;
            case R.id.ivOld:
                maxAge = 70;
                break;
            default:
                return;
        }
        //年龄变化
        handleItemClickForAgeGeneration(maxAge);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped here before any id is checked.
        if (!FastClickUtil.isFastClick()) {
            if (v.getId() == R.id.ivBack) {
                onBackPressed();
            } else {
                super.onClick(v);
            }
        }
    }

    private void closeSpecialEffect() {
        if (sBitmap != null) {
            mDataBinding.f.setImageBitmap(sBitmap);
        }
        // Clearing the flag makes saving and the touch compare ignore the stored effect, even
        // though mSpecialEffectBmp itself is kept.
        hasOpenSpecialEffect = false;
    }

    private void handleItemClickForAgeGeneration(int age) {
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onResult(boolean success, String msg, Object o) {
                // o is cast without a type check; a null result dismisses the dialog and shows msg
                // but leaves the image and flag unchanged.
                Bitmap bitmap = (Bitmap) o;
                dismissDialog();
                ToastUtils.showShort(msg);
                if (bitmap != null) {
                    mSpecialEffectBmp = bitmap;
                    mDataBinding.f.setImageBitmap(bitmap);
                    hasOpenSpecialEffect = true;
                }
            }
        };
        // The loading dialog opened here is closed only in the callback.
        showDialog(getString(R.string.loading));
        ApiManager.visionAiApi().ageGeneration(this, sBitmap, age, callback);
    }

    private void handleClickDownload() {
        // Nothing is saved unless an effect is both open and present.
        if (!hasOpenSpecialEffect || mSpecialEffectBmp == null) {
            return;
        }
        showDialog(getString(R.string.saving));
        RxUtil.create(new RxUtil.Callback<File>() {
            @Override
            public void doBackground(ObservableEmitter<File> emitter) {
                // save2Album writes a JPEG to the system album and returns the File, or null on
                // failure, which accept turns into the failure toast.
                emitter.onNext(ImageUtils.save2Album(mSpecialEffectBmp, Bitmap.CompressFormat.JPEG));
            }

            @Override
            public void accept(File file) {
                dismissDialog();
                ToastUtils.showShort(getText(file == null ? R.string.save_failure : R.string.save_sys_gallery_tip));
                // After a save, SelectPicActivity is closed as well, so the user returns past the
                // picker.
                ActivityUtils.finishActivity(SelectPicActivity.class);
                finish();
            }
        });
    }
}
