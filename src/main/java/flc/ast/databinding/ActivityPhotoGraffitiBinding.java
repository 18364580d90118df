/*
 * Finds the views of activity_photo_graffiti by id once, in the constructor. It is the largest
 * binding here: a DrawingView, the pen and eraser buttons, a size SeekBar, a list and two ad
 * containers. Each typed field must match its layout view's class or construction throws, and an
 * id absent from the layout leaves its field null.
 */
package flc.ast.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vilyever.drawingview.DrawingView;

import cylxx.lxxjs.xvte.R;

/** Binding of activity_photo_graffiti. */
public class ActivityPhotoGraffitiBinding extends ViewDataBinding {

    public final DrawingView a;
    public final ViewGroup b;
    public final View c;
    public final View d;
    public final ImageView e;
    public final View f;
    public final View g;
    public final ViewGroup h;
    public final ViewGroup i;
    public final RecyclerView j;
    public final SeekBar k;

    public ActivityPhotoGraffitiBinding(View root) {
        super(root);
        // a is drawingView and b flComposed. c, d, e, f and g are ivBack, ivEraser, ivPicture,
        // ivPen and ivSave. h and i are flAd1 and flAd2, j is rvList and k is the SeekBar sbSize.
        a = root.findViewById(R.id.drawingView);
        b = root.findViewById(R.id.flComposed);
        c = root.findViewById(R.id.ivBack);
        d = root.findViewById(R.id.ivEraser);
        e = root.findViewById(R.id.ivPicture);
        f = root.findViewById(R.id.ivPen);
        g = root.findViewById(R.id.ivSave);
        h = root.findViewById(R.id.flAd1);
        i = root.findViewById(R.id.flAd2);
        j = root.findViewById(R.id.rvList);
        k = root.findViewById(R.id.sbSize);
    }
}
