package completer

import future.CancellableFuture

/** The same completer as [concurrent.ResultCompleter], under the name its callers use. */
class ResultCompleter(future: CancellableFuture) : concurrent.ResultCompleter(future)
