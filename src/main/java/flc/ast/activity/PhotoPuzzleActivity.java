/*
 * Builds a collage from the picture paths placed in the static picPuzzleList, lets the user pick a
 * layout style, and saves the result to the album. initView fills a horizontal style list with
 * PuzzleUtils layouts sized to the picture count, and initData starts a background load that
 * scales each picture into mBmpList and then posts a task that hands the list to the bound layout
 * view. Choosing a style rebuilds the layout for the same count and re-adds mBmpList. Saving
 * captures the bound view as a PNG; styles in the first half of the list save directly, and later
 * ones save only after payEvent reports success.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.stark.jigsaw.puzzle.PuzzleUtils;
import com.stark.jigsaw.puzzle.template.slant.NumberSlantLayout;
import com.stark.jigsaw.puzzle.template.straight.NumberStraightLayout;

import cylxx.lxxjs.xvte.R;

import flc.ast.BaseAc;

import com.blankj.utilcode.util.ImageUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.adapter.StyleAdapter;

import flc.ast.databinding.ActivityPicPuzzleBinding;

import stark.common.basic.event.usersys.IUserSysEvent;
import stark.common.basic.event.usersys.UserSysEventProxy;
import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

public class PhotoPuzzleActivity extends BaseAc<ActivityPicPuzzleBinding> {

    /**
     * Must be set before the activity starts, since initView and the layout calls read its size.
     */
    public static List<String> picPuzzleList;
    private StyleAdapter mStyleAdapter;
    /**
     * Filled on a background thread in the same order as picPuzzleList, then reused as the pieces
     * for every style change.
     */
    List<Bitmap> mBmpList;
    /**
     * Position of the last chosen style; it is compared against half the style count to decide
     * whether saving needs payment.
     */
    private int tmpStylePos;

    /**
     * 获取缩略图
     */
    private Bitmap getScaleBitmap(String filePath, int width, int height) {
        try {
            // Blocks until Glide decodes the file at the requested size, so it must run off the
            // main thread; it is only called from the background loader.
            return Glide.with(this).asBitmap().load(filePath).submit(width, height).get();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
            // The fallback decodes the full file and stretches it to exactly width by height,
            // without keeping the aspect ratio.
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            return Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.d);
        getStartEvent1(mDataBinding.e);
        tmpStylePos = 0;
        mBmpList = new ArrayList<>();
        mDataBinding.a.setOnClickListener(this);
        mDataBinding.b.setOnClickListener(this);
        mDataBinding.f.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mStyleAdapter = new StyleAdapter();
        mDataBinding.f.setAdapter(mStyleAdapter);
        // Highlights the first style to match tmpStylePos before the list is filled.
        mStyleAdapter.selectedPos = tmpStylePos;
        // Offers only layouts built for as many pieces as there are pictures.
        mStyleAdapter.setList(PuzzleUtils.getPuzzleLayouts(picPuzzleList.size()));
        mStyleAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        int type = 0;
        int theme = 0;
        // Maps the item class to the type code that PuzzleUtils.getPuzzleLayout takes: 0 for slant
        // layouts and 1 for straight ones. Any other class keeps type 0 with theme 0.
        if (mStyleAdapter.getItem(position) instanceof NumberSlantLayout) {
            type = 0;
            theme = mStyleAdapter.getItem(position).getTheme();
        } else if (mStyleAdapter.getItem(position) instanceof NumberStraightLayout) {
            type = 1;
            theme = mStyleAdapter.getItem(position).getTheme();
        }
        mDataBinding.c.setPuzzleLayout(PuzzleUtils.getPuzzleLayout(type, picPuzzleList.size(), theme));
        // The new layout starts without pieces, so the bitmaps that are already loaded are added
        // again.
        mDataBinding.c.addPieces(mBmpList);
        tmpStylePos = position;
        mStyleAdapter.selectedPos = position;
        // A full refresh redraws both the old and the new selection.
        mStyleAdapter.notifyDataSetChanged();
    }

    private void getPuzzleViewStyleImage() {
        // For the first layout, more than three pictures use type 1, the code onItemClickCallback
        // gives straight layouts, and three or fewer use type 0, both with theme 0. For example,
        // four pictures give type 1.
        int type = picPuzzleList.size() > 3 ? 1 : 0;
        mDataBinding.c.setPuzzleLayout(PuzzleUtils.getPuzzleLayout(type, picPuzzleList.size(), 0));
        showDialog(getString(R.string.loading));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                // Each picture is loaded at half the screen values DensityUtil reports; for
                // example, 1080 by 2340 gives 540 by 1170.
                int width = DensityUtil.getWith(mContext) / 2;
                int height = DensityUtil.getHeight(mContext) / 2;
                for (String url : picPuzzleList) {
                    mBmpList.add(getScaleBitmap(url, width, height));
                }
                emitter.onNext(true);
            }

            @Override
            public void accept(Boolean result) {
                dismissDialog();
                // The pieces are added through a task posted to the view's queue rather than
                // directly in this callback.
                mDataBinding.c.post(new PuzzleLayoutRunnable(this));
            }
        });
    }

    private void savePic() {
        showDialog(getString(R.string.saving));
        // Both calls come before the capture, so the snapshot is taken from the view in its
        // cleared and redrawn state.
        mDataBinding.c.clearHandling();
        mDataBinding.c.invalidate();
        RxUtil.create(new RxUtil.Callback<File>() {
            @Override
            public void doBackground(ObservableEmitter<File> emitter) {
                emitter.onNext(ImageUtils.save2Album(ImageUtils.view2Bitmap(mDataBinding.c), Bitmap.CompressFormat.PNG));
            }

            @Override
            public void accept(File t) {
                dismissDialog();
                ToastUtils.showShort(R.string.save_sys_gallery_tip);
                // Also closes the picture picker, so the user goes back past it after saving.
                ActivityUtils.finishActivity(SelectPicActivity.class);
                finish();
            }
        });
    }

    @Override
    public void initData() {
        getPuzzleViewStyleImage();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_pic_puzzle;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            finish();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivSave) {
            // The free range is the integer half of the style count. With 7 styles, positions 0 to
            // 2 save directly and positions 3 to 6 go through payEvent.
            if (tmpStylePos < (mStyleAdapter.getItemCount() / 2)) {
                savePic();
            } else {
                UserSysEventProxy.getInstance().payEvent(this, new IUserSysEvent.IPayEventCallback() {
                    @Override
                    public void onPayOk(boolean b) {
                        // Saves only when payEvent reports success; otherwise nothing happens.
                        if (b) {
                            savePic();
                        }
                    }
                });
            }
        }
    }

    /**
     * Posted by the picture-loading callback: lays the loaded pictures into the puzzle view once
     * it has its size.
     */
    private class PuzzleLayoutRunnable implements Runnable {

        /**
         * The loader argument is not kept; run reads only mBmpList.
         */
        PuzzleLayoutRunnable(RxUtil.Callback<Boolean> loader) {
        }

        @Override
        public void run() {
            mDataBinding.c.addPieces(mBmpList);
        }
    }
}
