package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import l5.Failure

abstract class MainHandlers {
    companion object {
        @Volatile private var choreographer: Choreographer? = null
        val mainHandler: MainHandler?

        // Builds the main-thread handler when the class loads; a failure leaves none
        init {
            // Any Throwable is wrapped in Failure instead of escaping, so class initialisation does not
            // fail here.
            val result: Any = try {
                MainHandler(createHandler(Looper.getMainLooper()))
            } catch (e: Throwable) {
                Failure(e)
            }
            mainHandler = (if (result is Failure) null else result) as MainHandler?
        }

        // Creates an asynchronous handler, through reflection since the API is hidden
        @JvmStatic
        fun createHandler(looper: Looper): Handler {
            return if (Build.VERSION.SDK_INT >= 28) {
                // A null receiver because createAsync is static.
                Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
            } else {
                try {
                    val c = Handler::class.java.getDeclaredConstructor(
                        Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
                    )
                    // The final true asks for asynchronous messages; the callback stays null.
                    c.newInstance(looper, null, true)
                } catch (e: NoSuchMethodException) {
                    // Only a missing constructor falls back to a plain synchronous handler; other
                    // reflection errors propagate.
                    Handler(looper)
                }
            }
        }
    }
}
