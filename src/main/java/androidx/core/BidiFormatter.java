/*
 * Wraps text in Unicode direction marks and embeddings so that it displays correctly inside a
 * surrounding context of a given direction. The static block builds two shared instances, one
 * left-to-right and one right-to-left, both with flag 2 and the default heuristic, and
 * getDefaultInstance picks between them from the default locale. unicodeWrap uses the heuristic
 * passed to it to decide the text's direction. getEntryDirection and getExitDirection scan for the
 * first and last non-neutral characters while tracking embedding levels, and their results decide
 * which marks go before and after the text.
 */
package androidx.core;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import java.util.Locale;

public final class BidiFormatter {
    public static final BidiFormatter ltrFormatter;
    public static final String lrm;
    public static final TextHeuristic defaultHeuristic = TextHeuristics.DEFAULT;
    // Right-to-left mark.
    public static final String rlm = Character.toString('\u200f');
    public static final BidiFormatter rtlFormatter;
    /**
     * Bit 2 enables the mark that unicodeWrap places before the text; the mark after the text does
     * not depend on it.
     */
    public final int flags;
    public final DirectionHeuristic heuristic;
    /**
     * Direction of the surrounding context; true means right-to-left.
     */
    public final boolean isRtl;

    static {
        // Left-to-right mark.
        String character = Character.toString('\u200e');
        lrm = character;
        ltrFormatter = new BidiFormatter(false, 2, defaultHeuristic);
        rtlFormatter = new BidiFormatter(true, 2, defaultHeuristic);
    }

    public BidiFormatter(boolean isRtl, int flags, DirectionHeuristic directionHeuristic) {
        this.isRtl = isRtl;
        this.flags = flags;
        this.heuristic = directionHeuristic;
    }

    // Returns -1 for left-to-right, 1 for right-to-left and 0 when the entry direction is unknown.
    // Directionality values: 0 L, 1 R, 2 AL, 9 BN, 14 LRE, 15 LRO, 16 RLE, 17 RLO, 18 PDF.
    public static int getEntryDirection(CharSequence charSequence) {
        // The scan runs forward. A strong character at level 0 gives the answer at once; otherwise
        // the loop stops at the first non-neutral character and remembers its embedding level.
        BidiScanner bidiScanner = new BidiScanner(charSequence);
        bidiScanner.index = 0;
        int embeddingLevel = 0;
        int embeddingDirection = 0;
        int firstNonEmptyLevel = 0;
        while (bidiScanner.index < bidiScanner.length && firstNonEmptyLevel == 0) {
            CharSequence text = bidiScanner.text;
            byte directionality;
            // Reads the next code point forwards and moves the index past it.
            bidiScanner.lastChar = text.charAt(bidiScanner.index);
            if (Character.isHighSurrogate(bidiScanner.lastChar)) {
                int codePoint = Character.codePointAt(text, bidiScanner.index);
                bidiScanner.index += Character.charCount(codePoint);
                directionality = Character.getDirectionality(codePoint);
            } else {
                bidiScanner.index++;
                char lastChar = bidiScanner.lastChar;
                // Characters below U+0700 are looked up in the scanner's cache; all others ask
                // Character.getDirectionality.
                if (lastChar < '\u0700') {
                    directionality = BidiScanner.directionalityCache[lastChar];
                } else {
                    directionality = Character.getDirectionality(lastChar);
                }
            }
            switch (directionality) {
                case 0:
                    if (embeddingLevel == 0) {
                        return -1;
                    }
                    firstNonEmptyLevel = embeddingLevel;
                    break;
                case 1:
                case 2:
                    if (embeddingLevel == 0) {
                        return 1;
                    }
                    firstNonEmptyLevel = embeddingLevel;
                    break;
                case 9:
                    break;
                case 14:
                case 15:
                    embeddingLevel++;
                    embeddingDirection = -1;
                    break;
                case 16:
                case 17:
                    embeddingLevel++;
                    embeddingDirection = 1;
                    break;
                case 18:
                    embeddingLevel--;
                    embeddingDirection = 0;
                    break;
                default:
                    // Any other non-neutral class, such as digits, also ends the scan at the
                    // current level.
                    firstNonEmptyLevel = embeddingLevel;
                    break;
            }
        }
        // Text made only of boundary-neutral characters and embedding controls has no entry
        // direction.
        if (firstNonEmptyLevel == 0) {
            return 0;
        }
        // This holds the direction of the last embedding control read before the scan stopped, and
        // a PDF resets it to 0. For example, RLE followed by 'a' stops at level 1 with direction
        // 1, so the result is 1.
        if (embeddingDirection != 0) {
            return embeddingDirection;
        }
        // Walks back to find the embedding that opened the first non-empty level.
        while (bidiScanner.index > 0) {
            // PDF raises the level, because reading backward enters an embedding; an opener at the
            // remembered level gives the answer. For example, with LRE, RLE, PDF, 'x', the walk
            // sees PDF (level 2), RLE (2 ≠ 1, level 1), then LRE at level 1 and returns -1.
            switch (bidiScanner.previous()) {
                case 14:
                case 15:
                    if (firstNonEmptyLevel == embeddingLevel) {
                        return -1;
                    }
                    embeddingLevel--;
                    break;
                case 16:
                case 17:
                    if (firstNonEmptyLevel == embeddingLevel) {
                        return 1;
                    }
                    embeddingLevel--;
                    break;
                case 18:
                    embeddingLevel++;
                    break;
                default:
                    break;
            }
        }
        // No opener matched the remembered level.
        return 0;
    }

