/*
 * Evaluates single filter tests against a value and returns a Boolean in which null means the
 * filter could not be applied, not that it failed. evaluateNumeric compares a BigDecimal with the
 * constant or range in a zzeq filter, and evaluateString applies a zzex match type to a string.
 * negate flips a result only when one exists. The abstract class keeps the filter key, the type
 * and the result fields for its subclasses.
 */
package app.measurement.tasks;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzeq;
import com.google.android.gms.internal.measurement.zzex;
import com.google.android.gms.measurement.internal.zzeo;
import com.google.android.gms.measurement.internal.zzlb;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public abstract class FilterEvaluator {
   public final String filterKey;
   public final int filterType;
   public Boolean evaluatedResult;
   public Boolean negatedResult;
   public Long lowValue;
   public Long highValue;

   public FilterEvaluator(String filterKey, int filterType) {
      this.filterKey = filterKey;
      this.filterType = filterType;
   }

   /**
    * The filter must report w() true and a type other than 1. Type 5 (between) also needs A() and
    * z(), and any other type needs x(). Each bound string must pass zzlb.J and parse as a
    * BigDecimal, and any missing flag or failed parse returns null rather than false.
    */
   public static Boolean evaluateNumeric(BigDecimal value, zzeq filter, double epsilon) {
      Preconditions.k(filter);
      Boolean result = null;
      if (!filter.w()) {
         return null;
      } else if (filter.B() == 1) {
         return null;
      } else {
         if (filter.B() == 5) {
            if (!filter.A() || !filter.z()) {
               return null;
            }
         } else if (!filter.x()) {
            return null;
         }

         int comparisonType = filter.B();
         BigDecimal minValue;
         BigDecimal maxValue;
         BigDecimal comparisonValue;
         // Type 5 reads u() as the lower bound and t() as the upper bound, while the other types
         // read a single comparison value from s(). Only the fields for the chosen type are
         // filled; the rest stay null.
         if (filter.B() != 5) {
            if (!zzlb.J(filter.s())) {
               return null;
            }

            try {
               comparisonValue = new BigDecimal(filter.s());
               minValue = null;
               maxValue = null;
            } catch (NumberFormatException e) {
               return null;
            }
         } else {
            if (!zzlb.J(filter.u()) || !zzlb.J(filter.t())) {
               return null;
            }

            try {
               minValue = new BigDecimal(filter.u());
               maxValue = new BigDecimal(filter.t());
               comparisonValue = null;
            } catch (NumberFormatException e) {
               return null;
            }
         }

         if (comparisonType == 5) {
            if (minValue == null) {
               return null;
            }
         } else if (comparisonValue == null) {
            return null;
         }

         // 2: less than, 3: greater than, 4: equal (within twice the epsilon), 5: between (inclusive)
         boolean matches = false;
         // The types are tested as comparisonType - 1, so 1 here stands for type 2.
         if (comparisonType - 1 == 1) {
            if (comparisonValue == null) {
               return null;
            }

            if (value.compareTo(comparisonValue) < 0) {
               matches = true;
            }

            return matches;
         } else if (comparisonType - 1 == 2) {
            if (comparisonValue == null) {
               return null;
            }

            if (value.compareTo(comparisonValue) > 0) {
               matches = true;
            }

            return matches;
         } else if (comparisonType - 1 == 3) {
            if (comparisonValue == null) {
               return null;
            }

            // Example: comparison 10 and epsilon 0.5 give the open interval from 9 to 11, so 10.9
            // matches but 9 and 11 do not. new BigDecimal(double) takes the exact binary value of
            // epsilon, so an epsilon such as 0.1 carries a long tail of digits.
            if (epsilon != 0.0) {
               boolean aboveLower = value.compareTo(comparisonValue.subtract((new BigDecimal(epsilon)).multiply(new BigDecimal(2)))) > 0;
               boolean belowUpper = value.compareTo(comparisonValue.add((new BigDecimal(epsilon)).multiply(new BigDecimal(2)))) < 0;
               return aboveLower && belowUpper;
            } else {
               // With zero epsilon, compareTo ignores scale, so 2.0 and 2.00 count as equal.
               if (value.compareTo(comparisonValue) == 0) {
                  matches = true;
               }

               return matches;
            }
         } else if (comparisonType - 1 == 4) {
            if (minValue == null) {
               return null;
            }

            // maxValue is filled together with minValue, so the minValue test covers both. Both
            // ends are inclusive: with bounds 1 and 5, the values 1 and 5 match, while 0.9 and 5.1
            // do not.
            result = !(value.compareTo(minValue) < 0 || value.compareTo(maxValue) > 0);
            return result;
         } else {
            // Any type outside 2 to 5 returns null.
            return result;
         }
      }
   }

   /**
    * A null input value returns null before the filter is read. Type 7 (in list) needs a non-empty
    * value list, and every other type needs x() to be true.
    */
   public static Boolean evaluateString(String value, zzex filter, zzeo logger) {
      Preconditions.k(filter);
      Boolean result = null;
      if (value == null) {
         return null;
      } else if (!filter.y()) {
         return null;
      } else if (filter.z() == 1) {
         return null;
      } else {
         if (filter.z() == 7) {
            if (filter.q() == 0) {
               return null;
            }
         } else if (!filter.x()) {
            return null;
         }

         int matchType = filter.z();
         boolean caseSensitive = filter.v();
         String expected;
         // Case-insensitive matching upper-cases with Locale.ENGLISH, so the result does not
         // depend on the device locale. The regular expression type keeps its text and uses flags
         // instead, and the list type folds the list values below rather than t().
         if (!caseSensitive && matchType != 2 && matchType != 7) {
            expected = filter.t().toUpperCase(Locale.ENGLISH);
         } else {
            expected = filter.t();
         }

         List expectedValues;
         if (filter.q() == 0) {
            expectedValues = null;
         } else {
            List values = filter.u();
            // The list is upper-cased whenever matching is case-insensitive, whatever the type,
            // and is wrapped as unmodifiable.
            if (caseSensitive) {
               expectedValues = values;
            } else {
               ArrayList<String> upperValues = new ArrayList<>(values.size());
               for (String item : (List<String>) values) {
                  upperValues.add(item.toUpperCase(Locale.ENGLISH));
               }

               expectedValues = Collections.unmodifiableList(upperValues);
            }
         }

         // only the regular expression match type uses the expected value as a pattern
         String pattern;
         if (matchType == 2) {
            pattern = expected;
         } else {
            pattern = null;
         }

         if (matchType == 7) {
            if (expectedValues == null || expectedValues.isEmpty()) {
               return result;
            }
         } else if (expected == null) {
            return result;
         }

         String candidate;
         // Example: a case-insensitive type 5 (contains) test with value abc and expected b
         // compares ABC against B and returns true.
         if (caseSensitive || matchType == 2) {
            candidate = value;
         } else {
            candidate = value.toUpperCase(Locale.ENGLISH);
         }

         // The cases are matchType - 1: 1 is regex, 2 starts-with, 3 ends-with, 4 contains, 5
         // equals and 6 in list, and any other value returns null.
         switch (matchType - 1) {
            case 1:
               if (pattern == null) {
                  return result;
               }

               // 66 = Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE
               int flags = caseSensitive ? 0 : 66;
               try {
                  // matches() requires the whole candidate to fit the pattern, not just part of
                  // it. An invalid pattern is logged, and the result stays null.
                  result = Pattern.compile(pattern, flags).matcher(candidate).matches();
               } catch (PatternSyntaxException e) {
                  logger.i.b(pattern, "Invalid regular expression in REGEXP audience filter. expression");
               }

               return result;
            case 2:
               return candidate.startsWith(expected);
            case 3:
               return candidate.endsWith(expected);
            case 4:
               return candidate.contains(expected);
            case 5:
               return candidate.equals(expected);
            case 6:
               if (expectedValues == null) {
                  return result;
               }

               return expectedValues.contains(candidate);
            default:
               return result;
         }
      }
   }

   /**
    * Returns the value XOR invert: TRUE with invert true gives false, FALSE with invert true gives
    * true, and null stays null whatever invert is.
    */
   public static Boolean negate(Boolean value, boolean invert) {
      if (value == null) {
         return null;
      }

      return value.booleanValue() != invert;
   }
}
