/*
 * Shows AppTales in a RecyclerView. ListAdapter diffs submitted lists with AppTales.DIFF_CALLBACK,
 * and onCreateViewHolder inflates one data-bound card per holder, giving it the adapter's
 * AdEventListener. onBindViewHolder then pushes the item into the binding and wires the card tap
 * to that listener through AppItemClickListener.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ads.playback.AdEventListener;
import app.model.AppTales;
import app.ui.binding.ItemBaseBinding;

import androidx.recyclerview.widget.ListAdapter;

import media.fairytale.kidssongs.R;

public final class AppTalesAdapter extends ListAdapter<AppTales, RecyclerView.ViewHolder> {
    public final AdEventListener clickListener;

    public AppTalesAdapter(AdEventListener clickListener) {
        super(AppTales.DIFF_CALLBACK);
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the item view itself; every holder
        // gets the same listener the adapter was built with.
        ItemBaseBinding binding = ViewDataBinding.inflateInternal(inflater, R.layout.fragment_apptalesitem, parent, false, null);
        return new AppItemViewHolder(binding, clickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AppItemViewHolder holder = (AppItemViewHolder) viewHolder;
        AppTales appItem = getItem(position);
        ItemBaseBinding binding = holder.binding;
        binding.setItem(appItem);
        // Forces the binding to apply now, so a recycled card never shows the previous item's data
        // until the next frame.
        binding.executePendingBindings();
        // A new listener is set on each bind, replacing the one left from the holder's earlier
        // position.
        holder.binding.itemCard.setOnClickListener(new AppItemClickListener(binding, holder, appItem));
    }

    public static final class AppItemViewHolder extends RecyclerView.ViewHolder {
        public final ItemBaseBinding binding;
        public final AdEventListener clickListener;

        public AppItemViewHolder(ItemBaseBinding binding, AdEventListener clickListener) {
            super(binding.getRoot());
            this.binding = binding;
            this.clickListener = clickListener;
        }
    }
}
