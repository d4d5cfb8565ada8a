/*
 * One click listener class serving three targets, chosen by kind. Kind 0 sends a dialog button's
 * message and then a dismiss-style message. Kind 1 collapses a toolbar's action view. Any other
 * kind toggles the target's selector between 1 and 2.
 */
package ui.compat;

import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

public final class ClickHandler implements View.OnClickListener {
   public final Object target;
   public final int kind;

    @Override
    public final void onClick(View view) {
        switch(kind) {
            case 0:
                DialogController controller = (DialogController) target;
                Message message = null;
                // Message.obtain copies the stored template, so the template stays reusable for
                // later clicks; a button whose message is null sends nothing here.
                if (view == controller.positiveButton && controller.positiveMessage != null) {
                    message = Message.obtain(controller.positiveMessage);
                } else if (view == controller.negativeButton && controller.negativeMessage != null) {
                    message = Message.obtain(controller.negativeMessage);
                } else if (view == controller.neutralButton && controller.neutralMessage != null) {
                    message = Message.obtain(controller.neutralMessage);
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // A what-1 message carrying the dialog is sent after every click on these buttons,
                // even when no button message was sent.
                controller.handler.obtainMessage(1, controller.dialog).sendToTarget();
                break;
            case 1:
                ((Toolbar) target).collapseActionView();
                break;
            default:
                com.google.android.material.datepicker.m_2 datePick = (com.google.android.material.datepicker.m_2) target;
                int i = datePick.selector;
                // Only the values 1 and 2 swap, 2 becoming 1 and 1 becoming 2; any other selector
                // value is left as it is.
                if (i == 2) {
                    datePick.setSelector(1);
                } else if (i == 1) {
                    datePick.setSelector(2);
                }
                break;
        }
    }

    public ClickHandler(int k, Object obj) {
        this.kind = k;
        this.target = obj;
    }
}
