/*
 * Selectable adapter that also gives every subclass one shared collect manager, and fixes the item
 * layout to item_common_collect for all of them.
 */
package flc.ast.adapter;

import androidx.databinding.ViewDataBinding;

import flc.ast.R;
import flc.ast.utils.DefaultCollectManager;

import stark.common.basic.collect.BaseCollectManager;

/**
 * 带收藏功能的适配器
 *
 * @param <Data> 子项项目实体 Bean
 * @param <DB>   与子项布局绑定的DataBinding
 */
public abstract class BaseCollectAdapter<Data, DB extends ViewDataBinding>
        extends BaseSelectAdapter<Data, DB> {

    /**
     * Every adapter built from this class points at the same DefaultCollectManager.instance
     * object.
     */
    public final BaseCollectManager collectManager;

    public BaseCollectAdapter() {
        super(R.layout.item_common_collect);
        // 双重检查创建收藏管理单例
        if (DefaultCollectManager.instance == null) {
            synchronized (DefaultCollectManager.class) {
                if (DefaultCollectManager.instance == null) {
                    DefaultCollectManager.instance = new DefaultCollectManager();
                }
            }
        }
        // The field is assigned from the static instance after the check, so later adapters reuse
        // the first one created.
        collectManager = DefaultCollectManager.instance;
    }
}
