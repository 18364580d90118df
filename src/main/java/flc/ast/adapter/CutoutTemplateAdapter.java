/*
 * Shows each template's drawable and name, with selection read from the bean; to move the
 * selection, change the beans and notify the adapter.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import cylxx.lxxjs.xvte.R;

import flc.ast.bean.CutoutTemplateBean;

/**
 * The templates of the template screen.
 */
public class CutoutTemplateAdapter extends BaseQuickAdapter<CutoutTemplateBean, BaseViewHolder> {

    public CutoutTemplateAdapter() {
        super(R.layout.item_pic_text);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CutoutTemplateBean item) {
        // getPic is a drawable resource id and goes straight to setImageResource.
        holder.setImageResource(R.id.ivItemPic, item.getPic());
        holder.setText(R.id.tvItemName, item.getName());
        holder.itemView.setSelected(item.isSelected());
    }
}
