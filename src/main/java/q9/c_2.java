package q9;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import cylxx.lxxjs.xvte.R;

import flc.ast.bean.EmoBean;

/**
 * The emotions of the emotion-change screen.
 */
public class c_2 extends BaseQuickAdapter<EmoBean, BaseViewHolder> {

    public c_2() {
        super(R.layout.item_pic_text);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, EmoBean item) {
        holder.setImageResource(R.id.ivItemPic, item.getIcon());
        holder.setText(R.id.tvItemName, item.getName());
        holder.itemView.setSelected(item.isSelected());
    }
}
