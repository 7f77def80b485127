// Stand-in for the consumer interface that app/delegate/DelegatingConsumer.kt implements (a library internal, not served).
package callback;

public interface Consumer<T> {
    void accept(T value);
}
