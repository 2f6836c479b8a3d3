package result;

import java.util.ArrayList;
import java.util.List;

/**
 * Frequent sets by size: levels.get(k) holds the itemset.Itemset entries of k numbers (level 0
 * stays empty).
 */
public final class MiningResult {
    /**
     * levels.size() - 1 is the largest set size found.
     */
    public final List<List> levels = new ArrayList<>();
}
