/*
 * Record of one purchase-history entry in final fields, with equality, hashing and a readable
 * string over all seven fields. equals and hashCode read the fields in the same order, so a field
 * added to one must be added to the other and to toString.
 */
package unnamed;

import java.util.List;

public final class PurchaseHistoryRecord {
   public final long quantity;
   public final long purchaseTime;
   public final String developerPayload;
   public final String originalJson;
   public final String purchaseToken;
   public final String signature;
   public final List products;

   public PurchaseHistoryRecord(long quantity, long purchaseTime, String developerPayload, String originalJson, String purchaseToken, String signature, List products) {
      this.quantity = quantity;
      this.purchaseTime = purchaseTime;
      this.developerPayload = developerPayload;
      this.originalJson = originalJson;
      this.purchaseToken = purchaseToken;
      this.signature = signature;
      this.products = products;
   }

   @Override
   public final boolean equals(Object other) {
      // Only an exact PurchaseHistoryRecord can match; null or any other class gives false, and
      // the same reference is equal without comparing fields.
      if (other != null && other.getClass().equals(PurchaseHistoryRecord.class)) {
         if (this != other) {
            PurchaseHistoryRecord record = (PurchaseHistoryRecord) other;
            // Fields are compared pairwise through zf.v, and the first mismatch returns false.
            if (!zf.v(this.quantity, record.quantity)
                  || !zf.v(this.purchaseTime, record.purchaseTime)
                  || !zf.v(this.developerPayload, record.developerPayload)
                  || !zf.v(this.originalJson, record.originalJson)
                  || !zf.v(this.purchaseToken, record.purchaseToken)
                  || !zf.v(this.signature, record.signature)
                  || !zf.v(this.products, record.products)) {
               return false;
            }
         }
         return true;
      }
      return false;
   }

   @Override
   public final int hashCode() {
      // The hash starts from the class's own hash times 31; each field's value is then added and
      // the total multiplied by 31 before the next field, in field order. The strings pass through
      // Outlines.hashStep with 31, and the hash of products is added last with no final multiply.
      int classHash = PurchaseHistoryRecord.class.hashCode() * 31;
      int quantityHash = (zf.w(this.quantity) + classHash) * 31;
      int stringsHash = Outlines.hashStep(
         Outlines.hashStep(
            Outlines.hashStep(
               Outlines.hashStep((zf.w(this.purchaseTime) + quantityHash) * 31, this.developerPayload, 31),
               this.originalJson, 31),
            this.purchaseToken, 31),
         this.signature, 31);
      return zf.w(this.products) + stringsHash;
   }

   @Override
   public final String toString() {
      return "PlatformPurchaseHistoryRecord(quantity="
         + this.quantity
         + ", purchaseTime="
         + this.purchaseTime
         + ", developerPayload="
         + this.developerPayload
         + ", originalJson="
         + this.originalJson
         + ", purchaseToken="
         + this.purchaseToken
         + ", signature="
         + this.signature
         + ", products="
         + this.products
         + ")";
   }
}
