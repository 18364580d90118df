// Stand-in for the outside title bar view: a back button, a title and an end text.
package titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class TitleBar extends LinearLayout {

    private final TextView mBack;
    final AppCompatTextView mEndText;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        mBack = new TextView(context);
        mBack.setText("<");
        mBack.setPadding(24, 16, 24, 16);
        addView(mBack);
        addView(new TextView(context), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mEndText = new AppCompatTextView(context);
        mEndText.setPadding(24, 16, 24, 16);
        addView(mEndText);
    }

    public TextView getBack() {
        return mBack;
    }
}
