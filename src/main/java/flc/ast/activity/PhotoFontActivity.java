/*
 * Lays user-typed text over the picture at the static path sPicPath and saves the composite to the
 * system album as PNG. initView creates the color adapter and list and wires the input watcher,
 * and initData then fills fourteen colors into them, so the two must run in that order. Typing
 * updates the text and visibility of view g, tapping a color recolors it, and mCurrent tracks the
 * selected color index between taps. Saving hides the help box and keyboard, waits 50 ms, renders
 * view b to a bitmap in the background, stores it, then closes this activity and
 * SelectPicActivity.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;

import cylxx.lxxjs.xvte.R;

import flc.ast.BaseAc;

import com.blankj.utilcode.util.ImageUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.utils.ColorBeanHelper;

import flc.ast.adapter.ColorAdapter;

import flc.ast.bean.ColorBean;

import flc.ast.databinding.ActivityPhotoFontBinding;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

public class PhotoFontActivity extends BaseAc<ActivityPhotoFontBinding> {

    public static String sPicPath;
    private String text;
    /**
     * Index of the selected color; 0 matches the first color being added with selected set to
     * true.
     */
    private int mCurrent = 0;
    private List<ColorBean> mColorBeanList;
    private ColorAdapter mColorAdapter;

    /**
     * Only the first color is added as selected and the starting text color is read at mCurrent,
     * so the two must agree; the item click listener is attached here, once the list is filled.
     */
    private void getTextColorData() {
        ColorBeanHelper.addColor("#121526", true, mColorBeanList);
        ColorBeanHelper.addColor("#FED61C", false, mColorBeanList);
        ColorBeanHelper.addColor("#FF887C", false, mColorBeanList);
        ColorBeanHelper.addColor("#FF4D4E", false, mColorBeanList);
        ColorBeanHelper.addColor("#D979FF", false, mColorBeanList);
        ColorBeanHelper.addColor("#A619DD", false, mColorBeanList);
        ColorBeanHelper.addColor("#583FB4", false, mColorBeanList);
        ColorBeanHelper.addColor("#4053F0", false, mColorBeanList);
        ColorBeanHelper.addColor("#F7B854", false, mColorBeanList);
        ColorBeanHelper.addColor("#51FFB0", false, mColorBeanList);
        ColorBeanHelper.addColor("#6DF9FF", false, mColorBeanList);
        ColorBeanHelper.addColor("#446AFF", false, mColorBeanList);
        ColorBeanHelper.addColor("#A362FF", false, mColorBeanList);
        ColorBeanHelper.addColor("#E661FF", false, mColorBeanList);
        mDataBinding.g.setTextColor(Color.parseColor(mColorBeanList.get(mCurrent).color));
        mColorAdapter.setList(mColorBeanList);
        mColorAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The new color is applied first; mCurrent still holds the previous index until the
        // deselect below uses it.
        mDataBinding.g.setTextColor(Color.parseColor(mColorAdapter.getItem(position).color));
        // Deselecting the old item before selecting the new one means re-tapping the same color
        // leaves it selected.
        mColorAdapter.getItem(mCurrent).selected = false;
        mColorAdapter.getItem(position).selected = true;
        mCurrent = position;
        mColorAdapter.notifyDataSetChanged();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_photo_font;
    }

    @Override
    public void initView() {
        mColorAdapter = new ColorAdapter();
        mColorBeanList = new ArrayList<>();
        mDataBinding.c.setOnClickListener(this);
        mDataBinding.e.setOnClickListener(this);
        mDataBinding.f.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mDataBinding.f.setAdapter(mColorAdapter);
        mDataBinding.a.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes whitespace-only input count as empty, e.g. three spaces hide view
                // g and show the prompt toast instead of an invisible label.
                text = s.toString().trim();
                if (TextUtils.isEmpty(text)) {
                    mDataBinding.g.setVisibility(View.GONE);
                    ToastUtils.showShort(getText(R.string.please_input_value));
                } else {
                    mDataBinding.g.setVisibility(View.VISIBLE);
                    mDataBinding.g.setText(text);
                }
            }
        });
    }

    @Override
    public void initData() {
        getTextColorData();
        // Glide loads the path asynchronously, so the picture can appear after the color list is
        // already shown.
        Glide.with(this).load(sPicPath).into(mDataBinding.d);
    }


    @Override
    public void onClick(View v) {
        if (!FastClickUtil.isFastClick()) {
            int id = v.getId();
            if (id == R.id.ivBack) {
                onBackPressed();
            } else if (id == R.id.ivSave) {
                showDialog(getString(R.string.saving));
                // The help box is switched off so it is not drawn into the captured image.
                mDataBinding.g.setShowHelpBox(false);
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // Closes the keyboard using the save button's window token, so it is out of the
                // way before the delayed capture.
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // Capture the view only after the help box and keyboard are gone
                mDataBinding.g.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        RxUtil.create(new RxUtil.Callback<Bitmap>() {

                            @Override
                            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                                // Renders view b, with whatever it currently draws, into a new
                                // bitmap.
                                emitter.onNext(ImageUtils.view2Bitmap(mDataBinding.b));
                            }

                            @Override
                            public void accept(Bitmap bitmap) {
                                // On a null capture the dialog still closes, a failure toast is
                                // shown and the activity stays open so the user can try again.
                                if (bitmap != null) {
                                    dismissDialog();
                                    ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG);
                                    ToastUtils.showShort(R.string.save_sys_gallery_tip);
                                    ActivityUtils.finishActivity(SelectPicActivity.class);
                                    finish();
                                } else {
                                    dismissDialog();
                                    ToastUtils.showShort(R.string.save_failure);
                                }
                            }
                        });
                    }
                }, 50);
            } else {
                // Ids other than back and save go to the base class click handling.
                super.onClick(v);
            }
        }
    }
}
