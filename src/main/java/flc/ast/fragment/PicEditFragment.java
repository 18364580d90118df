/*
 * Shows a horizontal strip of four built-in background images and a row of tab and puzzle buttons,
 * and turns each tap into an integer code for the picture picker. Button taps and list taps both
 * go through getPermission, which asks for media access and, once it is granted, writes the code
 * to the static SelectPicActivity.sType before opening that activity. The highlighted background
 * is tracked through tmpPos.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cylxx.lxxjs.xvte.R;

import flc.ast.activity.SelectPicActivity;
import flc.ast.bean.PicBgBean;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.adapter.PicEditAdapter;

import flc.ast.databinding.FragmentPicEditBinding;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StkPermissionHelper;

public class PicEditFragment extends BaseNoModelFragment<FragmentPicEditBinding> {

    /**
     * Created in initView and filled by getDefData, so initView must run before initData or
     * setList would be called on null.
     */
    private PicEditAdapter mPicEditAdapter;
    /**
     * Index of the highlighted background; it starts at 0, so the first tap clears item 0's flag
     * even if it was never set.
     */
    public int tmpPos;

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public void initData() {
        getDefData();
    }

    /**
     * The order of this list fixes positions 0 to 3, which onItemClickCallback relies on.
     */
    private void getDefData() {
        List<PicBgBean> list = new ArrayList<>();
        list.add(new PicBgBean(R.drawable.hbj_1));
        list.add(new PicBgBean(R.drawable.hbj_2));
        list.add(new PicBgBean(R.drawable.hbj_3));
        list.add(new PicBgBean(R.drawable.hbj_4));
        mPicEditAdapter.setList(list);
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.flAd1);
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.flAd2);

        mDataBinding.tvTab1.setOnClickListener(this);
        mDataBinding.tvTab2.setOnClickListener(this);
        mDataBinding.tvTab3.setOnClickListener(this);
        mDataBinding.tvTab4.setOnClickListener(this);
        mDataBinding.tvTab5.setOnClickListener(this);
        mDataBinding.tvTab6.setOnClickListener(this);
        mDataBinding.ivFPuzzle.setOnClickListener(this);
        mDataBinding.ivHPuzzle.setOnClickListener(this);
        mDataBinding.ivVPuzzle.setOnClickListener(this);
        mDataBinding.rvBg.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mPicEditAdapter = new PicEditAdapter();
        mDataBinding.rvBg.setAdapter(mPicEditAdapter);
        mPicEditAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        // Each handled view id maps to its own code; any other id returns early, so no permission
        // is requested.
        int type = -1;
        switch (view.getId()) {
            case R.id.ivFPuzzle:
                type = 2;
                break;
            case R.id.ivHPuzzle:
                type = 4;
                break;
            case R.id.ivVPuzzle:
                type = 3;
                break;
            case R.id.tvTab1:
                type = 5;
                break;
            case R.id.tvTab2:
                type = 6;
                break;
            case R.id.tvTab3:
                type = 7;
                break;
            case R.id.tvTab4:
                type = 8;
                break;
            case R.id.tvTab5:
                type = 9;
                break;
            case R.id.tvTab6:
                type = 10;
                break;
            default:
                return;
        }
        getPermission(type);
    }

    /**
     * Only onGranted is overridden, so if access is refused nothing is stored and no screen opens.
     * The code is written to the static field before startActivity so that the new activity can
     * read it.
     */
    private void getPermission(int picType) {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(R.string.pic_req_media_per_tip1))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        SelectPicActivity.sType = picType;
                        startActivity(SelectPicActivity.class);
                    }
                }).request();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_pic_edit;
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        PicBgBean picBgBean = mPicEditAdapter.getItem(position);
        // Clears the old highlight before setting the new one; if position equals tmpPos, the same
        // item ends up selected again.
        mPicEditAdapter.getItem(tmpPos).setSelected(false);
        picBgBean.setSelected(true);
        tmpPos = position;
        // A full refresh redraws both the old and the new item.
        mPicEditAdapter.notifyDataSetChanged();
        // Position 0 gives code 11 and every other position gives 1. For example, tapping item 2
        // after item 0 moves the highlight, sets tmpPos to 2 and requests with code 1.
        int type = position == 0 ? 11 : 1;
        getPermission(type);
    }
}
