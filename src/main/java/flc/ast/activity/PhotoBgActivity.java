package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.b_2;

import cylxx.lxxjs.xvte.R;

import d4.f_2;

import flc.ast.BaseAc;

import i3.q_2;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import k4.g_2;

import s9.m_2;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

/**
 * Shows the image at picFramePath over a solid colour from a fixed palette and saves the composed
 * container a.
 */
public class PhotoBgActivity extends BaseAc<m_2> {

    public static String picFramePath;
    private List<r9.a_2> mColorBeans;
    private q9.a_2 mColorAdapter;
    private int tmpPos;

    private void getTextData() {
        p9.c_2.a("#121526", false, mColorBeans);
        p9.c_2.a("#FED61C", false, mColorBeans);
        p9.c_2.a("#FF887C", false, mColorBeans);
        p9.c_2.a("#FF4D4E", false, mColorBeans);
        p9.c_2.a("#D979FF", false, mColorBeans);
        p9.c_2.a("#A619DD", false, mColorBeans);
        p9.c_2.a("#583FB4", false, mColorBeans);
        p9.c_2.a("#4053F0", false, mColorBeans);
        p9.c_2.a("#F7B854", false, mColorBeans);
        p9.c_2.a("#51FFB0", false, mColorBeans);
        p9.c_2.a("#6DF9FF", false, mColorBeans);
        p9.c_2.a("#446AFF", false, mColorBeans);
        p9.c_2.a("#A362FF", false, mColorBeans);
        // Field b is the selection flag, and field a is the colour string handed to
        // Color.parseColor; tmpPos 0 selects the first colour listed above.
        mColorBeans.get(tmpPos).b = true;
        mDataBinding.a.setBackgroundColor(Color.parseColor(mColorBeans.get(tmpPos).a));
        mColorAdapter.setList(mColorBeans);
    }

    @Override
    public void initView() {
        // Both must be ready before getTextData indexes the list with tmpPos.
        mColorBeans = new ArrayList<>();
        tmpPos = 0;

        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // Half the screen size is requested, e.g. 1080×2400 gives 540×1200.
                int width = DensityUtil.getWith(mContext) / 2;
                int heigth = DensityUtil.getHeight(mContext) / 2;
                try {
                    // get() blocks until loading ends, so it must stay in doBackground.
                    Bitmap b = (Bitmap) ((f_2) b_2.e(mContext).b().C(picFramePath)
                        .F(width, heigth)).get();
                    emitter.onNext(b);
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void accept(Bitmap bitmap) {
                if (bitmap != null) {
                    mDataBinding.c.setImageBitmap(bitmap);
                    mDataBinding.c.setDisplayType(com.stark.imgedit.view.imagezoom.a_2.c_2.FIT_TO_SCREEN);
                    mDataBinding.c.setScaleEnabled(false);
                }
            }
        });

        mDataBinding.b.setOnClickListener(this);
        mDataBinding.d.setOnClickListener(this);

        mDataBinding.e.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mColorAdapter = new q9.a_2();
        mDataBinding.e.setAdapter(mColorAdapter);
        mColorAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getTextData();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_photo_bg;
    }

    @Override
    public void onItemClickCallback(g_2<?, ?> adapter, View view, int position) {
        r9.a_2 bean = mColorAdapter.getItem(position);
        ((r9.a_2) mColorAdapter.getItem(tmpPos)).b = false;
        bean.b = true;
        mColorAdapter.notifyDataSetChanged();
        tmpPos = position;
        // The colour string must be in a form Color.parseColor accepts, or it throws.
        mDataBinding.a.setBackgroundColor(Color.parseColor(bean.a));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivSave) {
            showDialog(getString(R.string.saving));
            RxUtil.create(new RxUtil.Callback<File>() {
                @Override
                public void doBackground(ObservableEmitter<File> emitter) {
                    // Captures colour and picture together, as they appear in container a; the
                    // returned file is not checked.
                    emitter.onNext(q_2.j(q_2.l(mDataBinding.a), Bitmap.CompressFormat.PNG));
                }

                @Override
                public void accept(File file) {
                    dismissDialog();
                    ToastUtils.b(R.string.save_sys_gallery_tip);
                    com.blankj.utilcode.util.a_2.a(SelectPicActivity.class);
                    finish();
                }
            });
        }
    }

}
