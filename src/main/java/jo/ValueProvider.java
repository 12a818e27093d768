package jo;

/** javax.inject.Provider as the generated components name it. */
public interface ValueProvider<T> extends javax.inject.Provider<T> {
}
