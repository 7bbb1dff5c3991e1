/*
 * Forwards a tap on an AppTales card to the holder's AdEventListener as onAppTalesClick, passing
 * the bound item's id and title.
 */
package app.ui;

import android.view.View;

import app.model.AppTales;
import app.ui.binding.ItemBaseBinding;

public final class AppItemClickListener implements View.OnClickListener {
    public final ItemBaseBinding binding;
    public final AppTalesAdapter.AppItemViewHolder holder;

    public AppItemClickListener(ItemBaseBinding binding, AppTalesAdapter.AppItemViewHolder holder, AppTales item) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Reads the binding's current item at click time rather than the item passed to the
        // constructor.
        holder.clickListener.onAppTalesClick(binding.item.id, binding.item.title);
    }
}
