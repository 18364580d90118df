/*
 * Initialises utilcode with the application context when the process starts, before any screen is
 * created.
 */
package flc.ast;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * Initialises utilcode, which the screens use for toasts, pictures and the permission requests.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs after the framework's own setup, so utilcode helpers that the screens call later
        // have a context to work with.
        Utils.init(this);
    }
}
