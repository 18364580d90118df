/*
 * Binds local media entries into grid cells: the thumbnail is loaded by path through Glide. Only
 * video entries show a duration label, filled using TimeUtil.getMmss.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.stark.picselect.constants.MediaType;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.R;
import flc.ast.databinding.ItemLocalAlbumBinding;

import stark.common.basic.utils.TimeUtil;

public class LocalAdapter extends BaseSelectAdapter<SelectMediaEntity, ItemLocalAlbumBinding> {
    public LocalAdapter() {
        super(R.layout.item_local_album);
    }

    @Override
    public final void convertItem(@NonNull ItemLocalAlbumBinding binding, SelectMediaEntity item, int position, boolean isSelected) {
        // context is the one set when the adapter was attached to its RecyclerView.
        Glide.with(context).load(item.getPath()).into(binding.ivImage);
        boolean isVideo = item.getType() == MediaType.Type.VIDEO;
        setViewVisible(binding.tvDuration, isVideo);
        // Images return here, so the hidden label keeps its old text from a recycled row.
        if (!isVideo) return;
        binding.tvDuration.setText(TimeUtil.getMmss(item.getDuration()));
    }
}
