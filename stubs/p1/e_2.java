// Stand-in: sqlite SupportSQLiteStatement / SupportSQLiteProgram binding calls; forwards to the real program
package p1;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

public class e_2 {
    public final SupportSQLiteProgram program;

    public e_2(SupportSQLiteProgram program) {
        this.program = program;
    }

    /** bindLong */
    public void B(int index, long value) {
        program.bindLong(index, value);
    }

    /** bindNull */
    public void p(int index) {
        program.bindNull(index);
    }

    /** bindString */
    public void k(int index, String value) {
        program.bindString(index, value);
    }

    /** executeUpdateDelete */
    public int m() {
        return ((SupportSQLiteStatement) program).executeUpdateDelete();
    }
}
