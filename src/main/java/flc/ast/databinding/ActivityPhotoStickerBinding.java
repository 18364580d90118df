/*
 * Finds the views of activity_photo_sticker by id once, in the constructor. A StickerView sits
 * over the picture inside a composing container, and each typed field must match its layout view's
 * class.
 */
package flc.ast.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.StickerView;

import cylxx.lxxjs.xvte.R;

/** Binding of activity_photo_sticker. */
public class ActivityPhotoStickerBinding extends ViewDataBinding {

    public final ViewGroup a;
    public final View b;
    public final ImageView c;
    public final View d;
    public final ViewGroup e;
    public final ViewGroup f;
    public final RecyclerView g;
    public final StickerView h;

    public ActivityPhotoStickerBinding(View root) {
        super(root);
        // a is flComposed, b ivBack, c ivPicture, d ivSave, e flAd1, f flAd2, g rvList and h
        // stickerView.
        a = root.findViewById(R.id.flComposed);
        b = root.findViewById(R.id.ivBack);
        c = root.findViewById(R.id.ivPicture);
        d = root.findViewById(R.id.ivSave);
        e = root.findViewById(R.id.flAd1);
        f = root.findViewById(R.id.flAd2);
        g = root.findViewById(R.id.rvList);
        h = root.findViewById(R.id.stickerView);
    }
}
