package androidx.work.impl

import J0.a_2
import M0.g_2

class c_2 : a_2 {
    override fun a(db: g_2) {
        // Only rows holding 0 become -1; every other value is kept.
        db.s("UPDATE WorkSpec SET `last_enqueue_time` = -1 WHERE `last_enqueue_time` = 0")
    }
}
