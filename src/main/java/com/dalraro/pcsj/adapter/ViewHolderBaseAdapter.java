/*
 * Base class for ListView adapters built on ItemHolder rows. A subclass supplies only
 * createViewHolder, and getView handles inflating, recycling and binding. A new row gets a fresh
 * holder: its layout is inflated, initViews runs once, and the holder is stored as the view's tag.
 * A recycled row reuses the holder from its tag, and bind then fills it for the current position.
 * Subclasses and their holders read the data list and the optional itemClickListener directly.
 */
package com.dalraro.pcsj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class ViewHolderBaseAdapter<T, H extends ItemHolder<T>> extends BaseAdapter {
    protected Context context;
    protected List<T> data;
    protected ItemClickListener<T> itemClickListener;

    public ViewHolderBaseAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    public void setItemClickListener(ItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of throwing.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The ids are the positions themselves, so they follow position and not the item.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final View view;
        final H holder;

        if (convertView == null) {
            // inflate view
            holder = createViewHolder();
            if (holder == null) {
                throw new RuntimeException("createViewHolder return is null");
            }
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflating against the parent with attachToRoot false gives the row layout params of
            // the parent's type, while the ListView still adds the row itself.
            view = inflater.inflate(holder.getLayoutId(), parent, false);
            holder.initViews(view);
            view.setTag(holder);
        } else
            {
            view = convertView;
            // The cast is unchecked and relies on each recycled view having been created here with
            // an H holder as its tag.
            holder = (H) view.getTag();
        }

        T item = data.get(position);
        // A null entry skips bind, so a recycled row keeps the contents of its previous item.
        if (item != null) {
            holder.bind(position, item);
        }
        return view;
    }

    /**
     * Subclasses call this to report a row click; when no listener is set, the click is dropped.
     */
    protected void dispatchItemClick(int position, T item) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position, item);
        }
    }

    protected abstract H createViewHolder();

    public interface ItemClickListener<T> {
        void onItemClick(int position, T item);
    }

}
