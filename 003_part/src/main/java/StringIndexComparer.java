class StringIndexComparer extends NF1063 {
   private final NF1017 owner;

   // Compares the string entries at the two given indices.
   public int a(int first, int second) {
      // Entries must be non-null Strings; ordering is case-sensitive String.compareTo.
      return ((String)this.d[first]).compareTo((String)this.d[second]);
   }

   StringIndexComparer(NF1017 owner) {
      this.owner = owner;
   }
}
