package androidx.core;

/** The type of the year screen's callback slot (yearCallback), which nothing fills. */
public interface YearCallback {
}
