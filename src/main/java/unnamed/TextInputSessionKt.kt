package unnamed

val sessionScope = Descriptor(ProviderTask(28), 1)

suspend fun dv3.establishTextInputSession(
    block: x6,
) {
    if (node.isAttached) {
        val session = Preconditions.sessionHost(this)
        val scopes = Preconditions.layoutOwner(this).scopeChain as ui5
        // A session is only started when the key is not found in the scope chain.
        if (ScopeFactory.find(scopes, sessionScope) == null) {
            session.startTextInput(block)
        } else {
            // Finding the key means a session is already open, so this is treated as an assertion
            // failure.
            Assertions.fail()
        }
    } else {
        // Only an attached node has a layout owner and scope chain to look up.
        CoroutineErrors.fail("establishTextInputSession called from an unattached node")
    }
}

suspend fun va5.startTextInput(
    block: kg2,
): Nothing {
    (this as TextInputBackend).startInput(block)
}
