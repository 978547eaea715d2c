package unnamed

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** kotlinx ReadonlyStateFlow: the read-only view MutableStateFlow.asStateFlow() gives. */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class ReadOnlyFlow<T>(flow: MutableStateFlow<T>) : StateFlow<T> by flow.asStateFlow()
