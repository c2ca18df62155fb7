/*
 * Adds the execution calls of SupportSQLiteStatement to the binding wrapper, forwarding each one
 * to the same SQLiteStatement that the parent class binds through.
 */
package db.sqlite

import android.database.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement

internal class FrameworkSqliteStatement(private val statement: SQLiteStatement) :
    FrameworkSqliteProgram(statement), SupportSQLiteStatement {
    override fun execute() {
        statement.execute()
    }

    /**
     * Returns the new row id, or -1 if the insert failed, as reported by the framework statement.
     */
    override fun executeInsert(): Long {
        return statement.executeInsert()
    }

    override fun executeUpdateDelete(): Int {
        return statement.executeUpdateDelete()
    }

    override fun simpleQueryForLong(): Long {
        return statement.simpleQueryForLong()
    }

    override fun simpleQueryForString(): String? {
        return statement.simpleQueryForString()
    }

}
