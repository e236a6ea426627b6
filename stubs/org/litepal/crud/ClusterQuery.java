// Stand-in for LitePal 1.x (org.litepal:core), which no registry here serves.
// Replaces org.litepal.crud.ClusterQuery: the chain where / order / limit / offset, then find.
package org.litepal.crud;

import java.util.List;

public class ClusterQuery {

    private String[] mConditions;
    private String mOrderBy;
    private int mLimit = -1;
    private int mOffset;

    ClusterQuery() {
    }

    /** conditions: a WHERE clause with ? marks, then one value for each mark. */
    public ClusterQuery where(String... conditions) {
        mConditions = conditions;
        return this;
    }

    /** column: an ORDER BY clause, e.g. "id desc". */
    public ClusterQuery order(String column) {
        mOrderBy = column;
        return this;
    }

    public ClusterQuery limit(int value) {
        mLimit = value;
        return this;
    }

    public ClusterQuery offset(int value) {
        mOffset = value;
        return this;
    }

    /** The matching rows as models; an empty list when none match, never null. */
    public <T> List<T> find(Class<T> modelClass) {
        return DataSupport.query(modelClass, mConditions, mOrderBy, mLimit, mOffset);
    }
}
