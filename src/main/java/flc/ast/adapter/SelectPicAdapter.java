/*
 * Loads each device picture by path with Glide. Selection is kept here as a shared list of paths,
 * not in beans, and SelectPicActivity adds to and removes from it directly.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import cylxx.lxxjs.xvte.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's pictures, by path; {@link #selected} holds the picked ones in pick order.
 */
public class SelectPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The list is final, so the screen changes its contents instead of replacing it. A path found
     * here is drawn as picked; contains is a linear scan over at most nine entries.
     */
    public final List<String> selected = new ArrayList<>();

    public SelectPicAdapter() {
        super(R.layout.item_pic);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String path) {
        // Glide decodes the file off the main thread and handles recycled cells.
        Glide.with(getContext()).load(path).into((ImageView) holder.getView(R.id.ivItemPic));
        holder.itemView.setSelected(selected.contains(path));
    }
}
