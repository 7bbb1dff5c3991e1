/*
 * A dialog click listener that cancels the dialog; two shared instances cover kinds 0 and 1.
 */
package unnamed;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public static final CancelClickListener CANCEL_LISTENER_DEFAULT = new CancelClickListener(0);
    public static final CancelClickListener CANCEL_LISTENER_ALT = new CancelClickListener(1);
    public final int kind;

    public CancelClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Kinds 0 and 1 behave the same way, cancelling the dialog whichever button was clicked.
        switch (kind) {
            case 0: {
                dialog.cancel();
                break;
            }
            case 1: {
                dialog.cancel();
                break;
            }
            default: {
                // Any other kind, which the public constructor allows, throws NullPointerException
                // here, because throw null does so.
                throw null;
            }
        }
    }
}
