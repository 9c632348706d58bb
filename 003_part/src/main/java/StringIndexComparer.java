class StringIndexComparer extends MergeSort {
   private final NF1017 owner;

   // Compares the string entries at the two given indices.
   public int compareElementsAt(int first, int second) {
      // Entries must be non-null Strings; ordering is case-sensitive String.compareTo.
      return ((String)this.toSort[first]).compareTo((String)this.toSort[second]);
   }

   StringIndexComparer(NF1017 owner) {
      this.owner = owner;
   }
}
