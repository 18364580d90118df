/*
 * Wires two image buttons and three text buttons to codes 12 to 16. After media permission is
 * granted, it opens SelectPicActivity with the code stored in that activity's static sType field.
 * PicEditFragment writes the same static field, so whichever fragment last received a grant
 * decides the code the picker sees.
 */
package flc.ast.fragment;

import android.view.View;

import cylxx.lxxjs.xvte.R;

import flc.ast.activity.SelectPicActivity;

import flc.ast.databinding.FragmentSpecialEffectsBinding;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StkPermissionHelper;

public class SpecialEffectsFragment extends BaseNoModelFragment<FragmentSpecialEffectsBinding> {

    @Override
    public int getPageType() {
        return 3;
    }

    /**
     * Nothing to load; all behaviour comes from the click handlers.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.flAd1);
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.flAd2);

        mDataBinding.ivRepairPic.setOnClickListener(this);
        mDataBinding.ivBeautify.setOnClickListener(this);
        mDataBinding.tvMake1.setOnClickListener(this);
        mDataBinding.tvMake2.setOnClickListener(this);
        mDataBinding.tvMake3.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        // Unknown ids hit default and return, so -1 never reaches getPermission.
        int type = -1;
        switch (view.getId()) {
            case R.id.ivRepairPic:
                type = 12;
                break;
            case R.id.ivBeautify:
                type = 13;
                break;
            case R.id.tvMake1:
                type = 14;
                break;
            case R.id.tvMake2:
                type = 15;
                break;
            case R.id.tvMake3:
                type = 16;
                break;
            default:
                return;
        }
        getPermission(type);
    }

    /**
     * Only onGranted is handled; if access is refused, sType keeps its previous value and nothing
     * opens. The field is set before startActivity so the activity sees the new code.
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
        return R.layout.fragment_special_effects;
    }
}
