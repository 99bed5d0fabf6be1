package com.main;

/**
 * Computes the string edit distance based on the Optimal String Alignment algorithm
 * (restricted Damerau-Levenshtein distance).
 * <p/>
 * This differs from Levenshtein distance in as much as it also allows for transpositions of two
 * adjacent characters, and the transposition counts as a single change.
 */
public class DamerauLevenshteinDistance {
    /**
     * These buffers are reused and rotated across calls, so one instance must not be used by two
     * threads at once.
     */
    public int[] currentRow;
    public int[] previousRow;
    public int[] previousPreviousRow;

    public DamerauLevenshteinDistance() {
        this(255);
    }

    /**
     * @param maxLength string length the row buffers are initially sized for; they grow for
     *                  longer strings
     */
    public DamerauLevenshteinDistance(int maxLength) {
        int size = maxLength + 1;
        currentRow = new int[size];
        previousRow = new int[size];
        previousPreviousRow = new int[size];
    }

    /**
     * Returns the distance, or threshold + 1 when the lengths differ by more than the threshold.
     * A negative threshold means the length of the longer sequence.
     */
    public int distance(CharSequence cs1, CharSequence cs2, int threshold) {
        int cs1Length = cs1.length();
        int cs2Length = cs2.length();
        // When one input is empty, the other length is returned even if it exceeds the threshold.
        if (cs1Length == 0) {
            return cs2Length;
        }
        if (cs2Length == 0) {
            return cs1Length;
        }

        // swapping needed
        CharSequence shorter, longer;
        // After this, cs1Length is the shorter length and cs2Length the longer one. The shorter
        // string indexes the row cells, so a row needs only shorter + 1 cells.
        if (cs1Length > cs2Length){
            longer = cs1; shorter = cs2;
            cs2Length = cs1.length();
            cs1Length = cs2.length();
        } else {
            shorter = cs1; longer = cs2;
        }

        if (threshold < 0) {
            threshold = cs2Length;
        }

        // The length gap is a lower bound on the distance. For example, "ab" against "abcde" with
        // threshold 2 has a gap of 3, so it returns 3 without filling the table.
        if (cs2Length - cs1Length > threshold) {
            return threshold + 1;
        }
        if (cs1Length >= currentRow.length) {
            // can't use the current distance arrays, we need bigger ones
            currentRow = new int[cs1Length + 1];
            previousRow = new int[cs1Length + 1];
            previousPreviousRow = new int[cs1Length + 1];
        }

        // Pre-allocated buffers, must be larger than current case.
        int[] prevPrevRowDistances = this.previousPreviousRow;
        int[] prevRowDistances = this.previousRow;
        int[] curRowDistances = this.currentRow;

        // fill in starting table values
        for (int i = 0; i <= cs1Length; i++) {
            prevRowDistances[i] = i;
        }

        // iterate through second word
        char prevCs2Char = 0;
        for (int j = 1; j <= cs2Length; j++) {
            char cs2j = longer.charAt(j - 1);
            curRowDistances[0] = j;
            char prevCs1Char = 0;
            // only cells within the threshold band are computed; the cells just outside it get a
            // value above any distance, so no earlier value is read from them
            int startIndex = Math.max(j - threshold - 1, 1);
            int endIndex = Math.min(j + threshold + 1, cs1Length);
            if (startIndex > 1) {
                curRowDistances[startIndex - 1] = cs2Length + 1;
            }
            if (endIndex < cs1Length) {
                curRowDistances[endIndex + 1] = cs2Length + 1;
            }

            for (int i = startIndex; i <= endIndex; i++) {
                char cs1i = shorter.charAt(i - 1);
                int cost;
                if (cs1i == cs2j) {
                    cost = 0; // match
                } else {
                    cost = 1; // Replacement
                }

                curRowDistances[i] = Math.min(Math.min((curRowDistances[i - 1] + 1) // Insertion
                        , (prevRowDistances[i] + 1)) // Deletion
                        , (prevRowDistances[i - 1] + cost)); // Substitution

                // Transposition
                if (cs1i == prevCs2Char && cs2j == prevCs1Char) {
                    curRowDistances[i] = Math.min(curRowDistances[i], (prevPrevRowDistances[i - 2] + cost));
                }

                prevCs1Char = cs1i;
            }

            // swap rows:
            int[] temp = prevPrevRowDistances;
            prevPrevRowDistances = prevRowDistances;
            prevRowDistances = curRowDistances;
            curRowDistances = temp;

            prevCs2Char = cs2j;
        }

        // keep the rotated buffers for the next call
        this.previousPreviousRow = prevPrevRowDistances;
        this.previousRow = prevRowDistances;
        this.currentRow = curRowDistances;

        // our last action was the swap, so the latest results are now in prevRowDistances
        return prevRowDistances[cs1Length];
    }
}
