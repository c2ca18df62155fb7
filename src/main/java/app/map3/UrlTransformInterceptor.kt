/*
 * Rewrites Mapbox HTTP requests before they are sent. Local tile URLs become tile URLs of the
 * configured app.model.TileSource. Those ending in .mvt go to vectorSource, and the others go to
 * mappingSource or imagerySource as the online map type preference selects. While the vector style
 * is in use, remote non-tile URLs are routed through the local WebServer's transurl path. Every
 * URL then passes through fixArcgisUrl, and responses go through unchanged.
 */
package app.map3

import android.util.Log
import app.mapserver.WebServer
import app.model.TileSource
import app.tiles.MapTile as TileCoordinate
import cs.android.imr.AppPreferences
import com.mapbox.common.HttpRequest
import com.mapbox.common.HttpRequestOrResponse
import com.mapbox.common.HttpResponse
import com.mapbox.common.HttpServiceInterceptorInterface
import com.mapbox.common.HttpServiceInterceptorRequestContinuation
import com.mapbox.common.HttpServiceInterceptorResponseContinuation
import java.util.Locale

class UrlTransformInterceptor : HttpServiceInterceptorInterface {

  /**
   * Null leaves the matching tile URLs unrewritten.
   */
  var mappingSource: TileSource? = null
  var imagerySource: TileSource? = null

  var vectorSource: TileSource? = null

  private fun transformTileUrl(url: String, source: TileSource): String {
    // Example: a tile path of tiles/5/10/12.png has an extension length of 4, splits into four
    // parts and gives coordinates 5, 10, 12. A path of 5/10/12.png gives the same from three
    // parts, and a single part returns url unchanged.
    val endIdx = url.length - url.lastIndexOf('.')
    // Tile path after the fixed-length local server prefix
    val tilePath = url.substring(22)
    val path = tilePath.substring(0, tilePath.length - endIdx).split("/".toRegex()).toTypedArray()

    return if (path.size == 1) url
    else source.tileUrl(
      TileCoordinate(
        path[if (path.size != 3) 1 else 0].toInt(),
        path[if (path.size != 3) 2 else 1].toInt(),
        path[if (path.size == 3) 2 else 3].toInt()
      )
    )
  }

  private fun fixArcgisUrl(url: String): String {
    val containsEncodedComma = url.lowercase(Locale.getDefault()).contains("%2c")

    if (!url.contains("arcgis") || !containsEncodedComma) return url

    val hostAndPath = url.substring(url.lastIndexOf("/"))
    val host = url.substring(0, url.length - hostAndPath.length)
    val hostAndFirstSegment = host.substring(0, host.lastIndexOf("/") + 1)
    val hostWithoutFirstSegment = host.substring(hostAndFirstSegment.length)
    val encodedCommaSplit =
      (if (hostWithoutFirstSegment.contains("%2c")) "%2c" else "%2C").toRegex()
    hostWithoutFirstSegment.split(encodedCommaSplit).firstOrNull { !it.startsWith("Open") }
      ?.let { return "$hostAndFirstSegment$it$hostAndPath" }
    return url

  }

  /**
   * False when vectorSource is null. Its category is compared with this package's TileSource enum,
   * not with app.model.TileSource.
   */
  private fun usesVectorStyle() =
    (AppPreferences.getInstance().getOnlineMapType() == MapType.VECTOR
        && vectorSource?.category?.let { it == app.map3.TileSource.STYLE_URL } ?: false)

  private fun isTileUrl(url: String) =
    url.contains(".mvt") || url.contains(".png") || url.contains(".pbf")

  /**
   * HYBRID matches by the identifier in the url, and both the mapping and imagery checks also need
   * mappingSource to be set.
   */
  private fun shouldRewrite(url: String, type: MapType, urlIdentifier: String) =
    (AppPreferences.getInstance().getOnlineMapType() == type
        || (AppPreferences.getInstance().getOnlineMapType() == MapType.HYBRID && url.contains(urlIdentifier))
        ) && mappingSource != null

  override fun onRequest(
    request: HttpRequest,
    continuation: HttpServiceInterceptorRequestContinuation
  ) {
    var url = request.url

    if (url.contains("localhost")
      && !url.contains("assets") && isTileUrl(url)
    ) {
      if (url.contains(".mvt") && vectorSource != null) {
        url = transformTileUrl(url, vectorSource!!)
      } else if (!url.contains(".mvt")) {
        // The imagery check below runs on the url as it may already have been rewritten for
        // mapping.
        if (shouldRewrite(url, MapType.MAPPING, "?type=mapping")) {
          mappingSource?.let {
            url = transformTileUrl(url, it)
          }
        }
        if (shouldRewrite(url, MapType.IMAGERY, "?type=satellite")) {
          imagerySource?.let {
            url = transformTileUrl(url, it)
          }
        }
      }
    }

    if (usesVectorStyle()
      && !url.contains("localhost")
      && !isTileUrl(url)
    ) url = WebServer.baseUrl + "/transurl-" + url

    url = fixArcgisUrl(url)
    Log.d("UrlTransformer", "Url transformed: $url")
    // Only the headers, the SDK information and the new url are set on the request that is passed
    // on.
    continuation.run(
      HttpRequestOrResponse(
        HttpRequest.Builder().headers(request.headers)
          .sdkInformation(request.sdkInformation).url(url).build()
      )
    )
  }

  override fun onResponse(
    response: HttpResponse,
    continuation: HttpServiceInterceptorResponseContinuation
  ) {
    continuation.run(response)
  }

  companion object
}
