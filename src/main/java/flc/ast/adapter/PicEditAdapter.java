/*
 * Shows each preset background's drawable, with the item view's selected state copied from the
 * bean so the layout can mark the chosen one.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import cylxx.lxxjs.xvte.R;

import flc.ast.bean.PicBgBean;

/**
 * Preset backgrounds of the picture-edit page.
 */
public class PicEditAdapter extends BaseQuickAdapter<PicBgBean, BaseViewHolder> {

    public PicEditAdapter() {
        super(R.layout.item_pic);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PicBgBean item) {
        holder.setImageResource(R.id.ivItemPic, item.getPic());
        holder.itemView.setSelected(item.isSelected());
    }
}
