// Stand-in for AndroidX Consumer.
package consumers;

public interface ValueConsumer {
    void accept(Object value);
}
