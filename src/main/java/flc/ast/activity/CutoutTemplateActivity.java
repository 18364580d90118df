/*
 * Lets the user lay the cut-out bitmap in sBitmap over either a template or a background picked
 * from a horizontal list, then saves the composed view to the gallery. The caller sets the static
 * sBitmap and sType before launch. sType 0 builds the template list and any other value builds the
 * background list; that choice decides which adapter initView creates and which branch getDefData
 * and onItemClickCallback take. initView must run before initData, because getDefData fills the
 * adapter that initView created. The save button hands the pay event a d0_2 built on this
 * activity, and d is the static route into saveImage.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

import cylxx.lxxjs.xvte.R;

import flc.ast.BaseAc;
import flc.ast.bean.CutoutTemplateBean;
import flc.ast.bean.FilterBean;

import com.blankj.utilcode.util.ImageUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;

import com.chad.library.adapter.base.BaseQuickAdapter;

import p.d0_2;

import flc.ast.adapter.CutoutTemplateAdapter;
import flc.ast.adapter.FilterAdapter;

import flc.ast.databinding.ActivityCutoutTemplateBinding;

import stark.common.basic.event.usersys.UserSysEventProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

public class CutoutTemplateActivity extends BaseAc<ActivityCutoutTemplateBinding> {

    /**
     * Set by the caller before launch; initView puts it into the top image of the preview.
     */
    public static Bitmap sBitmap;
    /**
     * Read by initView, getDefData and onItemClickCallback; 0 selects template mode, and every
     * other value selects background mode.
     */
    public static int sType;
    /**
     * Static, so the last selection survives closing this screen and becomes the starting
     * selection next time; one past the end of the template list starts it at 0.
     */
    public static int tmpPos;
    
    /**
     * Only the adapter that matches sType is created and the other stays null, so any code that
     * touches one must stay inside the matching sType branch.
     */
    private CutoutTemplateAdapter mCutoutTemplateAdapter;
    private FilterAdapter mFilterAdapter;

    // Called from the pay callback to save the composed image.
    public static void d(CutoutTemplateActivity activity, boolean remove) {
        activity.saveImage(remove);
    }

    /**
     * Pairs each name string with the drawable at the same index, so the name array must not be
     * longer than its icon array (8 templates, 9 backgrounds) or the loop throws. It then marks
     * row tmpPos as selected, applies that row's picture to the preview and scrolls to it.
     */
    private void getDefData() {
        ArrayList list;
        if (sType == 0) {
            String[] stringArray = getResources().getStringArray(R.array.cutout_template_name);
            int[] iconArray = {R.drawable.mb_fw, R.drawable.mb_sr, R.drawable.mb_fg, R.drawable.mb_tm,
                    R.drawable.mb_ka, R.drawable.mb_sg, R.drawable.mb_fs, R.drawable.mb_xg};
            list = new ArrayList<>();
            for (int i = 0; i < stringArray.length; i++) {
                CutoutTemplateBean bean = new CutoutTemplateBean(iconArray[i], stringArray[i]);
                list.add(bean);
            }
            // The background list is longer, so its last selection may not fit here.
            if (tmpPos >= list.size()) {
                tmpPos = 0;
            }
            ((CutoutTemplateBean) list.get(tmpPos)).setSelected(true);
            mDataBinding.d.getModelImgView().setImageResource(((CutoutTemplateBean) (list.get(tmpPos))).getPic());
            mCutoutTemplateAdapter.setList(list);
        } else {
            String[] stringArray = getResources().getStringArray(R.array.cutout_bg_name);
            int[] iconArray = {R.drawable.a, R.drawable.b, R.drawable.c, R.drawable.hbj_cs, R.drawable.hbj_hb2,
                    R.drawable.hbj_sl2, R.drawable.hbj_hb, R.drawable.hbj_sl, R.drawable.hbj_hm};
            list = new ArrayList<>();
            for (int i = 0; i < stringArray.length; i++) {
                FilterBean bean = new FilterBean(stringArray[i], iconArray[i]);
                list.add(bean);
            }
            ((FilterBean) list.get(tmpPos)).setSelected(true);
            mDataBinding.a.setBackgroundResource(((FilterBean) (list.get(tmpPos))).getPic());
            mFilterAdapter.setList(list);
        }
        // Brings a restored selection into view even when it sits past the first screenful of the
        // horizontal list.
        mDataBinding.f.scrollToPosition(tmpPos);
    }

    /**
     * The dialog opens on the calling thread. The view is rendered to a bitmap and stored as PNG
     * in the background. Back on the main thread, the dialog is dismissed, SelectPicActivity and
     * this screen are finished, and a null file from save2Album is reported as a failure.
     */
    private void saveImage(boolean remove) {
        showDialog(getString(R.string.saving));
        RxUtil.create(new RxUtil.Callback<File>() {
            @Override
            public void doBackground(ObservableEmitter<File> emitter) {
                emitter.onNext(ImageUtils.save2Album(ImageUtils.view2Bitmap(mDataBinding.a), Bitmap.CompressFormat.PNG));
            }

            @Override
            public void accept(File file) {
                dismissDialog();
                // Finishing the picker as well means the user does not land back on photo
                // selection after saving.
                ActivityUtils.finishActivity(SelectPicActivity.class);
                finish();
                ToastUtils.showShort(getText(file == null ? R.string.save_failure : R.string.save_sys_gallery_tip));
            }
        });
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.e);

        mDataBinding.b.setOnClickListener(this);
        mDataBinding.c.setOnClickListener(this);

        // The title follows the same sType split as the list, so the label always names the kind
        // of item being offered.
        mDataBinding.g.setText(getText(sType == 0 ? R.string.cutout_template : R.string.cutout_bg));

        mDataBinding.d.getTfImgView().setImageBitmap(sBitmap);

        // A horizontal layout, which is why getDefData scrolls to tmpPos instead of relying on the
        // first rows being visible.
        mDataBinding.f.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        if (sType == 0) {
            mCutoutTemplateAdapter = new CutoutTemplateAdapter();
            mDataBinding.f.setAdapter(mCutoutTemplateAdapter);
            mCutoutTemplateAdapter.setOnItemClickListener(this);
        } else {
            mFilterAdapter = new FilterAdapter();
            mDataBinding.f.setAdapter(mFilterAdapter);
            mFilterAdapter.setOnItemClickListener(this);
        }
    }

    @Override
    public void initData() {
        getDefData();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_cutout_template;
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before the id is checked, so the back and save buttons
        // cannot fire twice.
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
        if (v.getId() == R.id.ivSave) {
            UserSysEventProxy.getInstance().payEventWithFreeNumOfTimes(this, "download_photo", 3,
                new d0_2(this));
        }
    }

    /**
     * The old row is cleared through tmpPos before tmpPos moves, so exactly one flag passes from
     * old to new. Tapping the row that is already selected clears and then sets the same bean, so
     * it stays selected. notifyDataSetChanged redraws every row so that both highlights update.
     */
    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (sType == 0) {
            CutoutTemplateBean bean = mCutoutTemplateAdapter.getItem(position);
            mCutoutTemplateAdapter.getItem(tmpPos).setSelected(false);
            bean.setSelected(true);
            tmpPos = position;
            mCutoutTemplateAdapter.notifyDataSetChanged();
            // Positions 0 to 4 draw on the model view over an empty background; from 5 on the
            // image becomes the container background and the model view is cleared. ID_NULL removes
            // the drawable.
            if (position < 5) {
                mDataBinding.d.getModelImgView().setImageResource(bean.getPic());
                mDataBinding.a.setBackgroundResource(ResourcesCompat.ID_NULL);
            } else {
                mDataBinding.d.getModelImgView().setImageResource(ResourcesCompat.ID_NULL);
                mDataBinding.a.setBackgroundResource(bean.getPic());
            }
        } else {
            FilterBean bean = mFilterAdapter.getItem(position);
            mFilterAdapter.getItem(tmpPos).setSelected(false);
            bean.setSelected(true);
            tmpPos = position;
            mFilterAdapter.notifyDataSetChanged();
            // In background mode every row only replaces the background and never touches the
            // model image, unlike the template split above.
            mDataBinding.a.setBackgroundResource(bean.getPic());
        }
    }

}
