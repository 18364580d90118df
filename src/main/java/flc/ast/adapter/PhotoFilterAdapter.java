/*
 * Shows filters as name-only entries in the picture-with-text layout, with the picture view hidden
 * and the selected state read from each bean.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import cylxx.lxxjs.xvte.R;

import flc.ast.bean.FilterBean;

/**
 * The filters by name.
 */
public class PhotoFilterAdapter extends BaseQuickAdapter<FilterBean, BaseViewHolder> {

    public PhotoFilterAdapter() {
        super(R.layout.item_pic_text);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, FilterBean item) {
        // The picture is hidden on every bind, so beans made without a picture still bind cleanly.
        holder.setGone(R.id.ivItemPic, true);
        holder.setText(R.id.tvItemName, item.getName());
        holder.itemView.setSelected(item.isSelected());
    }
}
