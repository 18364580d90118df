// Stand-in for the outside billing service, which is not rebuilt here: a tag's first free uses
// pass, then payEvent answers unpaid; only a test's own setPaid call makes it answer paid.
package stark.common.basic.event.usersys;

import android.content.Context;
import android.content.SharedPreferences;

public class UserSysEventProxy {

    private static final UserSysEventProxy INSTANCE = new UserSysEventProxy();
    private static final String KEY_PAID = "paid";

    public static UserSysEventProxy getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("user_sys_stand_in", Context.MODE_PRIVATE);
    }

    /** For tests only: what payEvent answers from now on. */
    public void setPaid(Context context, boolean paid) {
        prefs(context).edit().putBoolean(KEY_PAID, paid).apply();
    }

    public void payEvent(Context context, IUserSysEvent.IPayEventCallback callback) {
        callback.onPayOk(prefs(context).getBoolean(KEY_PAID, false));
    }

    public void payEventWithFreeNumOfTimes(Context context, String tag, int freeTimes,
                                           IUserSysEvent.IPayEventCallback callback) {
        int used = prefs(context).getInt(tag, 0);
        if (used < freeTimes) {
            prefs(context).edit().putInt(tag, used + 1).apply();
            callback.onPayOk(true);
        } else {
            payEvent(context, callback);
        }
    }
}
