/*
 * Verifies a server certificate chain for a hostname through the platform trust manager
 * extensions.
 */
package androidx.core

import android.net.http.X509TrustManagerExtensions
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

class k8(
    @JvmField val h: X509TrustManager,
    @JvmField val i: X509TrustManagerExtensions
) : hl6() {

    override fun a(
        hostname: String,
        chain: MutableList<X509Certificate>
    ): MutableList<X509Certificate> {
        val array = chain.toTypedArray()
        return try {
            // Returns the chain that the extensions verified, not the input list; the auth type is
            // fixed to RSA.
            i.checkServerTrusted(array, "RSA", hostname)
        } catch (e: CertificateException) {
            // Trust failures surface as SSLPeerUnverifiedException, with the original exception
            // kept as the cause.
            throw SSLPeerUnverifiedException(e.message).apply { initCause(e) }
        }
    }

    override fun equals(other: Any?): Boolean {
        return other is k8 && other.h === h
    }

    override fun hashCode(): Int = System.identityHashCode(h)
}
