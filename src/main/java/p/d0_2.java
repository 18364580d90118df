/*
 * Pay callback that, on a true answer, hands the activity it was built with and that answer to
 * CutoutTemplateActivity.d.
 */
package p;

import flc.ast.activity.CutoutTemplateActivity;

import stark.common.basic.event.usersys.IUserSysEvent;

/**
 * Pay callback of the template screen's save: saves once the use is free or paid.
 */
public class d0_2 implements IUserSysEvent.IPayEventCallback {

    private final CutoutTemplateActivity mActivity;

    public d0_2(CutoutTemplateActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onPayOk(boolean paid) {
        // A false answer makes no call at all.
        if (paid) {
            CutoutTemplateActivity.d(mActivity, paid);
        }
    }
}
