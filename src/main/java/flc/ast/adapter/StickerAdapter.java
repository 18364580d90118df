/*
 * Shows sticker drawables, with each item being a resource id and no selected state.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import cylxx.lxxjs.xvte.R;

/**
 * The stickers, by drawable id.
 */
public class StickerAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public StickerAdapter() {
        super(R.layout.item_pic);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Integer item) {
        // The Integer is unboxed to an int, so a null entry would throw here.
        holder.setImageResource(R.id.ivItemPic, item);
    }
}
