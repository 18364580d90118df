// Stand-in for the outside puzzle library, written for this project: a screen that lays the
// pictures it is started with (paths in the EXTRA_PATHS string list extra) into a PuzzleView,
// lists the layouts to choose from, and saves.
package com.stark.jigsaw.puzzle;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.ObservableEmitter;
import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.utils.RxUtil;

public abstract class BasePuzzleActivity<DB extends ViewDataBinding> extends BaseNoModelActivity<DB> {

    public static final String EXTRA_PATHS = "paths";
    private static final int MAX_SIDE = 1024;
    private final List<Bitmap> mBitmaps = new ArrayList<>();

    public abstract PuzzleView getPuzzleView();

    public abstract RecyclerView getRecyclerView();

    public abstract int getPuzzleItemLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> paths = getIntent().getStringArrayListExtra(EXTRA_PATHS);
        if (paths != null) {
            for (String path : paths) {
                Bitmap bitmap = ImageUtils.getBitmap(path, MAX_SIDE, MAX_SIDE);
                if (bitmap != null) mBitmaps.add(bitmap);
            }
        }
        List<PuzzleLayout> layouts = PuzzleUtils.getPuzzleLayouts(mBitmaps.size());
        getPuzzleView().setPuzzleLayout(layouts.get(0));
        getPuzzleView().addPieces(mBitmaps);
        RecyclerView list = getRecyclerView();
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View item = LayoutInflater.from(parent.getContext()).inflate(getPuzzleItemLayoutId(), parent, false);
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                PuzzleLayout layout = layouts.get(position);
                PuzzleView preview = findPuzzleView(holder.itemView);
                if (preview != null) preview.setPuzzleLayout(layout);
                holder.itemView.setOnClickListener(v -> {
                    getPuzzleView().setPuzzleLayout(layout);
                    getPuzzleView().addPieces(mBitmaps);
                });
            }

            @Override
            public int getItemCount() {
                return layouts.size();
            }
        });
    }

    private static PuzzleView findPuzzleView(View view) {
        if (view instanceof PuzzleView) return (PuzzleView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                PuzzleView found = findPuzzleView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    public void save() {
        showDialog("Saving...");
        RxUtil.create(new RxUtil.Callback<Uri>() {
            @Override
            public void doBackground(ObservableEmitter<Uri> emitter) {
                Uri uri = null;
                try {
                    uri = doSave();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                emitter.onNext(uri);
            }

            @Override
            public void accept(Uri uri) {
                dismissDialog();
                ToastUtils.showShort(uri != null ? "Saved successfully" : "Save failed");
            }
        });
    }

    public Uri doSave() {
        PuzzleView view = getPuzzleView();
        view.clearHandling();
        Bitmap bitmap = ImageUtils.view2Bitmap(view);
        File file = bitmap == null ? null : ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG);
        return file == null ? null : Uri.fromFile(file);
    }
}
