package bindingids;

/**
 * Data-binding variable ids of the ardf recycleview item layout (the app's BR ids).
 */
public class ItemBindingIds {
    public static final int handler = 3;

    public static final int item = 4;

    public static final int position = 8;
}
