/*
 * Wraps a platform AlertDialog behind a builder whose setters forward to AlertDialog.Builder;
 * create builds the dialog and show displays it. The constructor is private, so the nested builder
 * is the only way to get an instance.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A confirmation dialog built through AppDialogBuilder.
 */
public class AppDialog {
    private final AlertDialog dialog;

    private AppDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public static class AppDialogBuilder {
        private final AlertDialog.Builder builder;

        public AppDialogBuilder(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        /**
         * The setters return nothing, so calls cannot be chained; each must be its own statement
         * before create.
         */
        public void setTitle(String title) {
            builder.setTitle(title);
        }

        public void setMessage(String message) {
            builder.setMessage(message);
        }

        public void setIcon(int iconRes) {
            builder.setIcon(iconRes);
        }

        public void setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
        }

        public void setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
        }

        public AppDialog create() {
            return new AppDialog(builder.create());
        }
    }
}
