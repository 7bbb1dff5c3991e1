/*
 * AlertDialog that carries a TextAdsBaseBinding field, which the constructor leaves null until
 * something assigns it.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;

import app.ui.binding.TextAdsBaseBinding;

public final class AppDialog extends AlertDialog {
    public TextAdsBaseBinding binding;

    public AppDialog(Context context) {
        super(context);
    }
}
