/*
 * Draws each ColorBean as a swatch filled with its colour, with the item view's selected state
 * taken from the bean.
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import cylxx.lxxjs.xvte.R;

import flc.ast.bean.ColorBean;

/**
 * A list of colour swatches; the selected one is framed.
 */
public class ColorAdapter extends BaseQuickAdapter<ColorBean, BaseViewHolder> {

    public ColorAdapter() {
        super(R.layout.item_pic);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ColorBean item) {
        // The colour string is parsed on every bind; a string Color.parseColor cannot read throws
        // IllegalArgumentException here.
        holder.setBackgroundColor(R.id.ivItemPic, Color.parseColor(item.color));
        // Selection lives in the bean, so to change it, update the beans and then notify the
        // adapter.
        holder.itemView.setSelected(item.selected);
    }
}
