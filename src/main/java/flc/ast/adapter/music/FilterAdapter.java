/*
 * Grid of filter choices where each cell shows its background image, its name, and a check mark
 * when selected.
 */
package flc.ast.adapter.music;

import androidx.annotation.NonNull;

import com.stark.pmu.bean.FilterItem;

import flc.ast.R;
import flc.ast.adapter.BaseSelectAdapter;
import flc.ast.databinding.ItemMusicAlbumFilterBinding;

public class FilterAdapter extends BaseSelectAdapter<FilterItem, ItemMusicAlbumFilterBinding> {
    public FilterAdapter() {
        super(R.layout.item_music_album_filter);
    }

    @Override
    public final void convertItem(@NonNull ItemMusicAlbumFilterBinding binding, FilterItem item, int position, boolean isSelected) {
        // Position 0 gets the named background drawable. Every other position gets the same fixed
        // drawable resource id.
        int bg = position == 0 ? R.drawable.shap_music_filter_bg : 2131231086;
        binding.ivFilter.setImageResource(bg);
        // Selection only changes the check mark's visibility. The background stays the same.
        setViewVisible(binding.ivSelected, isSelected);
        binding.tvName.setText(item.name);
    }
}
