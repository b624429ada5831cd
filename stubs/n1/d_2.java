// Stand-in: Room TableInfo with Column, ForeignKey and Index; compares through the real TableInfo
package n1;

import androidx.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class d_2 {
    public final TableInfo info;

    public d_2(String name, Map<String, a_2> columns, Set<b_2> foreignKeys, Set<d_3> indices) {
        Map<String, TableInfo.Column> realColumns = new HashMap<>();
        for (Map.Entry<String, a_2> e : columns.entrySet()) {
            realColumns.put(e.getKey(), e.getValue().column);
        }
        Set<TableInfo.ForeignKey> realKeys = new HashSet<>();
        for (b_2 key : foreignKeys) {
            realKeys.add(key.foreignKey);
        }
        Set<TableInfo.Index> realIndices = new HashSet<>();
        for (d_3 index : indices) {
            realIndices.add(index.index);
        }
        info = new TableInfo(name, realColumns, realKeys, realIndices);
    }

    private d_2(TableInfo info) {
        this.info = info;
    }

    /** read(db, tableName) */
    public static d_2 a(p1.a_2 db, String tableName) {
        return new d_2(TableInfo.read(db.db, tableName));
    }

    @Override
    public boolean equals(Object o) {
        // Equal only to another d_2; a bare Room TableInfo never matches, unlike comparing two
        // TableInfo objects in Room.
        return o instanceof d_2 && info.equals(((d_2) o).info);
    }

    @Override
    public int hashCode() {
        return info.hashCode();
    }

    @Override
    public String toString() {
        return info.toString();
    }

    /** TableInfo.Column */
    public static final class a_2 {
        public final TableInfo.Column column;

        public a_2(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
            column = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
        }
    }

    /** TableInfo.ForeignKey */
    public static final class b_2 {
        public final TableInfo.ForeignKey foreignKey;

        /**
         * Takes a built Room ForeignKey, whereas Room constructs one from table, actions and
         * column names.
         */
        public b_2(TableInfo.ForeignKey foreignKey) {
            this.foreignKey = foreignKey;
        }
    }

    /** TableInfo.Index */
    public static final class d_3 {
        public final TableInfo.Index index;

        public d_3(TableInfo.Index index) {
            this.index = index;
        }
    }
}
