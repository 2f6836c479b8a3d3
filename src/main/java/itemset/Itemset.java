package itemset;

/** One frequent set of numbers, ascending, and the number of draws that hold all of them. */
public final class Itemset {
    public final int[] items;
    /**
     * Support can change after construction; items is kept as passed, not copied.
     */
    public int support;

    public Itemset(int[] items, int support) {
        this.items = items;
        this.support = support;
    }
}
