/*
 * Finds the views of activity_photo_font by id once, in the constructor. It pairs a text input
 * with a TextStickerView over the picture, and each typed field must match its layout view's
 * class.
 */
package flc.ast.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.TextStickerView;

import cylxx.lxxjs.xvte.R;

/** Binding of activity_photo_font. */
public class ActivityPhotoFontBinding extends ViewDataBinding {

    public final EditText a;
    public final ViewGroup b;
    public final View c;
    public final ImageView d;
    public final View e;
    public final RecyclerView f;
    public final TextStickerView g;

    public ActivityPhotoFontBinding(View root) {
        super(root);
        // a is the EditText etText, b flComposed, c ivBack, d ivPicture, e ivSave, f rvList and g
        // the TextStickerView tvSticker.
        a = root.findViewById(R.id.etText);
        b = root.findViewById(R.id.flComposed);
        c = root.findViewById(R.id.ivBack);
        d = root.findViewById(R.id.ivPicture);
        e = root.findViewById(R.id.ivSave);
        f = root.findViewById(R.id.rvList);
        g = root.findViewById(R.id.tvSticker);
    }
}
