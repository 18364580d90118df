/*
 * Shows each FilterBean's picture and name using the shared picture-with-text item layout, with
 * selection read from the bean.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import cylxx.lxxjs.xvte.R;

import flc.ast.bean.FilterBean;

/**
 * The backgrounds of the template screen.
 */
public class FilterAdapter extends BaseQuickAdapter<FilterBean, BaseViewHolder> {

    public FilterAdapter() {
        super(R.layout.item_pic_text);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, FilterBean item) {
        // This list needs beans made with the two-argument constructor; the one-argument form
        // leaves the picture id at 0.
        holder.setImageResource(R.id.ivItemPic, item.getPic());
        holder.setText(R.id.tvItemName, item.getName());
        holder.itemView.setSelected(item.isSelected());
    }
}
