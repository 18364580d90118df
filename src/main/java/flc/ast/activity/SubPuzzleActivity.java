/*
 * Puzzle editing screen that supplies the base puzzle activity with its puzzle view, thumbnail
 * list and item layout, and turns the title bar's end text into a save button. onCreate styles the
 * status bar before returning the layout id, and initView wires the back button, the list spacing
 * and the save text. A click on that text runs the base class's save(). doSave lets the base class
 * produce the image, then copies that file to a new ".jpeg" path under "/my_puzzle".
 */
package flc.ast.activity;

import android.net.Uri;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.UriUtils;
import com.stark.jigsaw.puzzle.BasePuzzleActivity;
import com.stark.jigsaw.puzzle.PuzzleView;

import flc.ast.R;
import flc.ast.databinding.ActivitySubPuzzleBinding;
import flc.ast.utils.HorizontalSpacingItemDecoration;

import listener.BackClickListener;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.StatusBarUtils;

import titlebar.TitleBarBinder;

public class SubPuzzleActivity extends BasePuzzleActivity<ActivitySubPuzzleBinding> {

    /**
     * Kept as a field so onClickCallback can tell a save click apart from other clicks by
     * comparing view identity.
     */
    private AppCompatTextView mEndTextView;

    @Override
    @NonNull
    public PuzzleView getPuzzleView() {
        return mDataBinding.puzzleView;
    }

    @Override
    @NonNull
    public RecyclerView getRecyclerView() {
        return mDataBinding.recyclerView;
    }

    @Override
    public int onCreate() {
        // The status bar setup runs here, before the layout id is returned.
        StatusBarUtils.with(this).init();
        StatusBarUtils.setStatusBarTranslate(this);
        StatusBarUtils.setSystemStatusTextColor(true, this);
        return R.layout.activity_sub_puzzle;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);

        mDataBinding.titleBar.getBack().setOnClickListener(new BackClickListener(this, 4));

        mDataBinding.recyclerView.addItemDecoration(new HorizontalSpacingItemDecoration(36, 40));

        // The title bar's end text view is reused as the save button rather than adding a new
        // view.
        mEndTextView = TitleBarBinder.getEndTextView(mDataBinding.titleBar);
        // The activity itself is the click listener, so clicks reach onClickCallback.
        mEndTextView.setOnClickListener(this);
        mEndTextView.setText(R.string.save);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View view) {
        if (view == mEndTextView) {
            save();
        }
    }

    /**
     * Callers get the Uri from super.doSave; the generated "/my_puzzle" .jpeg path only receives
     * the extra FileUtils.copy call.
     */
    @Override
    public Uri doSave() {
        Uri uri = super.doSave();
        String savePath = FileUtil.generateFilePath("/my_puzzle", ".jpeg", null);
        // The Uri is turned back into a file path so FileUtils.copy can read the saved image from
        // disk.
        String orgFilePath = UriUtils.uri2File(uri).getPath();
        FileUtils.copy(orgFilePath, savePath);
        return uri;
    }

    @Override
    @LayoutRes
    public int getPuzzleItemLayoutId() {
        return R.layout.item_puzzle;
    }
}
