/*
 * Shows each emotion's icon and name, with the item view's selected state copied from the bean so
 * the layout can mark the chosen one.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import cylxx.lxxjs.xvte.R;

import flc.ast.bean.EmoBean;

/**
 * The emotions of the emotion-change screen.
 */
public class EmoAdapter extends BaseQuickAdapter<EmoBean, BaseViewHolder> {

    public EmoAdapter() {
        super(R.layout.item_pic_text);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, EmoBean item) {
        // getIcon is a drawable resource id.
        holder.setImageResource(R.id.ivItemPic, item.getIcon());
        holder.setText(R.id.tvItemName, item.getName());
        holder.itemView.setSelected(item.isSelected());
    }
}
