/*
 * Renders album rows keyed by a string: the "new_album_tag" placeholder, "/collect_album",
 * "/hide_album", and any other string is shown as a custom album. Each case sets the name, the
 * action text and icon, and the count. Afterwards the row either shows the empty view or loads one
 * cover image from the sorted file list.
 */
package flc.ast.adapter;

import comparator.FileOrderComparator;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.k;
import com.blankj.utilcode.util.s;
import com.bumptech.glide.Glide;

import flc.ast.R;
import flc.ast.databinding.ItemPhotoAlbumBinding;

import java.io.File;
import java.util.ArrayList;

/**
 * 相册
 */
public class PhotoAlbumAdapter extends BaseCollectAdapter<String, ItemPhotoAlbumBinding> {
    @Override
    public final void convertItem(@NonNull ItemPhotoAlbumBinding binding, String item, int position, boolean isSelected) {
        // This default list drives the empty view and the cover for every case except the collect
        // album, which replaces it below.
        ArrayList<File> files = k.l(item);
        // 初始化显示隐藏
        setViewVisible(binding.newAlbumView, item.equals("new_album_tag"));
        switch (item) {
            case "new_album_tag":
                // 新建相册
                binding.tvName.setText(R.string.new_album);
                binding.tvAction.setText(R.string.new_album);
                binding.tvCount.setText("");
                binding.tvAction.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                break;
            case "/collect_album":
                // 收藏相册
                binding.tvName.setText(R.string.collect_album);
                binding.tvAction.setText(R.string.add_collect);
                binding.tvAction.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                files = k.l(s.b() + item);
                binding.tvCount.setText(files.size() + "");
                break;
            case "/hide_album":
                // 隐私相册
                binding.tvName.setText(R.string.hide_album);
                binding.tvAction.setText(R.string.hide_album);
                binding.tvAction.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                // The hidden album shows no count, but its file list still decides the empty view
                // and the cover.
                binding.tvCount.setText("");
                break;
            default:
                // 自定义的相册
                binding.tvName.setText(item.substring(item.lastIndexOf("/") + 1));
                binding.tvAction.setText(R.string.add_photo);
                binding.tvAction.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.sel_puzzle_add_photo, 0, 0);
                binding.tvCount.setText(files.size() + "");
                break;
        }

        // 刷新显示背景图区域
        binding.emptyView.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);

        // 刷新显示背景图
        files.sort(new FileOrderComparator(0));

        // bound is at most 1, so only one cover is loaded, into child 0 of coverContainer.
        // Children that are not ImageViews are skipped.
        int bound = Math.min(files.size(), 1);
        for (int i = 0; i < bound; i++) {
            View view = binding.coverContainer.getChildAt(bound - 1 - i);
            if (view instanceof ImageView) {
                Glide.with(context).load(files.get(i)).into((ImageView) view);
            }
        }
    }
}
