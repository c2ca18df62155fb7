package androidx.work.impl

import J0.b_2
import M0.g_2

object h_2 : b_2(12, 13) {
    override fun a(db: g_2) {
        // Replaces nulls with 0 and an empty blob; other rows unchanged.
        db.s("UPDATE workspec SET required_network_type = 0 WHERE required_network_type IS NULL ")
        db.s("UPDATE workspec SET content_uri_triggers = x'' WHERE content_uri_triggers is NULL")
    }
}
