/*
 * SqlStatementBuilder for UPDATE statements whose hooks write nothing into the StringBuilder.
 * appendValues only checks that columns is not null, and throws NullPointerException if it is.
 * appendSetColumns always throws IllegalArgumentException, so building through it never succeeds.
 */
package androidx.core;

import java.util.ArrayList;

public final class UpdateSqlBuilder extends SqlStatementBuilder {
    public UpdateSqlBuilder(SqlSource sqlSource, SqlTarget sqlTarget, SqlOptions sqlOptions, int i) {
        super(sqlSource, sqlTarget, sqlOptions, i);
    }

    @Override // androidx.core.SqlStatementBuilder
    public final void appendValues(StringBuilder sb, ArrayList arrayList) {
        this.columns.getClass();
    }

    @Override // androidx.core.SqlStatementBuilder
    public final void appendSetColumns(StringBuilder sb) {
        throw new IllegalArgumentException("UPDATE statements must have at least one SET column");
    }
}
