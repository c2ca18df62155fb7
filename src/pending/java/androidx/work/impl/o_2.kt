package androidx.work.impl

import J0.b_2
import M0.g_2

object o_2 : b_2(7, 8) {
    override fun a(db: g_2) {
        // IF NOT EXISTS lets this run when the index already exists.
        db.s("\n    CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `workspec`(`period_start_time`)\n    ")
    }
}
