/*
 * Feeds the Mapbox location puck from LocationFlow. start starts the flow and launches one
 * collector on the main thread, which sends every fix to each registered consumer as a Point and,
 * when the fix has one, a bearing. stop stops the flow and cancels the collector, then clears job
 * so that a later start launches a new one. Consumers sit in a copy-on-write list, so registering
 * or removing one while a fix is being delivered doesn't disturb the loop.
 */
package app.location2

import android.content.Context
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.locationcomponent.LocationConsumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The map's location source: LocationFlow's fixes handed to the registered puck consumers.
 */
class LocationProvider(context: Context) : com.mapbox.maps.plugin.locationcomponent.LocationProvider {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val source = LocationFlow(context, scope)
    private val consumers = CopyOnWriteArrayList<LocationConsumer>()
    private var job: Job? = null

    /** LocationFlow's freshness flag: true while no fix arrived in the last 10 s. */
    val ageFlow: Flow<Boolean> get() = source.freshnessFlow

    fun start() {
        source.start()
        // The null check keeps repeated start calls from launching a second collector, which would
        // deliver each fix twice.
        if (job == null) job = scope.launch {
            source.locationFlow.collect { location ->
                for (c in consumers) {
                    c.onLocationUpdated(Point.fromLngLat(location.longitude, location.latitude))
                    location.bearing?.let { c.onBearingUpdated(it) }
                }
            }
        }
    }

    fun stop() {
        source.stop()
        job?.cancel()
        job = null
    }

    override fun registerLocationConsumer(locationConsumer: LocationConsumer) {
        // addIfAbsent keeps a consumer that registers twice from getting every update twice.
        consumers.addIfAbsent(locationConsumer)
    }

    override fun unRegisterLocationConsumer(locationConsumer: LocationConsumer) {
        consumers.remove(locationConsumer)
    }
}
