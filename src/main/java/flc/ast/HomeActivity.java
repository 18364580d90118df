/*
 * Hosts the two top-level pages and switches between them. Both tab views feed one click callback
 * that calls showTab, which marks the chosen tab selected and swaps in that page's fragment. The
 * edit tab is shown first.
 */
package flc.ast;

import android.view.View;

import androidx.fragment.app.Fragment;

import cylxx.lxxjs.xvte.R;

import flc.ast.fragment.PicEditFragment;
import flc.ast.fragment.SpecialEffectsFragment;

import flc.ast.databinding.ActivityHomeBinding;

/**
 * Start screen: two tabs, picture editing and special effects.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        mDataBinding.tvHomeEdit.setOnClickListener(this);
        mDataBinding.tvHomeEffects.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Runs after initView has set the listeners, so the first page shown is always the edit
        // page.
        showTab(mDataBinding.tvHomeEdit);
    }

    @Override
    public void onClickCallback(View view) {
        showTab(view);
    }

    /**
     * Any view other than the edit tab counts as the effects tab. The two tabs are always set to
     * opposite states. A new fragment is built on every call and replaces whatever the container
     * holds, so a page's state is not kept when the user switches away and back.
     */
    private void showTab(View tab) {
        boolean edit = tab == mDataBinding.tvHomeEdit;
        mDataBinding.tvHomeEdit.setSelected(edit);
        mDataBinding.tvHomeEffects.setSelected(!edit);
        Fragment fragment = edit ? new PicEditFragment() : new SpecialEffectsFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.flHomeContainer, fragment).commit();
    }
}