    // Returns -1 for left-to-right, 1 for right-to-left and 0 when the exit direction is unknown.
    public static int getExitDirection(CharSequence charSequence) {
        // The scan runs backward from the end, so PDF raises the level and openers lower it. A
        // strong character at level 0 answers at once; otherwise the level of the last non-neutral
        // character is kept, and the opener at that level decides the answer. For example, with
        // 'a', RLE, 'b', PDF, the scan reads PDF (level 1), then 'b' (kept level 1), then RLE at
        // level 1 and returns 1.
        BidiScanner bidiScanner = new BidiScanner(charSequence);
        bidiScanner.index = bidiScanner.length;
        int embeddingLevel = 0;
        int lastNonEmptyLevel = 0;
        while (bidiScanner.index > 0) {
            byte previous = bidiScanner.previous();
            switch (previous) {
                case 0:
                    if (embeddingLevel == 0) {
                        return -1;
                    }
                    // Only the first level met going backward is kept, which belongs to the last
                    // non-neutral character of the text.
                    if (lastNonEmptyLevel == 0) {
                        lastNonEmptyLevel = embeddingLevel;
                    }
                    break;
                case 1:
                case 2:
                    if (embeddingLevel == 0) {
                        return 1;
                    }
                    if (lastNonEmptyLevel == 0) {
                        lastNonEmptyLevel = embeddingLevel;
                    }
                    break;
                case 9:
                    break;
                case 14:
                case 15:
                    if (lastNonEmptyLevel == embeddingLevel) {
                        return -1;
                    }
                    embeddingLevel--;
                    break;
                case 16:
                case 17:
                    if (lastNonEmptyLevel == embeddingLevel) {
                        return 1;
                    }
                    embeddingLevel--;
                    break;
                case 18:
                    embeddingLevel++;
                    break;
                default:
                    if (lastNonEmptyLevel == 0) {
                        lastNonEmptyLevel = embeddingLevel;
                    }
                    break;
            }
        }
        return 0;
    }

    public static BidiFormatter getDefaultInstance() {
        FormatterBuilder formatterBuilder = new FormatterBuilder();
        Locale locale = Locale.getDefault();
        boolean rtlLocale = true;
        // TextUtils reports 1 when the locale lays out right to left, and only that selects the
        // shared right-to-left instance.
        if (TextUtils.getLayoutDirectionFromLocale(locale) != 1) {
            rtlLocale = false;
        }
        formatterBuilder.isRtl = rtlLocale;
        formatterBuilder.heuristic = defaultHeuristic;
        formatterBuilder.flags = 2;
        return rtlLocale ? rtlFormatter : ltrFormatter;
    }

    /**
     * Null input returns null. The passed heuristic judges the whole text, and that answer then
     * selects TextHeuristics.RTL or LTR, whose own verdict becomes fallbackIsRtl.
     */
    public final SpannableStringBuilder unicodeWrap(CharSequence charSequence, DirectionHeuristic directionHeuristic) {
        if (charSequence == null) {
            return null;
        }
        boolean textIsRtl = directionHeuristic.isRtl(charSequence, charSequence.length());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if ((this.flags & 2) != 0) {
            boolean fallbackIsRtl = (textIsRtl ? TextHeuristics.RTL : TextHeuristics.LTR).isRtl(charSequence, charSequence.length());
            // In a left-to-right context, an LRM is added when fallbackIsRtl holds or the text
            // enters right-to-left; in a right-to-left context, an RLM is added when fallbackIsRtl
            // is false or the text enters left-to-right; otherwise nothing is added.
            spannableStringBuilder.append((!this.isRtl && (fallbackIsRtl || getEntryDirection(charSequence) == 1)) ? lrm : (this.isRtl && (!fallbackIsRtl || getEntryDirection(charSequence) == -1)) ? rlm : "");
        }
        boolean rtlContext = this.isRtl;
        // Embedding is needed only when the text's direction differs from the context; matching
        // text is appended bare.
        if (textIsRtl != rtlContext) {
            // Wraps the text in an RLE or LRE embedding closed by PDF.
            spannableStringBuilder.append(textIsRtl ? '\u202b' : '\u202a');
            spannableStringBuilder.append(charSequence);
            spannableStringBuilder.append('\u202c');
        } else {
            spannableStringBuilder.append(charSequence);
        }
        boolean fallbackIsRtl = (textIsRtl ? TextHeuristics.RTL : TextHeuristics.LTR).isRtl(charSequence, charSequence.length());
        // The trailing mark mirrors the leading one, using the exit direction. An LRM is added in
        // a left-to-right context when fallbackIsRtl holds or the text exits right-to-left. An RLM
        // is added in a right-to-left context when fallbackIsRtl is false or the text exits
        // left-to-right.
        spannableStringBuilder.append((rtlContext || (!fallbackIsRtl && getExitDirection(charSequence) != 1)) ? (!rtlContext || (fallbackIsRtl && getExitDirection(charSequence) != -1)) ? "" : rlm : lrm);
        return spannableStringBuilder;
    }
}
