/*
 * Holds one android.os.Handler and adds no behaviour of its own.
 */
package app.mainthread

import android.os.Handler

class MainHandler(val handler: Handler)
