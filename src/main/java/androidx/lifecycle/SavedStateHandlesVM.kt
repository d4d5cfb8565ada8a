/*
 * An empty ViewModel that KindFunction kind 0 stores in an owner's ViewModelStore under a fixed
 * key.
 */
package androidx.lifecycle

class SavedStateHandlesVM : ViewModel()
