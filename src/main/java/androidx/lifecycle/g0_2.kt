package androidx.lifecycle

class g0_2 : ViewModel()
