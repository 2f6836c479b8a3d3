/*
 * Holds an immutable snapshot of counters and times for a named event from a given origin. All
 * fields are final, so each change is made by one of the two with-methods, which build a new
 * record through the constructor. As a result, the same argument checks run again and the original
 * record stays as it is.
 */
package app.measurement.tasks;

import com.google.android.gms.common.internal.Preconditions;

public final class EventRecord {
   public final long lastSeen;
   public final long firstSeen;
   public final Long optionalC;
   public final long count;
   public final String origin;
   public final Long optionalB;
   public final long maxTime;
   public final Boolean enabled;
   public final long minTime;
   public final Long optionalA;
   public final String name;

   /**
    * minTime, maxTime, firstSeen and count are each tested for being non-negative, and each result
    * is passed to Preconditions.b. lastSeen and the nullable Long and Boolean fields get no test,
    * so a negative lastSeen is stored as given.
    */
   public EventRecord(String name, String origin, long minTime, long maxTime, long firstSeen, long lastSeen, long count, Long optionalA, Long optionalB, Long optionalC, Boolean enabled) {
      Preconditions.g(name);
      Preconditions.g(origin);
      boolean defaultCheck = true;
      boolean check;
      if (minTime >= 0L) {
         check = true;
      } else {
         check = false;
      }

      Preconditions.b(check);
      if (maxTime >= 0L) {
         check = true;
      } else {
         check = false;
      }

      Preconditions.b(check);
      boolean firstSeenCheck;
      if (firstSeen >= 0L) {
         firstSeenCheck = true;
      } else {
         firstSeenCheck = false;
      }

      Preconditions.b(firstSeenCheck);
      if (count >= 0L) {
         check = defaultCheck;
      } else {
         check = false;
      }

      Preconditions.b(check);
      this.name = name;
      this.origin = origin;
      this.minTime = minTime;
      this.maxTime = maxTime;
      this.firstSeen = firstSeen;
      this.lastSeen = lastSeen;
      this.count = count;
      this.optionalA = optionalA;
      this.optionalB = optionalB;
      this.optionalC = optionalC;
      this.enabled = enabled;
   }

   public final EventRecord withOptionalBC(Long newOptionalB, Long newOptionalC, Boolean newEnabled) {
      // a false flag is stored as null
      Boolean storedEnabled;
      // Example: TRUE is stored as TRUE, while FALSE and null both become null, so a later reader
      // cannot tell an explicit false from an absent flag.
      if (newEnabled != null && !newEnabled) {
         storedEnabled = null;
      } else {
         storedEnabled = newEnabled;
      }

      return new EventRecord(this.name, this.origin, this.minTime, this.maxTime, this.firstSeen, this.lastSeen, this.count, this.optionalA, newOptionalB, newOptionalC, storedEnabled);
   }

   /**
    * Replaces only count and optionalA. newCount goes through the same non-negative test, and
    * optionalA is boxed from a long, so it is never null in the result.
    */
   public final EventRecord withCountAndA(long newCount, long newOptionalA) {
      return new EventRecord(this.name, this.origin, this.minTime, this.maxTime, this.firstSeen, this.lastSeen, newCount, newOptionalA, this.optionalB, this.optionalC, this.enabled);
   }
}
