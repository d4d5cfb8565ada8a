package androidx.lifecycle

// The saved-state handles holder kept once per ViewModelStoreOwner.
class g0_2 : ViewModel()
