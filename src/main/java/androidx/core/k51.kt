/*
 * Suspend lambda of two arguments: create copies the captured J and K into a new instance and
 * stores the first argument in I, and c builds that instance and runs invokeSuspend at once.
 * invokeSuspend is a state machine keyed by H that calls J.a in state 0 and finishes in state 1
 * after a resume.
 */
package androidx.core

class k51(
    @JvmField val J: n41,
    @JvmField val K: z20,
    mb: mb0?
) : ya4(2, mb), in1 {

    @JvmField
    var H = 0

    override fun create(
        o: Any?,
        mb: mb0
    ): mb0 {
        val c = k51(J, K, mb)
        c.I = o
        return c
    }

    override fun c(
        o: Any?,
        o1: Any?
    ): Any? {
        return (create(o, o1 as mb0) as k51).invokeSuspend(sl4.a)
    }

    @JvmField
    var I: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = qc0.COROUTINE_SUSPENDED

        when (H) {
            0 -> {
                y48.I(result)
                val scope = I as pc0
                try {
                    val wrapper = jq0(bl3(), scope, K)
                    // H must become 1 before J.a runs, so a resume after suspension enters branch
                    // 1 rather than repeating the call.
                    H = 1
                    val r = J.a(wrapper, this)
                    if (r == suspended) return suspended
                    return sl4.a
                } catch (e: Throwable) {
                    // Hand the failure to K before rethrowing it
                    (K as a30).T(l40(e, false))
                    throw e
                }
            }
            1 -> {
                try {
                    y48.I(result)
                } catch (e: Throwable) {
                    (K as a30).T(l40(e, false))
                    throw e
                }
                return sl4.a
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
