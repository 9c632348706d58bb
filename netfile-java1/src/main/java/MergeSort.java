/**
 * Sorts an array in place by merging sorted halves; a subclass compares two of its elements.
 */
abstract class MergeSort
{
    Object[] toSort;

    /** Below 0, 0 or above 0 as the element at i comes before, with or after the one at j. */
    abstract int compareElementsAt(int i, int j);

    void sort(Object[] array)
    {
        toSort = array;
        Object[] merged = new Object[array.length];
        for (int width = 1; width < array.length; width *= 2) {
            for (int lo = 0; lo < array.length - width; lo += 2 * width) {
                int mid = lo + width, hi = Math.min(lo + 2 * width, array.length);
                int i = lo, j = mid, k = lo;
                while (i < mid && j < hi) {
                    merged[k++] = compareElementsAt(i, j) <= 0 ? toSort[i++] : toSort[j++];
                }
                while (i < mid) {
                    merged[k++] = toSort[i++];
                }
                while (j < hi) {
                    merged[k++] = toSort[j++];
                }
                System.arraycopy(merged, lo, toSort, lo, hi - lo);
            }
        }
    }
}
