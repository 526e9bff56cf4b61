/*
 * A lazily created singleton holds a FIFO queue and the dialog now on screen, so dialogs appear in
 * the order they were added.
 */
package com.peldetro.rent.customer.util;

import android.app.Dialog;
import android.content.DialogInterface;

import java.util.LinkedList;

/** Shows queued dialogs one at a time; the next is shown when the current one is dismissed. */
public class DialogQueueUtils {
    private static DialogQueueUtils instance;
    private final LinkedList<Dialog> queue = new LinkedList<>();
    private Dialog current;

    public static DialogQueueUtils getInstance() {
        if (instance == null) instance = new DialogQueueUtils();
        return instance;
    }

    public void addDialog(Dialog dialog) {
        // Adding a dialog that is already showing or already waiting does nothing.
        if (dialog == current || queue.contains(dialog)) return;
        queue.add(dialog);
        if (current == null) showNext();
    }

    private void showNext() {
        // poll gives null once the queue is empty, which clears current, so the next addDialog
        // shows its dialog at once.
        current = queue.poll();
        if (current == null) return;
        // This replaces any dismiss listener the dialog already had.
        current.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                showNext();
            }
        });
        current.show();
    }
}
