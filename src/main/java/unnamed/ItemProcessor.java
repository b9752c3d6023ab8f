package unnamed;

/**
 * @param <T> the item type.
 */
public interface ItemProcessor<T> extends BaseProcessor {

    void accept(Object onStart, FailureCallback onFailure);

    /**
     * Deprecated, so callers compiled against reset() get a warning.
     */
    @Deprecated
    void reset();

    boolean contains(Object connectionState);
}
