/*
 * Shows the picture from the static sBitmap over a colored background and saves the composed view
 * as a PNG. A horizontal list of fixed colors drives the background colour of one bound view.
 * tmpPos holds the index of the single selected ColorBean, so a new pick can clear the old one.
 * Saving renders that view to a bitmap, writes it to the album, and closes this screen together
 * with SelectPicActivity.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

import cylxx.lxxjs.xvte.R;

import flc.ast.BaseAc;

import com.blankj.utilcode.util.ImageUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.utils.ColorBeanHelper;

import flc.ast.adapter.ColorAdapter;

import flc.ast.bean.ColorBean;

import flc.ast.databinding.ActivityCutoutBgColorBinding;

import stark.common.basic.utils.RxUtil;

public class CutoutBgColorActivity extends BaseAc<ActivityCutoutBgColorBinding> {

    /**
     * Read but never assigned here; the launcher sets it before the activity starts, and it is
     * shown once in initView.
     */
    public static Bitmap sBitmap;
    private ColorAdapter mColorAdapter;
    private List<ColorBean> mColorBeans;
    /**
     * Index of the currently selected color; it starts at 0, so the first color is preselected.
     */
    private int tmpPos;

    @Override
    public int onCreate() {
        return R.layout.activity_cutout_bg_color;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.e);

        // The list must exist and tmpPos must be 0 before getTextData in initData fills the list
        // and indexes it.
        mColorBeans = new ArrayList<>();
        tmpPos = 0;

        mDataBinding.d.getTfImgView().setImageBitmap(sBitmap);
        mDataBinding.b.setOnClickListener(this);
        mDataBinding.c.setOnClickListener(this);

        mDataBinding.f.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mColorAdapter = new ColorAdapter();
        mDataBinding.f.setAdapter(mColorAdapter);
        mColorAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getTextData();
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int pos) {
        ColorBean colorBean = mColorAdapter.getItem(pos);
        // The old item is cleared before the new one is set, so tapping the already selected item
        // keeps it selected; for example, from tmpPos 0, tapping pos 3 clears item 0, selects item
        // 3 and sets the background to #FF4D4E.
        mColorAdapter.getItem(tmpPos).selected = false;
        colorBean.selected = true;
        // A full refresh redraws both the cleared row and the newly selected row.
        mColorAdapter.notifyDataSetChanged();
        tmpPos = pos;

        mDataBinding.a.setBackgroundColor(Color.parseColor(colorBean.color));
    }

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
        // Marks the default entry so the list highlight and the background agree before the first
        // tap.
        mColorBeans.get(tmpPos).selected = true;

        mDataBinding.a.setBackgroundColor(Color.parseColor(mColorBeans.get(tmpPos).color));
        mColorAdapter.setList(mColorBeans);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ivSave) {
            showDialog(getString(R.string.saving));
            RxUtil.create(new RxUtil.Callback<File>() {
                @Override
                public void doBackground(ObservableEmitter<File> emitter) {
                    // view2Bitmap captures the coloured view as it is currently drawn and saves it
                    // as a PNG; a null result from save2Album leads to the failure toast.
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

    @Override
    public void onClick(View v) {
        // Unlike the other handlers there is no fast-click check here; back simply finishes, and
        // other ids go to the base class.
        if (v.getId() == R.id.ivBack) {
            finish();
        } else {
            super.onClick(v);
        }
    }
}
