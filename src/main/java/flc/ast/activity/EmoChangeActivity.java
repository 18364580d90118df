/*
 * Shows the static sBitmap, set before launch, and applies AI emotion edits chosen from a
 * horizontal list, keeping the edited result in mSpecialEffectBmp. Row 0 restores the original;
 * any other row runs a pay event and then requests an edit from visionAiApi, whose callback stores
 * the bitmap and sets hasOpenSpecialEffect. That flag gates both the press-and-hold comparison and
 * saving, so nothing can be saved until an edit has succeeded. tmpPos starts at 0 to match the row
 * that getDefData preselects.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

import cylxx.lxxjs.xvte.R;

import flc.ast.BaseAc;
import flc.ast.adapter.EmoAdapter;
import flc.ast.bean.EmoBean;
import flc.ast.databinding.ActivityChangeEmoBinding;

import com.blankj.utilcode.util.ImageUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import stark.common.apis.ApiManager;
import stark.common.apis.visionai.base.EmotionEditType;
import stark.common.apis.visionai.base.ResultCallback;
import stark.common.basic.event.usersys.UserSysEventProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

public class EmoChangeActivity extends BaseAc<ActivityChangeEmoBinding> {

    public static Bitmap sBitmap;
    private Bitmap mSpecialEffectBmp;
    private EmoAdapter mEmoAdapter;

    /**
     * Becomes true only after an edit returns a bitmap. closeSpecialEffect clears it but leaves
     * mSpecialEffectBmp in place, and the download check looks at both values.
     */
    private boolean hasOpenSpecialEffect = false;

    private int tmpPos = 0;

    /**
     * Puts the original back on screen and disables saving and comparison. The null check keeps an
     * existing image when no source was set.
     */
    private void closeSpecialEffect() {
        if (sBitmap != null) {
            mDataBinding.c.setImageBitmap(sBitmap);
        }
        hasOpenSpecialEffect = false;
    }

    /**
     * The index of each row in this list is the type that handleItemClickForEmotionEdit later
     * receives. Row 0 is marked selected to line up with tmpPos starting at 0.
     */
    private void getDefData() {
        String[] stringArray = getResources().getStringArray(R.array.emo_name);
        int[] iconArray = {R.drawable.icon_ys, R.drawable.bq_lyx, R.drawable.bq_ddz, R.drawable.bq_bgx, R.drawable.bq_bzx};
        List<EmoBean> list = new ArrayList<>();
        for (int i = 0; i < stringArray.length; i++) {
            EmoBean emoBean = new EmoBean(iconArray[i], stringArray[i]);
            list.add(emoBean);
        }
        list.get(0).setSelected(true);
        mEmoAdapter.setList(list);
    }

    private void handleClickDownload() {
        // Nothing happens when no edit is showing. A save tap before a successful edit, or after
        // choosing row 0, gives no dialog and no toast.
        if (hasOpenSpecialEffect && mSpecialEffectBmp != null) {
            showDialog(getString(R.string.saving));
            RxUtil.create(new RxUtil.Callback<File>() {

                @Override
                public void doBackground(ObservableEmitter<File> emitter) {
                    emitter.onNext(ImageUtils.save2Album(mSpecialEffectBmp, Bitmap.CompressFormat.JPEG));
                }

                @Override
                public void accept(File file) {
                    dismissDialog();
                    ToastUtils.showShort(file != null ? getText(R.string.save_sys_gallery_tip) : getText(R.string.save_failure));
                    ActivityUtils.finishActivity(SelectPicActivity.class);
                    finish();
                }
            });
        }
    }

    /**
     * List rows map to edit types shifted down by one, because row 0 stands for the original. For
     * example, row 3 requests EmotionEditType.get(2).
     */
    private void handleItemClickForEmotionEdit(int type) {
        if (type == 0) {
            closeSpecialEffect();
        } else {
            UserSysEventProxy.getInstance().payEventWithFreeNumOfTimes(this, "PAY_TAG_EMO_SWITCH", 1,
                willPay -> openSpecialEffect(type - 1));
        }
    }

    /**
     * The loading dialog opens before the request, and the callback dismisses it whatever the
     * outcome. When no bitmap comes back, only the message is shown, and the previous image and
     * flag stay as they were.
     */
    private void openSpecialEffect(int type) {
        ResultCallback resultCallback = new ResultCallback() {
            @Override
            public void onResult(boolean success, String message, Object data) {
                Bitmap bmp = (Bitmap) data;
                dismissDialog();
                ToastUtils.showShort(message);
                if (bmp != null) {
                    mSpecialEffectBmp = bmp;
                    mDataBinding.c.setImageBitmap(bmp);
                    hasOpenSpecialEffect = true;
                }
            }
        };
        showDialog(getString(R.string.loading));
        ApiManager.visionAiApi().emotionEdit(this, sBitmap, EmotionEditType.get(type), resultCallback);
    }

    @Override
    public void initView() {
        mDataBinding.a.setOnClickListener(this);
        mDataBinding.d.setOnClickListener(this);

        mDataBinding.e.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mEmoAdapter = new EmoAdapter();
        mDataBinding.e.setAdapter(mEmoAdapter);
        mEmoAdapter.setOnItemClickListener(this);

        // While an edit is showing, pressing shows the original and lifting shows the edit again,
        // so the two can be compared. Every event is consumed. Before any edit exists, touches
        // change nothing.
        mDataBinding.b.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!hasOpenSpecialEffect) {
                    return true;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mDataBinding.c.setImageBitmap(sBitmap);
                        break;

                    case MotionEvent.ACTION_UP:
                        mDataBinding.c.setImageBitmap(mSpecialEffectBmp);
                        break;

                    default:
                        break;
                }

                return true;
            }
        });
    }

    @Override
    public void initData() {
        // The original is shown before the list is filled, which matches row 0 being selected.
        mDataBinding.c.setImageBitmap(sBitmap);
        getDefData();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_change_emo;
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
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivSave:
                handleClickDownload();
                break;
        }
    }

    /**
     * The highlight moves at once, before any edit result arrives. While a request is pending, or
     * if it fails, the selected row can therefore differ from the image on screen.
     */
    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        EmoBean bean = mEmoAdapter.getItem(position);
        mEmoAdapter.getItem(tmpPos).setSelected(false);
        bean.setSelected(true);
        mEmoAdapter.notifyDataSetChanged();
        tmpPos = position;
        handleItemClickForEmotionEdit(position);
    }
}
