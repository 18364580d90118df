/*
 * Lists every picture in the device's external media store, newest first, in a three-column grid.
 * The list is read off the main path through RxUtil: doBackground builds the paths and accept
 * hands them to the adapter. A tap either opens the target screen at once or toggles the picture
 * in the adapter's selected list. openTarget reads sType again when a pick is made and copies the
 * picks into static fields of the target screen before starting it, so those fields must be set
 * before the start call.
 */
package flc.ast.activity;

import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import cylxx.lxxjs.xvte.R;

import flc.ast.BaseAc;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import flc.ast.adapter.SelectPicAdapter;

import flc.ast.databinding.ActivitySelectPicBinding;

import stark.common.basic.utils.RxUtil;

/**
 * Lists the device's pictures. The pages set sType before starting it; picking one picture (or
 * confirming two to nine for the puzzle and long-picture types) hands them to that type's screen.
 * It stays open beneath that screen, which closes it after saving.
 */
public class SelectPicActivity extends BaseAc<ActivitySelectPicBinding> {

    /**
     * A value of 1 to 16 chooses the target screen in openTarget; any other value starts nothing.
     * It is read both when the views are built and on every pick.
     */
    public static int sType;
    /**
     * Upper bound on the selected list in multi-pick mode; the confirm button needs at least two
     * pictures.
     */
    private static final int MAX_PICK = 9;
    private SelectPicAdapter mAdapter;

    /**
     * Types 2, 3 and 4 collect several pictures; every other type opens its screen on the first
     * tap.
     */
    private static boolean isMultiPick() {
        return sType == 2 || sType == 3 || sType == 4;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_select_pic;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvConfirm.setOnClickListener(this);
        // The confirm button only exists in multi-pick mode, because single-pick taps open the
        // target directly.
        mDataBinding.tvConfirm.setVisibility(isMultiPick() ? View.VISIBLE : View.GONE);
        mDataBinding.rvPic.setLayoutManager(new GridLayoutManager(mContext, 3));
        mAdapter = new SelectPicAdapter();
        mDataBinding.rvPic.setAdapter(mAdapter);
        // Item taps arrive in onItemClickCallback through the base class.
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        RxUtil.create(new RxUtil.Callback<List<String>>() {
            @Override
            public void doBackground(ObservableEmitter<List<String>> emitter) {
                List<String> paths = new ArrayList<>();
                // Only the DATA column is projected, so column 0 is the file path.
                // Try-with-resources closes the cursor even when reading fails.
                try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.Media.DATA}, null, null,
                        MediaStore.Images.Media.DATE_ADDED + " DESC")) {
                    // A null cursor leaves the list empty; the empty list is still emitted, so the
                    // grid simply shows nothing.
                    while (cursor != null && cursor.moveToNext()) {
                        paths.add(cursor.getString(0));
                    }
                }
                emitter.onNext(paths);
            }

            @Override
            public void accept(List<String> paths) {
                mAdapter.setList(paths);
            }
        });
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        String path = mAdapter.getItem(position);
        // In single-pick mode the tapped picture goes straight to the target screen and the
        // selected list is never touched.
        if (!isMultiPick()) {
            openTarget(Collections.singletonList(path));
            return;
        }
        // A remove that succeeds means the picture was already picked, so the tap unpicks it.
        // Otherwise it is added at the end, which keeps pick order. For example, with nine picked,
        // tapping a tenth shows the tip and changes nothing, while tapping one of the nine removes
        // it.
        if (!mAdapter.selected.remove(path)) {
            if (mAdapter.selected.size() >= MAX_PICK) {
                ToastUtils.showShort(R.string.select_pic_count_tip);
                return;
            }
            mAdapter.selected.add(path);
        }
        // Only the tapped cell is rebound, and its frame follows selected.contains in the adapter.
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.tvConfirm) {
            // Zero or one picture shows the same tip as the overflow case, so a multi-pick target
            // always gets two to nine paths.
            if (mAdapter.selected.size() < 2) {
                ToastUtils.showShort(R.string.select_pic_count_tip);
            } else {
                // Hands over a copy, so later taps on this still-open screen do not change the
                // list the target screen holds.
                openTarget(new ArrayList<>(mAdapter.selected));
            }
        }
    }

    /**
     * Sets the static fields of sType's screen from the picked paths and starts it.
     */
    private void openTarget(List<String> paths) {
        // The list is never empty: single pick sends one path, and confirm needs at least two, so
        // index 0 always exists.
        String path = paths.get(0);
        switch (sType) {
            case 1:
                CutoutTemplateActivity.sBitmap = ImageUtils.getBitmap(path);
                // tmpPos is reset to 0 only when the template screen was last set up for a
                // different type, so picking again for type 1 keeps its previous tmpPos.
                if (CutoutTemplateActivity.sType != 1) {
                    CutoutTemplateActivity.tmpPos = 0;
                }
                CutoutTemplateActivity.sType = 1;
                startActivity(CutoutTemplateActivity.class);
                break;
            case 2:
                PhotoPuzzleActivity.picPuzzleList = paths;
                startActivity(PhotoPuzzleActivity.class);
                break;
            case 3:
            case 4:
                PhotoSplitActivity.picSplitList = paths;
                // Type 3 marks the long picture as vertical, and type 4 as not vertical; both
                // share the same path list.
                PhotoSplitActivity.isVertical = sType == 3;
                startActivity(PhotoSplitActivity.class);
                break;
            case 5:
                PhotoClipsActivity.sPhotoPath = path;
                startActivity(PhotoClipsActivity.class);
                break;
            case 6:
                PhotoFilterActivity.sPicPath = path;
                startActivity(PhotoFilterActivity.class);
                break;
            case 7:
                PhotoFontActivity.sPicPath = path;
                startActivity(PhotoFontActivity.class);
                break;
            case 8:
                PhotoGraffitiActivity.sPhotoPath = path;
                startActivity(PhotoGraffitiActivity.class);
                break;
            case 9:
                PhotoStickerActivity.sPicPath = path;
                startActivity(PhotoStickerActivity.class);
                break;
            case 10:
                PhotoBgActivity.picFramePath = path;
                startActivity(PhotoBgActivity.class);
                break;
            case 11:
                CutoutBgColorActivity.sBitmap = ImageUtils.getBitmap(path);
                startActivity(CutoutBgColorActivity.class);
                break;
            case 12:
            case 13:
            case 16:
                // Types 12, 13 and 16 share one screen, which is given the type so it can tell
                // them apart.
                CommonActivity.sBitmap = ImageUtils.getBitmap(path);
                CommonActivity.sType = sType;
                startActivity(CommonActivity.class);
                break;
            case 14:
                AgeChangeActivity.sBitmap = ImageUtils.getBitmap(path);
                startActivity(AgeChangeActivity.class);
                break;
            case 15:
                EmoChangeActivity.sBitmap = ImageUtils.getBitmap(path);
                startActivity(EmoChangeActivity.class);
                break;
            // Unknown types open nothing, and this screen stays as it is.
            default:
                break;
        }
    }
}
