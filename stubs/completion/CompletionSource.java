// Stand-in for kotlinx.coroutines CancellableContinuation: a continuation that can be canceled.
package completion;

public interface CompletionSource extends TaskCompleter {
}
