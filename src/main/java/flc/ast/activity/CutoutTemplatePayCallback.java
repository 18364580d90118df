package flc.ast.activity;

import stark.common.basic.event.usersys.IUserSysEvent;

/**
 * Pay callback of the template screen's save: saves once the use is free or paid.
 */
public class CutoutTemplatePayCallback implements IUserSysEvent.IPayEventCallback {

    private final CutoutTemplateActivity mActivity;

    public CutoutTemplatePayCallback(CutoutTemplateActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onPayOk(boolean paid) {
        if (paid) {
            CutoutTemplateActivity.save(mActivity, paid);
        }
    }
}
