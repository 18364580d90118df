/*
 * List of transfer choices, each row showing the item's icon resource and name. Selection is shown
 * through the icon view's selected state.
 */
package flc.ast.adapter.music;

import bean.TransferItem;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import flc.ast.R;
import flc.ast.adapter.BaseSelectAdapter;
import flc.ast.databinding.ItemMusicAlbumAnimationBinding;

public class TransferListAdapter extends BaseSelectAdapter<TransferItem, ItemMusicAlbumAnimationBinding> {
    public TransferListAdapter() {
        super(R.layout.item_music_album_animation);
    }

    @Override
    public final void convertItem(@NonNull ItemMusicAlbumAnimationBinding binding, TransferItem item, int position, boolean isSelected) {
        int icon = item.icon;
        AppCompatImageView imageView = binding.ivIcon;
        imageView.setImageResource(icon);
        binding.tvName.setText(item.name);
        // Selection is shown with setSelected on the icon instead of changing which views are
        // visible, so the row layout does not change when selection changes.
        imageView.setSelected(isSelected);
    }
}
