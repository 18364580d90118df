/*
 * Adds selection to a data-binding list adapter by storing the selected adapter positions in
 * selectedPositions and passing a selected flag to each subclass's convertItem. Inserts and
 * removals shift the stored positions so they keep marking the same items. setList remaps the
 * selection by finding the old selected items in the new list. syncSelectionChanges redraws the
 * union of the previous and current selections but only runs for AlbumAdapter, using
 * lastSelectedPositions as its snapshot.
 */
package flc.ast.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * 带选择功能的适配器
 *
 * @param <Data> 子项实体 Bean，不带有选中属性
 * @param <DB>   与子项布局绑定的DataBinding
 */
public abstract class BaseSelectAdapter<Data, DB extends ViewDataBinding> extends BaseDBRVAdapter<Data, DB> {

    /**
     * Null until onAttachedToRecyclerView runs, so convertItem code that uses it depends on the
     * adapter being attached first.
     */
    public Context context;

    /**
     * 是否开启选择模式
     */
    public boolean selectMode = false;

    /**
     * 被选中 position 集合
     */
    public final ArrayList<Integer> selectedPositions = new ArrayList<>();

    /**
     * 上次同步显示状态时的选中 position 集合
     */
    public final ArrayList<Integer> lastSelectedPositions = new ArrayList<>();

    public BaseSelectAdapter(int layoutResId) {
        super(layoutResId, 0);
    }

    public static void setViewVisible(View view, boolean visible) {
        // INVISIBLE keeps the view's space in the layout, so toggling it does not move the other
        // views in the row.
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public final void convert(@NonNull BaseDataBindingHolder<DB> holder, Data item) {
        super.convert(holder, item);
        DB binding = holder.getDataBinding();
        int position = holder.getBindingAdapterPosition();
        // The selected flag is a linear search of selectedPositions at the holder's current
        // adapter position.
        boolean selected = selectedPositions.contains(position);
        // When the holder has no binding, convertItem is skipped and the row keeps whatever it
        // showed before.
        if (binding != null) {
            convertItem(binding, item, position, selected);
        }
    }

    @Override
    public final void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        context = getContext();
    }

    /**
     * ⚠️注意：每次点击子项时，布局变化会引起重绘，可能导致抖动。
     * 解决方案：不要更新子项布局中显示状态切换的控件，可以使用子项的背景作为状态显示，这样引起的重绘会很快，不会有明显抖动
     *
     * @param binding    与子项布局绑定的DataBinding
     * @param item       子项实体 Bean，没有附加的选中属性
     * @param position   子项在数据源中的位置
     * @param isSelected 是否被选中
     */
    public abstract void convertItem(@NonNull DB binding, Data item, int position, boolean isSelected);

    /**
     * Creates a distinct {@link ArrayList} and collect the selected items
     *
     * @return list of selected items
     */
    public final ArrayList<Data> getSelectedItems() {
        ArrayList<Data> list = new ArrayList<>();
        for (int position : selectedPositions) {
            // Positions outside the data range are skipped, e.g. a stored 5 after the list shrinks
            // to 3 items. A position stored twice adds its item twice.
            if (position >= 0 && position < getRealDataCount()) {
                list.add(getItem(position));
            }
        }
        return list;
    }

    /**
     * 通知选中项更新显示状态
     */
    public final void syncSelectionChanges() {
        // 只有 AlbumAdapter 需要刷新前后选中项
        if (!(this instanceof AlbumAdapter)) {
            return;
        }

        // 通知前后选中项更新状态显示
        Set<Integer> differentPositions = new HashSet<>(lastSelectedPositions);
        differentPositions.addAll(selectedPositions);

        // 遍历引起状态改变的 item，修改其显示状态
        for (Integer position : differentPositions) {
            notifyItemChanged(position);
        }
        // 记录当前选中项
        lastSelectedPositions.clear();
        // The snapshot is a copy of the values, so later edits to selectedPositions do not change
        // it.
        lastSelectedPositions.addAll(selectedPositions);
    }

