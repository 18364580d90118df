// Stand-in for the outside title bar helper: hands out a title bar's end text view.
package titlebar;

import androidx.appcompat.widget.AppCompatTextView;

public class TitleBarBinder {

    public static AppCompatTextView getEndTextView(TitleBar titleBar) {
        return titleBar.mEndText;
    }
}
