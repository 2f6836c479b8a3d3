/*
 * Gathers static wrappers around platform calls that need newer Android versions: HTML parsing, an
 * ICU UTC time zone, MediaCodec crypto patterns, locale list comparison and a spliterator.
 */
package app.lottery;

import android.icu.util.TimeZone;
import android.media.MediaCodec;
import android.os.LocaleList;
import android.text.Html;
import android.text.Spanned;

import java.util.Collection;
import java.util.Spliterator;
import java.util.Spliterators;

public abstract class VersionCompat {
    public static void noOp() {
    }
    public static boolean localeListEquals(Object list, LocaleList other) {
        return other.equals(list);
    }
    public static TimeZone utcTimeZone() {
        return TimeZone.getTimeZone("UTC");
    }
    public static MediaCodec.CryptoInfo.Pattern emptyCryptoPattern() {
        // A pattern with zero encrypted blocks and zero skipped blocks.
        return new MediaCodec.CryptoInfo.Pattern(0, 0);
    }
    public static MediaCodec.CryptoInfo.Pattern cryptoPattern(int encryptedBlocks, int skipBlocks) {
        return new MediaCodec.CryptoInfo.Pattern(encryptedBlocks, skipBlocks);
    }
    public static Spanned priceTableHtml() {
        // Builds the price table as HTML parsed in legacy mode.
        return Html.fromHtml("<b>Giá trị (VNĐ)</b><br>1 triệu/1 tỷ<br>350k/40 triệu<br>210k/10 triệu<br>100k/5 triệu<br>1 triệu" + "<br>150k<br>40k", Html.FROM_HTML_MODE_LEGACY);
    }
    public static Spanned fromHtml(String text) {
        // Uses the two-argument fromHtml, available from API 24, so the adapters call it only
        // behind an SDK check.
        return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
    }
    public static Spliterator spliterator(Collection collection) {
        // Declares the spliterator immutable, non-null and ordered over the given collection.
        return Spliterators.spliterator(collection, Spliterator.IMMUTABLE | Spliterator.NONNULL | Spliterator.ORDERED);
    }
}
