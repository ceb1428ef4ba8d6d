package androidx.core

class l34(
    @JvmField val J: d44,
    mb: mb0?
) : ya4(2, mb), in1 {

    @JvmField
    var H = 0

    override fun create(
        o: Any?,
        mb: mb0
    ): mb0 {
        val c = l34(J, mb)
        c.I = o
        return c
    }

    override fun c(
        o: Any?,
        o1: Any?
    ): Any? {
        return (create(o, o1 as mb0) as l34).invokeSuspend(sl4.a)
    }

    @JvmField
    var I: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = qc0.COROUTINE_SUSPENDED
        val unit = sl4.a

        when (H) {
            0 -> {
                y48.I(result)
                val ev = I as h34
                val m = J
                when (ev) {
                    is f34 -> {
                        // H becomes 1 before the check, so it stays 1 even when m.f is skipped and
                        // unit is returned directly.
                        H = 1
                        val current = m.g.b()
                        if (current !is zg0) {
                            // Decides whether to call m.f: an mj3 value must be the same instance
                            // as ev.a, fl4.a always qualifies, an s11 value throws, and anything
                            // else is skipped.
                            val ok = when {
                                current is mj3 -> current === ev.a
                                current == fl4.a -> true
                                current is s11 ->
                                    throw IllegalStateException("Can't read in final state.".toString())
                                else -> false
                            }
                            if (ok) {
                                val res = m.f(this)
                                if (res == suspended) return suspended
                            }
                        }
                    }

                    is g34 -> {
                        H = 2
                        val res = d44.b(m, ev, this)
                        if (res == suspended) return suspended
                    }

                    else -> {}
                }
                return unit
            }

            1, 2 -> {
                y48.I(result)
                return unit
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
