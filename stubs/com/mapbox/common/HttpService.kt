// Stand-in for the HTTP service of com.mapbox.common (Mapbox common SDK, not on Maven Central): keeps the interceptor the app sets; nothing is downloaded.
package com.mapbox.common

class HttpServiceFactory private constructor() {
    private var interceptor: HttpServiceInterceptorInterface? = null

    fun setInterceptor(interceptor: HttpServiceInterceptorInterface?) {
        this.interceptor = interceptor
    }

    fun getInterceptor(): HttpServiceInterceptorInterface? = interceptor

    companion object {
        private val instance = HttpServiceFactory()

        @JvmStatic fun getInstance() = instance
    }
}

interface HttpServiceInterceptorInterface {
    fun onRequest(request: HttpRequest, continuation: HttpServiceInterceptorRequestContinuation)
    fun onResponse(response: HttpResponse, continuation: HttpServiceInterceptorResponseContinuation)
}

fun interface HttpServiceInterceptorRequestContinuation {
    fun run(result: HttpRequestOrResponse)
}

fun interface HttpServiceInterceptorResponseContinuation {
    fun run(response: HttpResponse)
}

class SdkInformation(val name: String, val version: String, val packageName: String?)

class HttpRequest private constructor(val url: String, val headers: HashMap<String, String>, val sdkInformation: SdkInformation) {
    class Builder {
        private var url = ""
        private var headers = HashMap<String, String>()
        private var sdkInformation = SdkInformation("", "", null)

        fun url(url: String) = apply { this.url = url }
        fun headers(headers: HashMap<String, String>) = apply { this.headers = headers }
        fun sdkInformation(sdkInformation: SdkInformation) = apply { this.sdkInformation = sdkInformation }
        fun build() = HttpRequest(url, headers, sdkInformation)
    }
}

class HttpResponse(val request: HttpRequest)

/** What an interceptor hands on: the request to send, or a response that answers it at once. */
class HttpRequestOrResponse private constructor(val httpRequest: HttpRequest?, val httpResponse: HttpResponse?) {
    constructor(request: HttpRequest) : this(request, null)
    constructor(response: HttpResponse) : this(null, response)
}
