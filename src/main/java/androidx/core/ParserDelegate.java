/*
 * Wraps a Parser and forwards minLength and parse to it. Equality and hashing are taken from the
 * wrapped parser, so two wrappers of equal parsers compare equal.
 */
package androidx.core;

public final class ParserDelegate implements Parser {
    public final Parser delegate;

    public ParserDelegate(Parser printerParsers) {
        this.delegate = printerParsers;
    }

    /**
     * A WrappedParser yields its inner delegate, a ParserDelegate is returned as is, null stays
     * null, and anything else gets a new wrapper, avoiding a second layer of wrapping here.
     */
    public static ParserDelegate wrap(Parser printerParser) {
        if (printerParser instanceof WrappedParser) {
            return ((WrappedParser) printerParser).delegate;
        }
        return printerParser instanceof ParserDelegate ? (ParserDelegate) printerParser : printerParser == null ? null : new ParserDelegate(printerParser);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        return obj instanceof ParserDelegate && this.delegate.equals(((ParserDelegate) obj).delegate);
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }

    @Override
    public final int minLength() {
        return this.delegate.minLength();
    }

    @Override
    public final int parse(ParseContext context, CharSequence text, int position) {
        return this.delegate.parse(context, text, position);
    }
}
