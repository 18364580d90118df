// Stand-in for the outside image-edit library, written for this project: list of crop ratios.
package com.stark.imgedit.adapter;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.stark.imgedit.model.RatioItem;
import java.util.List;

public class RatioAdapter extends RecyclerView.Adapter<RatioAdapter.Holder> {
    public interface OnRatioSelectedListener { void onRatioSelected(float ratio); }

    public OnRatioSelectedListener listener;
    private final List<RatioItem> items;
    private int selected = RecyclerView.NO_POSITION;

    public RatioAdapter(List<RatioItem> items) { this.items = items; }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView text;

        Holder(LinearLayout root, ImageView icon, TextView text) {
            super(root);
            this.icon = icon;
            this.text = text;
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout root = new LinearLayout(parent.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView icon = new ImageView(parent.getContext());
        TextView text = new TextView(parent.getContext());
        text.setGravity(Gravity.CENTER);
        root.addView(icon);
        root.addView(text);
        return new Holder(root, icon, text);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        RatioItem item = items.get(position);
        holder.icon.setImageResource(item.getIconRes());
        holder.text.setText(item.getText());
        holder.itemView.setSelected(position == selected);
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            int old = selected;
            selected = pos;
            v.setSelected(true);
            if (old != RecyclerView.NO_POSITION) notifyItemChanged(old);
            notifyItemChanged(pos);
            if (listener != null) listener.onRatioSelected(items.get(pos).getRatio());
        });
    }

    @Override
    public int getItemCount() { return items.size(); }
}
