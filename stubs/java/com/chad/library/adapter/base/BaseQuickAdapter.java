// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base.BaseQuickAdapter):
// a RecyclerView.Adapter that inflates one item layout, binds each item through convert(helper, item),
// shows an empty view when there is no data, and reports item / child clicks to the
// SimpleClickListener(s) added to its RecyclerView with addOnItemTouchListener. A click on a row
// (a real tap or performClick) reaches them through the row's OnClickListener.
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.listener.SimpleClickListener;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    public static final int EMPTY_VIEW = 0x00000555;

    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;
    private View mEmptyView;
    private boolean mLoadMoreEnable;
    private RecyclerView mRecyclerView;

    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(@Nullable List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    /** Replaces the data with this list (kept by reference, as the library does). */
    public void setNewData(@Nullable List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    /**
     * Unlike the library, which adds straight into mData and notifies only the inserted range, a
     * read-only list is copied into a new ArrayList here, so the caller's list is no longer
     * shared, and the whole adapter is refreshed.
     */
    public void addData(@NonNull Collection<? extends T> newData) {
        try {
            mData.addAll(newData);
        } catch (UnsupportedOperationException readOnly) {
            mData = new ArrayList<T>(mData);
            mData.addAll(newData);
        }
        notifyDataSetChanged();
    }

    public void addData(@NonNull T data) {
        addData(Collections.singletonList(data));
    }

    /**
     * An out-of-range position is ignored here, whereas the library's plain list removal would
     * throw. A read-only list is copied first, and the whole adapter is refreshed rather than one
     * removed item.
     */
    public void remove(int position) {
        if (position < 0 || position >= mData.size()) return;
        try {
            mData.remove(position);
        } catch (UnsupportedOperationException readOnly) {
            mData = new ArrayList<T>(mData);
            mData.remove(position);
        }
        notifyDataSetChanged();
    }

    @NonNull
    public List<T> getData() {
        return mData;
    }

    @Nullable
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    /** Shown as the only row while the data is empty. */
    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        notifyDataSetChanged();
    }

    public View getEmptyView() {
        return mEmptyView;
    }

    /** This stand-in has no load-more row; paging is driven by the refresh layout. The flag is kept. */
    public void setEnableLoadMore(boolean enable) {
        mLoadMoreEnable = enable;
    }

    public boolean isLoadMoreEnable() {
        return mLoadMoreEnable;
    }

    private boolean showsEmptyView() {
        return mData.isEmpty() && mEmptyView != null;
    }

    @Override
    public int getItemCount() {
        return showsEmptyView() ? 1 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return showsEmptyView() ? EMPTY_VIEW : getDefItemViewType(position);
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        if (viewType == EMPTY_VIEW) {
            FrameLayout box = new FrameLayout(mContext);
            ViewGroup.LayoutParams lp = mEmptyView.getLayoutParams();
            box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    lp != null ? lp.height : ViewGroup.LayoutParams.MATCH_PARENT));
            if (mEmptyView.getParent() instanceof ViewGroup) ((ViewGroup) mEmptyView.getParent()).removeView(mEmptyView);
            box.addView(mEmptyView);
            return createBaseViewHolder(box);
        }
        final K holder = createBaseViewHolder(mLayoutInflater.inflate(mLayoutResId, parent, false));
        holder.adapter = this;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchClick(holder, v, false);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        if (holder.getItemViewType() == EMPTY_VIEW) return;
        convert(holder, mData.get(position));
    }

    /** Builds K: BaseViewHolder itself, or the subclass named as the adapter's second type argument. */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        for (Class<?> c = getClass(); c != null && c != BaseQuickAdapter.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == BaseQuickAdapter.class) {
                Type k = ((ParameterizedType) type).getActualTypeArguments()[1];
                if (k instanceof Class && k != BaseViewHolder.class && BaseViewHolder.class.isAssignableFrom((Class<?>) k)) {
                    try {
                        Constructor<?> ctor = ((Class<?>) k).getDeclaredConstructor(View.class);
                        ctor.setAccessible(true);
                        return (K) ctor.newInstance(view);
                    } catch (Exception e) {
                        // The library falls back to a plain BaseViewHolder when K cannot be built,
                        // and it also handles non-static inner holder classes; here any failure
                        // throws.
                        throw new IllegalStateException("cannot build " + k, e);
                    }
                }
                break;
            }
        }
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (mRecyclerView == recyclerView) mRecyclerView = null;
    }

    /** Reports a row click (child == false) or a child-view click to the RecyclerView's SimpleClickListeners. */
    void dispatchClick(BaseViewHolder holder, View view, boolean child) {
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) position = holder.getLayoutPosition();
        if (position < 0 || position >= mData.size()) return;
        RecyclerView rv = mRecyclerView != null ? mRecyclerView
                : holder.itemView.getParent() instanceof RecyclerView ? (RecyclerView) holder.itemView.getParent() : null;
        if (rv == null) return;
        for (RecyclerView.OnItemTouchListener l : itemTouchListeners(rv)) {
            if (!(l instanceof SimpleClickListener)) continue;
            if (child) ((SimpleClickListener) l).onItemChildClick(this, view, position);
            else ((SimpleClickListener) l).onItemClick(this, view, position);
        }
    }

    @SuppressWarnings("unchecked")
    private static List<RecyclerView.OnItemTouchListener> itemTouchListeners(RecyclerView rv) {
        try {
            // Clicks reach SimpleClickListeners through RecyclerView's private listener list, read
            // by reflection, whereas the library's listener detects taps from touch events itself.
            // If the field cannot be read, no listener is called.
            Field f = RecyclerView.class.getDeclaredField("mOnItemTouchListeners");
            f.setAccessible(true);
            return new ArrayList<>((List<RecyclerView.OnItemTouchListener>) f.get(rv));
        } catch (Exception e) {
            return Collections.emptyList();
        }
    }
}
