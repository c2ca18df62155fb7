package app.security

import javax.inject.Inject

/** Held by the application; the key stores themselves are loaded through [CertificateHelper]. */
class CertificateStore @Inject constructor()
