/*
 * Reads the draw file into sorted arrays while counting each number, keeps the numbers that reach
 * minSupport as level 1, then grows level by level: candidates are joined from pairs with a common
 * prefix, pruned against the previous level, and counted by scanning every draw. The levels list
 * shares its index with set size, and the search stops at maxLength or at the first empty level.
 * Joining and pruning rely on each level staying in ascending lexicographic order.
 */
package mining;

import itemset.Itemset;
import result.MiningResult;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Apriori over a file of draws (one draw per line, numbers separated by spaces): finds every set
 * of at most maxLength numbers held by at least minSupport draws.
 */
public final class PatternMiner {
    public final int minSupport;
    public final int maxLength;

    public PatternMiner(int minSupport, int maxLength) {
        this.minSupport = minSupport;
        this.maxLength = maxLength;
    }

    public final MiningResult mine(String file) throws IOException {
        // each draw as a sorted array of distinct numbers
        List<int[]> draws = new ArrayList<>();
        // TreeMap keeps numbers ascending, so level 1 comes out sorted, which the join and the
        // binary search need.
        TreeMap<Integer, Integer> counts = new TreeMap<>();
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // A TreeSet drops repeated numbers in a line and sorts them, so "5 3 5" becomes
                // [3, 5] and each is counted once.
                TreeSet<Integer> numbers = new TreeSet<>();
                for (String token : line.trim().split(" +")) {
                    if (!token.isEmpty()) {
                        numbers.add(Integer.parseInt(token));
                    }
                }
                // Blank lines are skipped and are not counted as draws.
                if (numbers.isEmpty()) {
                    continue;
                }
                int[] draw = new int[numbers.size()];
                int k = 0;
                for (Integer number : numbers) {
                    draw[k++] = number;
                    Integer count = counts.get(number);
                    counts.put(number, count == null ? 1 : count + 1);
                }
                draws.add(draw);
            }
        }
        MiningResult result = new MiningResult();
        // Placeholder for size 0, so levels.get(k) holds sets of k numbers; with maxLength 0 or no
        // frequent number only this empty level is returned.
        result.levels.add(new ArrayList<>());
        List<Itemset> level = new ArrayList<>();
        for (Integer number : counts.keySet()) {
            if (counts.get(number) >= minSupport) {
                level.add(new Itemset(new int[]{number}, counts.get(number)));
            }
        }
        // level k + 1 from level k: join sets sharing their first k - 1 numbers, keep those whose
        // k-subsets are all frequent, then count them over the draws
        for (int size = 1; size <= maxLength && !level.isEmpty(); size++) {
            result.levels.add(level);
            if (size == maxLength) {
                break;
            }
            List<Itemset> next = new ArrayList<>();
            for (int i = 0; i < level.size(); i++) {
                for (int j = i + 1; j < level.size(); j++) {
                    int[] a = level.get(i).items;
                    int[] b = level.get(j).items;
                    if (compare(a, b, size - 1) != 0) {
                        // The level is sorted, so once b's prefix differs from a's, no later set
                        // can share it.
                        break;
                    }
                    // For example a = [1, 2] and b = [1, 3] give candidate [1, 2, 3]; b's last
                    // number is the larger, so the candidate stays ascending.
                    int[] candidate = Arrays.copyOf(a, size + 1);
                    candidate[size] = b[size - 1];
                    if (!allSubsetsFrequent(candidate, level)) {
                        continue;
                    }
                    int support = 0;
                    for (int[] draw : draws) {
                        if (contains(draw, candidate)) {
                            support++;
                        }
                    }
                    if (support >= minSupport) {
                        next.add(new Itemset(candidate, support));
                    }
                }
            }
            level = next;
        }
        return result;
    }

    // every subset one number shorter is in level (sorted, so binary search)
    private static boolean allSubsetsFrequent(int[] candidate, List<Itemset> level) {
        // Only subsets dropping one of the first length - 2 numbers are checked: dropping the last
        // gives a and dropping the one before gives b, both already in level. For [1, 2, 3] only
        // [2, 3] is searched; pairs skip the loop.
        for (int skip = 0; skip < candidate.length - 2; skip++) {
            int[] subset = new int[candidate.length - 1];
            for (int i = 0, k = 0; i < candidate.length; i++) {
                if (i != skip) {
                    subset[k++] = candidate[i];
                }
            }
            int low = 0;
            int high = level.size() - 1;
            boolean found = false;
            while (low <= high && !found) {
                int mid = (low + high) >>> 1;
                // Lexicographic compare over the full subset length, matching the order the level
                // was built in.
                int order = compare(level.get(mid).items, subset, subset.length);
                found = order == 0;
                if (order < 0) {
                    low = mid + 1;
                } else if (order > 0) {
                    high = mid - 1;
                }
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    // order of the first length numbers
    private static int compare(int[] a, int[] b, int length) {
        for (int i = 0; i < length; i++) {
            if (a[i] != b[i]) {
                return a[i] < b[i] ? -1 : 1;
            }
        }
        return 0;
    }

    // both arrays sorted ascending
    private static boolean contains(int[] draw, int[] set) {
        int i = 0;
        for (int number : set) {
            // One forward pass over draw: each set number is searched from where the previous
            // match stopped, so the cost is linear in the draw length.
            while (i < draw.length && draw[i] < number) {
                i++;
            }
            if (i == draw.length || draw[i] != number) {
                return false;
            }
            i++;
        }
        return true;
    }
}
