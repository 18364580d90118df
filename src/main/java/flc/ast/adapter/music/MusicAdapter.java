/*
 * Selectable list of MusicItem rows using item_music_album_music. convertItem binds no data, so
 * each row shows only what the layout declares.
 */
package flc.ast.adapter.music;

import bean.MusicItem;

import androidx.annotation.NonNull;

import flc.ast.R;
import flc.ast.adapter.BaseSelectAdapter;
import flc.ast.databinding.ItemMusicAlbumMusicBinding;

public class MusicAdapter extends BaseSelectAdapter<MusicItem, ItemMusicAlbumMusicBinding> {
    public MusicAdapter() {
        super(R.layout.item_music_album_music);
    }

    @Override
    public final void convertItem(@NonNull ItemMusicAlbumMusicBinding binding, MusicItem item, int position, boolean isSelected) {
    }
}
