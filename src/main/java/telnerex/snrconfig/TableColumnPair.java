package telnerex.snrconfig;

/**
 * Pairs a table column title with its type
 */
public class TableColumnPair {

    /**
     * Constructor
     * @param title Column title
     * @param type Column type
     */
    public TableColumnPair(String title, Class type) {
        _title = title;
        _type = type;
    }

    /**
     * @return Column title
     */
    public final String getTitle() {
        return _title;
    }

    /**
     * @return Column type
     */
    public final Class getType() {
        return _type;
    }

    private final String _title;
    private final Class _type;

}
