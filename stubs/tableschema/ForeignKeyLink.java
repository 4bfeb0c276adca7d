// Stand-in for androidx.room.util.TableInfo.ForeignKeyWithSequence: one row of
// PRAGMA foreign_key_list (key id, position in the key, local and referenced column), ordered by
// id then position. Read by schema.SchemaReader for app.callbacks.ActionCallback.
package tableschema;

public final class ForeignKeyLink implements Comparable<ForeignKeyLink> {
    public final int id;
    public final int sequence;
    public final String fromColumn;
    public final String toColumn;

    public ForeignKeyLink(int id, int sequence, String fromColumn, String toColumn) {
        this.id = id;
        this.sequence = sequence;
        this.fromColumn = fromColumn;
        this.toColumn = toColumn;
    }

    @Override
    public int compareTo(ForeignKeyLink other) {
        int byId = Integer.compare(id, other.id);
        return byId != 0 ? byId : Integer.compare(sequence, other.sequence);
    }
}
