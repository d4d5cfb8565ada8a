/*
 * Runs one of several small jobs chosen by kind, callable with no argument or with one. With no
 * argument it does one of three things: it gets the SavedStateHandlesVM of a ViewModelStoreOwner,
 * it returns the result of d_2.m(), or it builds an OpenHelper from an OpenHelperConfig, which is
 * how OpenHelperConfig.getHelper creates its helper. With one argument it either runs payload as
 * SQL on a b1.Database or fills a LinkHandlerActivity's views from a looked-up link. An instance
 * holds only kind and payload, so each call starts afresh and the open-helper branch builds a new
 * helper every time.
 */
package androidx.lifecycle

import android.net.Uri
import android.os.Build
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.gartavik.moreapps.example.LinkHandlerActivity
import com.gartavik.moreapps.example.R
import java.io.File

/**
 * kind selects the branch in both invoke() forms, and payload is cast to a different type in each, so
 * a mismatched pair fails with ClassCastException.
 */
class KindFunction(val kind: Int, val payload: Any?) : () -> Any?, (Any?) -> Any? {

    /**
     * Any kind other than 0 or 1 takes the open-helper branch; OpenHelperConfig.getHelper passes
     * 2.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val owner = payload as ViewModelStoreOwner
            // The factory is used only when the owner's store has no entry under the key below, so
            // repeated calls for one owner return the same instance.
            val factory = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = SavedStateHandlesVM() as T
            }
            // The fixed key string names the SavedStateHandlesVM entry looked up for this owner.
            ViewModelProvider(owner, factory).get("androidx.lifecycle.internal.SavedStateHandlesVM", SavedStateHandlesVM::class.java)
        }
        // payload must implement h.d_2; the result of its m() is returned unchanged.
        1 -> (payload as h.d_2).m()
        else -> {
            val config = payload as c1.OpenHelperConfig
            // Named databases may be placed in the no-backup directory
            val helper = if (Build.VERSION.SDK_INT >= 23 && config.k != null && config.m) {
                // The name k is resolved against noBackupFilesDir and passed as an absolute path;
                // in the other branch k goes through unchanged, possibly null.
                val file = File(config.j.noBackupFilesDir, config.k)
                // The DbRef starts empty and OpenHelper.onCreate fills it; config.l becomes the
                // create callback and config.n the allowDataLossOnRecovery flag.
                c1.OpenHelper(
                    config.j, file.absolutePath, j5.DbRef(18, null),
                    config.l, config.n,
                )
            } else {
                c1.OpenHelper(
                    config.j, config.k, j5.DbRef(18, null),
                    config.l, config.n,
                )
            }
            // Applied after construction so both branches get the same write-ahead logging
            // setting.
            helper.setWriteAheadLoggingEnabled(config.p)
            // The helper is not cached here; OpenHelperConfig.getHelper keeps the single instance.
            helper
        }
    }

    override fun invoke(arg: Any?): Any? = when (kind) {
        // OpenHelper.onCreate invokes its callback with a b1.Database, so a kind-0 instance
        // holding a SQL string fits that callback; this branch returns null.
        0 -> { (arg as b1.Database).execSQL(payload as String); null }
        else -> {
            var uri: Uri? = null
            // A null result, record or deepLink leaves uri null and the views untouched.
            val result = arg as links.LinkData?
            val record = result?.data
            if (record != null) {
                val deepLink = record.deepLink
                if (deepLink != null) {
                    uri = Uri.parse(deepLink)
                }
            }

            // Shows the device details carried in the link's query parameters
            if (uri != null) {
                val activity = payload as LinkHandlerActivity
                // getQueryParameter returns null for a missing parameter, which leaves that view
                // empty.
                activity.findViewById<MaterialTextView>(R.id.txt_manufacturer).text = uri.getQueryParameter("manufacturer")
                activity.findViewById<MaterialTextView>(R.id.txt_model).text = uri.getQueryParameter("model")
                activity.findViewById<MaterialTextView>(R.id.txt_serial).text = uri.getQueryParameter("serial")
                activity.findViewById<MaterialTextView>(R.id.txt_ssid).text = uri.getQueryParameter("ssid")
                activity.findViewById<MaterialTextView>(R.id.txt_password).text = uri.getQueryParameter("password")
                // The button opens the whole parsed link, query included, not a single parameter.
                activity.findViewById<MaterialButton>(R.id.btn_open).setOnClickListener(k5.OpenLinkListener(activity, 0, uri))
            }
            // Unit is returned whether or not the views were filled.
            Unit
        }
    }
}
