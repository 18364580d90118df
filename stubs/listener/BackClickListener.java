// Stand-in for the outside back-button listener: closes its activity (the event type goes to the
// statistics service, which is not rebuilt here).
package listener;

import android.app.Activity;
import android.view.View;

public class BackClickListener implements View.OnClickListener {

    private final Activity mActivity;

    public BackClickListener(Activity activity, int eventType) {
        mActivity = activity;
    }

    @Override
    public void onClick(View v) {
        mActivity.finish();
    }
}