    /**
     * 只选中指定 index 位置的项目
     *
     * @param index 要选中项目的位置
     */
    public final void selectOnly(int index) {
        // The old positions are copied before clearing so those rows can be redrawn as unselected.
        ArrayList<Integer> lastPositions = new ArrayList<>(selectedPositions);
        selectedPositions.clear();
        selectedPositions.add(index);
        for (int position : lastPositions) {
            notifyItemChanged(position);
        }
        notifyItemChanged(index);
        // For AlbumAdapter this repeats the notifications for the old and new rows and also
        // updates lastSelectedPositions.
        syncSelectionChanges();
        lastPositions.clear();
    }

    /**
     * 插入数据后，已选中项的位置调整
     *
     * @param startPosition 选中项开始调整的位置
     * @param moveStep      调整的步长
     */
    public final void shiftSelectedPositions(int startPosition, int moveStep) {
        // 遍历所有选中的position
        for (int i = 0; i < selectedPositions.size(); i++) {
            int selectedPosition = selectedPositions.get(i);
            // 如果位置在startPosition之后，更新该位置
            if (selectedPosition >= startPosition) {
                // A position equal to startPosition also shifts, because the new items take its
                // slot. Example: selected [2, 5], two items inserted at 3 gives [2, 7].
                selectedPositions.set(i, selectedPosition + moveStep);
            }
        }

        // 刷新插入起始位置和偏移后的位置
        notifyItemChanged(startPosition);
        // Only these two rows are refreshed; other shifted rows are not notified here.
        notifyItemChanged(startPosition + moveStep);
    }

    @Override
    public final void addData(int position, @NonNull Data data) {
        super.addData(position, data);
        shiftSelectedPositions(position, 1);
    }

    @Override
    public final void addData(int position, @NonNull Collection<? extends Data> newData) {
        super.addData(position, newData);
        // The shift equals the number of items inserted, so a batch moves the later selections
        // past all of them.
        shiftSelectedPositions(position, newData.size());
    }

    @Override
    public final void removeAt(int position) {
        // Example: selected [1, 4, 6] and removeAt(4) gives [1, 5]. The removed item's position is
        // dropped and the positions after it move down by one.
        super.removeAt(position);
        // 移除指定位置时，删去等于 position 的选中位置，并将大于 position 的选中位置全部减1
        for (int i = 0; i < selectedPositions.size(); i++) {
            int selectedPosition = selectedPositions.get(i);
            if (selectedPosition == position) {
                // 删除等于 position 的值
                selectedPositions.remove(i);
                i--; // 因为移除了一个元素，索引需要回退一格
            } else if (selectedPosition > position) {
                // 如果值大于 position，更新值为原值减1
                selectedPositions.set(i, selectedPosition - 1);
            }
        }
        syncSelectionChanges();
    }

    /**
     * 设置数据
     *
     * @param list 新的数据
     */
    @Override
    public final void setList(@Nullable Collection<? extends Data> list) {
        // 保存旧的选中项
        ArrayList<Data> oldDataList = getSelectedItems();

        // 设置新的数据
        super.setList(list);

        // 收集查询到的新数据列表中相同旧数据的位置列表，作为新的选中位置
        ArrayList<Integer> newPositions = new ArrayList<>();
        for (Data oldItem : oldDataList) {
            int newIndex = getItemPosition(oldItem);
            // Old items not found in the new list (index -1) lose their selection. Example: old
            // selection {A, C} and new list [C, B] gives selection [0].
            if (newIndex != -1) {
                newPositions.add(newIndex);
            }
        }
        // 更新选中项的索引
        selectedPositions.clear();
        selectedPositions.addAll(newPositions);
        // 重新刷新列表
        notifyDataSetChanged();
    }
}
